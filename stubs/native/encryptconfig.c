/*
 * Stand-in for the app's missing native library "encryptconfig" (libencryptconfig.so) behind
 * com.bravovel.network.convert.EncryptConfigJNI: it hands out the SM4 settings that
 * app.network.Sm4Cipher uses. Each value comes from an environment variable, else a working default:
 *   ENCRYPTCONFIG_SM4_KEY      16-character key text (its bytes are the key)   default "0123456789abcdef"
 *   ENCRYPTCONFIG_SM4_IV       16-character IV text                            default "fedcba9876543210"
 *   ENCRYPTCONFIG_SM4_MODE     cipher mode                                     default "CBC"
 *   ENCRYPTCONFIG_SM4_PADDING  padding                                         default "PKCS5Padding"
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux encryptconfig.c -o libencryptconfig.so
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name, const char *fallback) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value != NULL && value[0] != '\0' ? value : fallback);
}

JNIEXPORT jstring JNICALL Java_com_bravovel_network_convert_EncryptConfigJNI_sm4Key(JNIEnv *env, jobject self) {
    return setting(env, "ENCRYPTCONFIG_SM4_KEY", "0123456789abcdef");
}

JNIEXPORT jstring JNICALL Java_com_bravovel_network_convert_EncryptConfigJNI_sm4Iv(JNIEnv *env, jobject self) {
    return setting(env, "ENCRYPTCONFIG_SM4_IV", "fedcba9876543210");
}

JNIEXPORT jstring JNICALL Java_com_bravovel_network_convert_EncryptConfigJNI_sm4Mode(JNIEnv *env, jobject self) {
    return setting(env, "ENCRYPTCONFIG_SM4_MODE", "CBC");
}

JNIEXPORT jstring JNICALL Java_com_bravovel_network_convert_EncryptConfigJNI_sm4Padding(JNIEnv *env, jobject self) {
    return setting(env, "ENCRYPTCONFIG_SM4_PADDING", "PKCS5Padding");
}
