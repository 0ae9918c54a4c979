/*
 * Edit text that passes each text change to watchListener as a plain String.
 */
package com.xz.common.view.edittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class WatchEditText : AppCompatEditText {

    var watchListener: WatchListener? = null

    constructor(context: Context) : super(context)

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Only the text is passed on; the start and length values are dropped, and nothing is sent
        // while watchListener is null.
        watchListener?.onTextChanged2(text.toString())
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    interface WatchListener {
        fun onTextChanged2(text: String)
    }
}
