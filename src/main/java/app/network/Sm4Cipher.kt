package app.network

import com.bravovel.network.convert.EncryptConfigJNI
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.jce.provider.BouncyCastleProvider

/**
 * SM4 for request bodies. Key and IV are 16-character texts (their UTF-8 bytes), mode and padding
 * come from the native config (e.g. CBC, PKCS5Padding); the cipher text travels as Base64.
 */
object Sm4Cipher {
    private val config by lazy { EncryptConfigJNI() }
    private val provider by lazy { BouncyCastleProvider() }

    fun encrypt(plain: String): String =
        Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.toByteArray()))

    fun decrypt(base64: String): String =
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(base64)))

    private fun cipher(mode: Int): Cipher {
        val cipher = Cipher.getInstance("SM4/${config.sm4Mode()}/${config.sm4Padding()}", provider)
        val key = SecretKeySpec(config.sm4Key().toByteArray(), "SM4")
        // ECB takes no IV.
        if (config.sm4Mode().equals("ECB", true)) cipher.init(mode, key)
        else cipher.init(mode, key, IvParameterSpec(config.sm4Iv().toByteArray()))
        return cipher
    }
}
