/*
 * Range checks throw IllegalArgumentException through require unless until exceeds from, and bit
 * helpers serve RandomBase.
 */
package support.random

@PublishedApi
internal fun formatRangeError(from: Any, until: Any): String {
    return "Random range is empty: [$from, $until)."
}
@PublishedApi
internal fun checkRangeDouble(from: Double, until: Double) {
    require(until > from) {
        formatRangeError(from, until)
    }
}

@PublishedApi
internal fun checkRangeInt(from: Int, until: Int) {
    require(until > from) {
        formatRangeError(from, until)
    }
}

@PublishedApi
internal fun checkRangeLong(from: Long, until: Long) {
    require(until > from) {
        formatRangeError(from, until)
    }
}

/**
 * For example, 8 has 28 leading zeros, giving 3.
 */
@PublishedApi
internal fun Int.floorLog2(): Int =
    31 - countLeadingZeroBits()

/**
 * Keeps the top bitCount bits. A bitCount of 0 masks everything to 0.
 */
@PublishedApi
internal fun Int.takeHighBits(bitCount: Int): Int =
    (this ushr (32 - bitCount)) and (-bitCount shr 31)
