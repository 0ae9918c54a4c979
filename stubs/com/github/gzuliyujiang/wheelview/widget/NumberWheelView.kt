// Stand-in for the unserved AndroidPicker wheel library (com.github.gzuliyujiang): only the members this app calls, doing the real work.
package com.github.gzuliyujiang.wheelview.widget

import android.content.Context
import android.util.AttributeSet

/** A wheel of whole numbers, shown with at least two digits. */
class NumberWheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : WheelView(context, attrs, defStyleAttr) {
    override fun format(item: Any): String = "%02d".format(item)
}
