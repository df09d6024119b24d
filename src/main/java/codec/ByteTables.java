/*
 * The static initializer fills decodeTable from encodeTable, so the two always agree, and toBytes
 * reads only decodeTable.
 */
package codec;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The alphabet of Security's encoder (the standard Base64 one) and its inverse. */
public final class ByteTables {
    public static final byte[] encodeTable =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(StandardCharsets.US_ASCII);
    /** The index of each alphabet character, -1 for any other byte. */
    public static final byte[] decodeTable = new byte[128];

    static {
        Arrays.fill(decodeTable, (byte) -1);
        for (int i = 0; i < encodeTable.length; i++) {
            decodeTable[encodeTable[i]] = (byte) i;
        }
    }

    private ByteTables() {
    }

    /** Turns encoded text back into bytes; stops at the '=' padding and skips other characters. */
    public static byte[] toBytes(byte[] encoded) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(encoded.length * 3 / 4);
        int bits = 0;
        int count = 0;
        for (byte c : encoded) {
            if (c == '=') {
                break;
            }
            // Bytes above 127 are negative in Java and fall outside the table, so they are skipped
            // like other non-alphabet bytes.
            int value = c >= 0 ? decodeTable[c] : -1;
            if (value < 0) {
                continue;
            }
            // Each character adds six bits and a byte comes out once eight are held: four
            // characters give 24 bits, three bytes; two give one byte, and the leftover four bits
            // are dropped.
            bits = (bits << 6) | value;
            count += 6;
            if (count >= 8) {
                count -= 8;
                out.write((bits >> count) & 0xff);
            }
        }
        return out.toByteArray();
    }
}
