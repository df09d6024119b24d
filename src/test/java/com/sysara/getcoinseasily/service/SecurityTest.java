/*
 * Checks Security's AES helpers. encData and decData must round-trip with a key from
 * getRandomData, and encData must match plain AES/ECB/PKCS5Padding output in standard Base64.
 */
package com.sysara.getcoinseasily.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecurityTest {

    @Test
    public void encryptedDataDecryptsWithTheSameKey() {
        String key = Security.getRandomData();
        String json = "{\"status\":{\"code\":\"1\",\"message\":\"ok\"},\"coins\":\"25\"}";

        assertEquals(json, Security.decData(Security.encData(json, key), key));
    }

    @Test
    public void everyTailLengthEncodesAsStandardBase64() throws Exception {
        String key = "0123456789abcdef";
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
        // one, two and three AES blocks leave 8, 16 and 0 bits over a whole 24-bit group
        for (String text : new String[]{"a", "0123456789abcdefX", "0123456789abcdef0123456789abcdefX"}) {
            String expected = Base64.getEncoder().encodeToString(aes.doFinal(text.getBytes()));
            assertEquals(expected, Security.encData(text, key));
        }
    }
}
