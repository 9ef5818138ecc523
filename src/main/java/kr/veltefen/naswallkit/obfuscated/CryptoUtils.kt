/*
 * Helpers that XOR-decode Base64 text against a repeating key and produce lowercase hex MD5 and
 * SHA-1 digests.
 */
package kr.veltefen.naswallkit.obfuscated

import android.util.Base64
import java.math.BigInteger
import java.security.MessageDigest

object CryptoUtils {
    @JvmStatic
    fun decodeXor(base64: String): String {
        // The XOR is applied to the UTF-16 chars of the UTF-8-decoded text, not to the raw bytes.
        val decodedBytes = Base64.decode(base64, Base64.NO_WRAP)
        val decodedString = String(decodedBytes, Charsets.UTF_8)
        val xorKey = XorKey.value
        val result = StringBuilder()

        for (i in decodedString.indices) {
            val decodedChar = decodedString[i].toInt()
            // The key repeats by index modulo its length. With a 3-char key, index 4 uses key char
            // 1.
            val keyChar = xorKey[i % xorKey.length].toInt()
            result.append((decodedChar xor keyChar).toChar())
        }

        return result.toString()
    }

    fun md5(input: String): String {
        val digest = MessageDigest.getInstance("MD5")
        val digestBytes = digest.digest(input.toByteArray())
        // Signum 1 reads the bytes as a positive number. toString(16) drops leading zeros, so the
        // loop pads the result back to 32 hex digits (16 bytes × 2).
        var hexString = BigInteger(1, digestBytes).toString(16)

        while (hexString.length < 32) {
            hexString = "0$hexString"
        }

        return hexString
    }

    fun sha1(text: String): String {
        // Any failure returns an empty string instead of throwing.
        return try {
            val metaDigest = MessageDigest.getInstance("SHA-1")
            metaDigest.update(text.toByteArray())
            val sha1hash = metaDigest.digest()
            bytesToHex(sha1hash)
        } catch (e: Exception) {
            ""
        }
    }

    private fun bytesToHex(bytes: ByteArray): String {
        var result = ""
        for (byte in bytes) {
            // Adding 0x100 forces three hex digits and substring(1) drops the leading 1. For
            // example, byte 0x0A becomes 0x10A, then "10a", then "0a".
            result += Integer.toString((byte.toInt() and 0xFF) + 0x100, 16).substring(1)
        }
        return result
    }
}
