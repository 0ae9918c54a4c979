package app.network

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/**
 * Needs libencryptconfig (stubs/native) on java.library.path, as the build sets it for tests.
 */
class Sm4CipherTest {

    @Test
    fun encryptThenDecryptGivesThePlainText() {
        val plain = "deviceControlId=12&monitorValue=3.5&code=1234"
        val cipherText = Sm4Cipher.encrypt(plain)
        assertNotEquals(plain, cipherText)
        // CBC with padding: 45 bytes become 48, i.e. 64 Base64 characters.
        assertEquals(64, cipherText.length)
        assertEquals(plain, Sm4Cipher.decrypt(cipherText))
    }
}
