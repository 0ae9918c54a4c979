/*
 * Backs RandomBase with a java.util.Random created lazily, one per thread.
 */
package support.random

import java.util.Random

class ThreadLocalRandomImpl : RandomBase() {
    // 每个线程持有各自的 Random 实例
    @JvmField
    val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun getDelegate(): Random = implStorage.get()
}
