/*
 * Declares four native string getters, backed by the encryptconfig library, which is loaded when
 * the class is initialized.
 */
package com.bravovel.network.convert

class EncryptConfigJNI {
    external fun sm4Key(): String
    external fun sm4Iv(): String
    external fun sm4Mode(): String
    external fun sm4Padding(): String

    companion object {
        init {
            System.loadLibrary("encryptconfig")
        }
    }
}
