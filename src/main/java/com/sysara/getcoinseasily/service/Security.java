/*
 * Cipher helpers for the request layer. encData AES-encrypts text under a key string and turns the
 * bytes into text with encodeWithPadding and the ByteTables character table. decData undoes this
 * for replies, reading the text back with ByteTables.toBytes. getRandomData makes the 16-character
 * keys both directions use. ap3ply34It turns a stored byte array into a string, returning the
 * bytes read as UTF-8 text if any step throws.
 */
package com.sysara.getcoinseasily.service;

import android.util.Base64;

import codec.ByteTables;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class Security {
    public static String ap3ply34It(byte[] encBuf) {
        String encodedString = new String(encBuf, StandardCharsets.UTF_8);

        try {
            byte[] decodeKey = "".getBytes(StandardCharsets.UTF_8);

            DESKeySpec dks = new DESKeySpec(decodeKey);
            SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
            SecretKey key = skf.generateSecret(dks);

            byte[] encryptedBytes = Base64.decode(encodedString, Base64.DEFAULT);

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);

            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            String decryptedString = new String(decryptedBytes);
            return decryptedString;

        } catch (Exception e) {
            return encodedString;
        }
    }

    /**
     * The key text must give 16, 24 or 32 bytes for AES, and CallApi passes the 16-character reply
     * prefix. On failure the exception is printed and decryptBytes stays null, so building the
     * String below throws, and CallApi's catch reports that.
     */
    public static String decData(String encodedString, String key) {
        byte[] decryptBytes = null;

        try {
            // Generate a secret key from the AES key

            SecretKey secretKey = new SecretKeySpec(key.getBytes(), "AES");

            // Create a Cipher instance and initialize it in decryption mode
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            // Decode the encoded string and decrypt it
            byte[] encryptedBytes = ByteTables.toBytes(encodedString.getBytes());
            decryptBytes = cipher.doFinal(encryptedBytes);
        } catch (Exception e) {
            System.out.println(e);
        }

        return new String(decryptBytes);
    }

    /**
     * A 16-character ASCII key is 16 bytes, so this is AES-128. ECB with PKCS5 padding always
     * rounds the output up to whole 16-byte blocks: a 5-byte input becomes 16 bytes.
     */
    public static String encData(String input, String secretKey) {
        byte[] encryptedBytes = null;
        try {
            byte[] key = secretKey.getBytes();
            SecretKey secretKey1 = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey1);
            encryptedBytes = cipher.doFinal(input.getBytes());
        } catch (Exception e) {
            System.out.println(e);
        }

        return encodeWithPadding(encryptedBytes, ByteTables.decodeTable);
    }

    // Encodes every 3 bytes as 4 table characters, padding the last group with '='
    private static String encodeWithPadding(byte[] data, byte[] key) {
        // Counts in bits: loops is the number of full 3-byte groups, and remaining (0, 8 or 16)
        // covers the 1 or 2 trailing bytes, which still take 4 output characters. For 16 bytes,
        // 128 bits gives loops 5 and remaining 8, so 24 characters.
        int dl = data.length * 8;
        int remaining = dl % 24;
        int loops = dl / 24;
        byte[] b2 = new byte[loops*4 + (remaining != 0 ? 4 : 0)];
        int i3 = 0;
        int i2 = 0;
        while (i3 < loops * 3) {
            byte b0 = data[i3++];
            byte b1 = data[i3++];
            byte b2Original = data[i3++];

            // The >> shift on a negative byte copies the sign bit. When the top bit is set, the
            // XOR clears the copied bits: b0 = (byte)0xF0 shifts to 0xFC, and XOR 0xC0 gives 0x3C,
            // the same as 0xF0 >>> 2.
            byte stub = (byte) (b1 & 0xf);
            byte symmetric = (byte) (b0 & 0x3);
            byte b2c = (byte) ((b0 & ~0x7f) == 0 ? (b0 >> 2) : ((b0 >> 2) ^ 0xc0));
            byte b1c = (byte) ((b1 & ~0x7f) == 0 ? (b1 >> 4) : ((b1 >> 4) ^ 0xf0));
            byte b3c = (byte) ((b2Original & ~0x7f) == 0 ? (b2Original >> 6) : ((b2Original >> 6) ^ 0xfc));

            // Each character takes 6 bits: the top 6 of b0; the low 2 of b0 with the top 4 of b1;
            // the low 4 of b1 with the top 2 of the third byte; then the low 6 of the third byte.
            // Every index stays in 0..63.
            b2[i2] = ByteTables.encodeTable[b2c];
            b2[i2 + 1] = ByteTables.encodeTable[b1c | symmetric << 4];
            b2[i2 + 2] = ByteTables.encodeTable[(byte) (stub << 2) | b3c];
            b2[i2 + 3] = ByteTables.encodeTable[b2Original & 0x3f];
            i2 += 4;
        }
        int byteOffset = i3;
        // One trailing byte gives two table characters plus two '=', and two trailing bytes give
        // three characters plus one '='.
        if (remaining == 8) {
            byte b0 = data[byteOffset];
            byte o1 = (byte) (b0 & 0x3);
            byte b2Original = (byte) ((b0 & ~0x7f) != 0 ? ((b0 >> 2) ^ 0xc0) : (b0 >> 2));
            b2[i2] = ByteTables.encodeTable[b2Original];
            b2[i2 + 1] = ByteTables.encodeTable[o1 << 4];
            b2[i2 + 2] = '=';
            i2 += 3;
            b2[i2] = '=';
        } else if (remaining == 16) {
            byte b0 = data[i3++];
            byte b1 = data[i3];
            byte firstIndex = (byte) ((b0 & ~0x7f) != 0 ? ((b0 >> 2) ^ 0xc0) : b0 >> 2);
            byte secondIndex = (byte) ((b1 & ~0x7f) != 0 ? ((b1 >> 4) ^ 0xf0) : b1 >> 4);
            byte thirdIndex = (byte) ((b1 & 0xf) << 2);
            b2[i2] = ByteTables.encodeTable[firstIndex];
            b2[i2 + 1] = ByteTables.encodeTable[secondIndex | (b0 & 0x3) << 4];
            b2[i2 + 2] = ByteTables.encodeTable[thirdIndex];
            i2 += 3;
            b2[i2] = '=';
        }
        return new String(b2);
    }

    /**
     * Picks 16 characters from 36 lowercase letters and digits with SecureRandom. The length makes
     * the key exactly 16 bytes for AES and lets CallApi split keys from ciphertext at character
     * 16.
     */
    public static String getRandomData() {
        String data = "abcdefghijklmnopqrstuvwxyz0123456789";
        char[] chars = data.toCharArray();
        StringBuilder result = new StringBuilder();
        SecureRandom rand = new SecureRandom();

        for (int i = 0; i < 16; i++) {
            int randomIndex = rand.nextInt(chars.length);
            char randomChar = chars[randomIndex];
            result.append(randomChar);
        }
        return result.toString();
    }
}
