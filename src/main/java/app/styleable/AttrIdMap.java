/*
 * Keeps a fixed table from one integer id to another in a SparseIntArray. The table is filled
 * once, when the class is first loaded, and is only read after that. Because it is static, no
 * instance is needed to read it.
 */
package app.styleable;

import android.util.SparseIntArray;

public abstract class AttrIdMap {
   /**
    * Calling get(key) for a key with no entry returns 0. No entry here stores 0 as its value, so a
    * result of 0 always means the key is absent.
    */
   public static final SparseIntArray KEY_MAP = new SparseIntArray();

   static {
      // Keys are appended out of order (98, then 75), so SparseIntArray.append cannot take its
      // fast path. It inserts each one in sorted position, as put would, and the finished table is
      // the same.
      KEY_MAP.append(98, 64);
      KEY_MAP.append(75, 65);
      KEY_MAP.append(84, 8);
      KEY_MAP.append(85, 9);
      KEY_MAP.append(87, 10);
      KEY_MAP.append(88, 11);
      KEY_MAP.append(94, 12);
      KEY_MAP.append(93, 13);
      KEY_MAP.append(65, 14);
      KEY_MAP.append(64, 15);
      KEY_MAP.append(60, 16);
      KEY_MAP.append(62, 52);
      KEY_MAP.append(61, 53);
      KEY_MAP.append(66, 2);
      KEY_MAP.append(68, 3);
      KEY_MAP.append(67, 4);
      KEY_MAP.append(103, 49);
      KEY_MAP.append(104, 50);
      KEY_MAP.append(72, 5);
      KEY_MAP.append(73, 6);
      KEY_MAP.append(74, 7);
      KEY_MAP.append(55, 67);
      KEY_MAP.append(0, 1);
      KEY_MAP.append(89, 17);
      KEY_MAP.append(90, 18);
      KEY_MAP.append(71, 19);
      KEY_MAP.append(70, 20);
      KEY_MAP.append(108, 21);
      KEY_MAP.append(111, 22);
      KEY_MAP.append(109, 23);
      KEY_MAP.append(106, 24);
      KEY_MAP.append(110, 25);
      KEY_MAP.append(107, 26);
      KEY_MAP.append(105, 55);
      KEY_MAP.append(112, 54);
      KEY_MAP.append(80, 29);
      KEY_MAP.append(95, 30);
      KEY_MAP.append(69, 44);
      KEY_MAP.append(82, 45);
      KEY_MAP.append(97, 46);
      KEY_MAP.append(81, 47);
      KEY_MAP.append(96, 48);
      KEY_MAP.append(58, 27);
      KEY_MAP.append(57, 28);
      KEY_MAP.append(99, 31);
      KEY_MAP.append(76, 32);
      KEY_MAP.append(101, 33);
      KEY_MAP.append(100, 34);
      KEY_MAP.append(102, 35);
      KEY_MAP.append(78, 36);
      KEY_MAP.append(77, 37);
      KEY_MAP.append(79, 38);
      KEY_MAP.append(83, 39);
      KEY_MAP.append(92, 40);
      KEY_MAP.append(86, 41);
      KEY_MAP.append(63, 42);
      KEY_MAP.append(59, 43);
      KEY_MAP.append(91, 51);
      KEY_MAP.append(114, 66);
   }
}
