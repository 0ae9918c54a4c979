package support.random

import kotlin.random.Random

/**
 * 随机基类
 * 封装 Java Random 类，提供 Kotlin 风格的随机数生成方法
 */
abstract class RandomBase : Random() {

    /**
     * 生成随机位
     * @param bitCount 比特数
     * @return 随机整数
     */
    override fun nextBits(bitCount: Int): Int {
        // Keeps the top bitCount bits of one 32-bit draw, so 3 gives 0..7 and 0 always gives 0.
        return getDelegate().nextInt().takeHighBits(bitCount)
    }

    /**
     * 生成随机布尔值
     * @return 随机布尔值
     */
    override fun nextBoolean(): Boolean = getDelegate().nextBoolean()

    /**
     * 生成随机字节数组
     * @param array 目标字节数组
     * @return 填充后的字节数组
     */
    override fun nextBytes(array: ByteArray): ByteArray {
        // Fills the caller's array in place and returns that same array.
        getDelegate().nextBytes(array)
        return array
    }

    /**
     * 生成随机双精度浮点数（0.0-1.0）
     * @return 随机双精度浮点数
     */
    override fun nextDouble(): Double = getDelegate().nextDouble()

    /**
     * 生成随机浮点数（0.0-1.0）
     * @return 随机浮点数
     */
    override fun nextFloat(): Float = getDelegate().nextFloat()

    /**
     * 生成随机整数
     * @return 随机整数
     */
    override fun nextInt(): Int = getDelegate().nextInt()

    /**
     * 生成随机长整数
     * @return 随机长整数
     */
    override fun nextLong(): Long = getDelegate().nextLong()

    /**
     * 生成指定范围内的随机整数
     * @param until 上限（不包含）
     * @return 随机整数
     */
    override fun nextInt(until: Int): Int = getDelegate().nextInt(until)

    /**
     * 被封装的 Java Random 实例
     */
    abstract fun getDelegate(): java.util.Random

}
