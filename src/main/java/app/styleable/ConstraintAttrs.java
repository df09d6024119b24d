/*
 * Reads one set of styled XML attributes into public fields. applyAttributes visits each attribute
 * that is present, turns its styleable index into a case number through ATTR_MAP, and stores the
 * value. Where the getter takes a default, the field's previous value is that default. Fields
 * start at sentinels (-1, NaN, null) that show an attribute was not given, and parsed records that
 * parsing ran. copyFrom carries some of these fields over from another instance.
 */
package app.styleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

public final class ConstraintAttrs {
   /**
    * Maps a styleable index to a case number. For example, index 9 goes to case 3 (label) and
    * index 6 goes to case 10 (the resource fields). An index with no entry yields 0, which no case
    * handles, so that attribute is skipped.
    */
   public static final SparseIntArray ATTR_MAP = new SparseIntArray();
   public boolean parsed = false;
   public int anchor = -1;
   public int gravity = 0;
   public String label = null;
   public int widthSpec = -1;
   public int visibility = 0;
   public float alpha = Float.NaN;
   public float elevation = Float.NaN;
   public float translation = Float.NaN;
   public int maxWidth = -1;
   public String resourceName = null;
   /**
    * Stays -3 until case 10 runs. It becomes -2 when the value was a reference with an id or a
    * type/name string, -1 when only a bare name was kept, and otherwise the raw integer value.
    */
   public int resourceType = -3;
   public int resourceId = -1;

   public final void applyAttributes(Context ctx, AttributeSet attrs) {
      TypedArray a = ctx.obtainStyledAttributes(attrs, StyleableIds.motionAttrs);
      this.parsed = true;
      int mapSize = a.getIndexCount();

      for(int attr = 0; attr < mapSize; ++attr) {
         int index = a.getIndex(attr);
         int matchId = ATTR_MAP.get(index);
         switch (matchId) {
            case 2:
               widthSpec = a.getInt(index, widthSpec);
               break;
            case 3:
               // A string is kept as it is. Any other value is an index into
               // ConstraintLayout's Easing.NAMED_EASING.
               if (a.peekValue(index).type == TypedValue.TYPE_STRING) {
                  label = a.getString(index);
               } else {
                  label = androidx.constraintlayout.motion.utils.Easing.NAMED_EASING[a.getInteger(index, 0)];
               }
               break;
            case 4:
               visibility = a.getInt(index, 0);
               break;
            case 5:
               anchor = AttributeUtils.lookupResourceId(a, index, anchor);
               break;
            case 6:
               gravity = a.getInteger(index, gravity);
               break;
            case 7:
               alpha = a.getFloat(index, alpha);
               break;
            case 8:
               maxWidth = a.getInteger(index, maxWidth);
               break;
            case 9:
               translation = a.getFloat(index, translation);
               break;
            case 10:
               // a reference, a "type/name" string or a plain integer
               TypedValue tv = a.peekValue(index);
               if (tv.type == TypedValue.TYPE_REFERENCE) {
                  resourceId = a.getResourceId(index, -1);
                  if (resourceId != -1) {
                     resourceType = -2;
                  }
               } else if (tv.type == TypedValue.TYPE_STRING) {
                  resourceName = a.getString(index);
                  // The slash must come after at least one character, so "/name" is treated as a
                  // bare name and gets -1.
                  if (resourceName.indexOf("/") > 0) {
                     resourceId = a.getResourceId(index, -1);
                     resourceType = -2;
                  } else {
                     resourceType = -1;
                  }
               } else {
                  // A plain integer goes into resourceType, not resourceId; resourceId only serves
                  // as the default here.
                  resourceType = a.getInteger(index, resourceId);
               }
               break;
            case 1:
               elevation = a.getFloat(index, elevation);
         }
      }

      // The TypedArray goes back to the pool here, so nothing may read from it after this line.
      a.recycle();
   }

   /**
    * Copies seven fields. gravity, translation, maxWidth and the three resource fields keep this
    * instance's own values.
    */
   public final void copyFrom(ConstraintAttrs other) {
      this.parsed = other.parsed;
      this.anchor = other.anchor;
      this.label = other.label;
      this.widthSpec = other.widthSpec;
      this.visibility = other.visibility;
      this.elevation = other.elevation;
      this.alpha = other.alpha;
   }

   static {
      ATTR_MAP.append(3, 1);
      ATTR_MAP.append(5, 2);
      ATTR_MAP.append(9, 3);
      ATTR_MAP.append(2, 4);
      ATTR_MAP.append(1, 5);
      ATTR_MAP.append(0, 6);
      ATTR_MAP.append(4, 7);
      ATTR_MAP.append(8, 8);
      ATTR_MAP.append(7, 9);
      ATTR_MAP.append(6, 10);
   }
}
