/*
 * Encrypts a string payload with AES-GCM under a key derived from the app id, returning the IV and
 * ciphertext as lowercase hex.
 */
package com.alvarel.caterpillar.analytics

import com.google.common.io.BaseEncoding

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import java.security.MessageDigest
import java.security.SecureRandom

object PayloadEncryptor {
    // Returns the hex-encoded IV first and the hex-encoded ciphertext second
    @JvmStatic
    fun encrypt(appId: String, payload: String): Pair<String, String> {
        val AES = "AES/GCM/NoPadding"
        val cipher = Cipher.getInstance(AES)
        // A fresh 12-byte random IV is made on every call, which encodes to 24 hex characters.
        val iv = ByteArray(12)
        SecureRandom().nextBytes(iv)
        val ivSpec = IvParameterSpec(iv)

        // The 16-byte MD5 digest makes this AES-128, and the same appId always yields the same
        // key.
        val md5Key = MessageDigest.getInstance("MD5").digest(appId.toByteArray())
        val secretKey = SecretKeySpec(md5Key, AES)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec)
        // The output carries the 16-byte GCM tag after the ciphertext, so a 10-byte payload gives
        // 26 bytes, or 52 hex characters.
        val cipherText = cipher.doFinal(payload.toByteArray())
        val encryptedString = BaseEncoding.base16().lowerCase().encode(cipherText)
        val ivString = BaseEncoding.base16().lowerCase().encode(iv)

        return Pair(
            first = ivString,
            second = encryptedString,
        )
    }
}
