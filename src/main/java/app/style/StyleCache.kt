/*
 * Loads resource ids from a TypedArray into a sparse map keyed by styleable attribute, with -1
 * stored where an attribute has no resource.
 */
package app.style

import android.content.res.TypedArray
import android.util.SparseIntArray

class StyleCache {

    @JvmField
    val resourceIds = SparseIntArray()

    /**
     * Keys never loaded read back as 0, not -1.
     */
    fun resourceAt(index: Int): Int = resourceIds[index]

    fun loadResourceIds(array: TypedArray, styleable: IntArray) {
        for (index in 0 until array.length()) {
            val key = styleable[index]
            val value = array.getResourceId(index, -1)
            resourceIds.put(key, value)
        }
    }

    companion object
}
