/*
 * Builds a TextView's text with tappable links. TextLink holds each link's look and action, and
 * TextLinkBuilder places a LinkSpan for each link, then sets the text and a movement method. On
 * each touch event the movement method flags the span under the finger as pressed. The span reads
 * that flag when it draws, so a held link shows its highlighted colour. Call build() last, after
 * setText and addLink.
 */
package textlink

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

/** One clickable piece of text: its colours (normal and while pressed), underline and click action. */
class TextLink(val text: String) {
    @ColorInt internal var textColor = Color.BLUE
    @ColorInt internal var highlightedTextColor = Color.BLUE
    internal var underlined = true
    internal var onClick: ((String) -> Unit)? = null

    fun setTextColor(@ColorInt color: Int) = apply { textColor = color }

    fun setHighlightedTextColor(@ColorInt color: Int) = apply { highlightedTextColor = color }

    fun setUnderlined(underlined: Boolean) = apply { this.underlined = underlined }

    /** Gets the link's text. */
    fun setOnClickListener(listener: (String) -> Unit) = apply { onClick = listener }
}

/**
 * Sets a TextView's text with clickable links. A link whose text occurs in the text marks that
 * place; any other link is appended after it.
 */
class TextLinkBuilder private constructor(private val textView: TextView) {
    private var text: CharSequence = ""
    private val links = mutableListOf<TextLink>()

    fun setText(text: CharSequence) = apply { this.text = text }

    fun addLink(link: TextLink) = apply { links.add(link) }

    fun build() {
        val builder = SpannableStringBuilder(text)
        for (link in links) {
            // Only the first occurrence of the link text gets the span. An empty link text is
            // always "appended" at the end, where its span covers no characters.
            var start = builder.indexOf(link.text)
            if (start < 0 || link.text.isEmpty()) {
                start = builder.length
                builder.append(link.text)
            }
            builder.setSpan(LinkSpan(link), start, start + link.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = builder
        // The system's tap highlight is made transparent, so only the span's own pressed colour
        // shows.
        textView.highlightColor = Color.TRANSPARENT
        textView.movementMethod = PressAwareMovementMethod
    }

    /**
     * pressed is set only by PressAwareMovementMethod and is read in updateDrawState.
     */
    private class LinkSpan(val link: TextLink) : ClickableSpan() {
        var pressed = false

        override fun onClick(widget: View) {
            link.onClick?.invoke(link.text)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = if (pressed) link.highlightedTextColor else link.textColor
            ds.isUnderlineText = link.underlined
        }
    }

    /** LinkMovementMethod that also marks the touched link as pressed, for its highlighted colour. */
    private object PressAwareMovementMethod : LinkMovementMethod() {
        override fun onTouchEvent(widget: TextView, buffer: android.text.Spannable, event: MotionEvent): Boolean {
            // ACTION_MOVE also counts as down, so the highlight follows the finger across links.
            // Any other action, such as up or cancel, clears every flag.
            val down = event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE
            val offset = widget.getOffsetForPosition(event.x, event.y)
            buffer.getSpans(0, buffer.length, LinkSpan::class.java).forEach {
                // The span end is exclusive, so an offset equal to it belongs to the next
                // character.
                it.pressed = down && offset >= buffer.getSpanStart(it) && offset < buffer.getSpanEnd(it)
            }
            // Redrawing makes updateDrawState run again with the new flags.
            widget.invalidate()
            return super.onTouchEvent(widget, buffer, event)
        }
    }

    companion object {
        fun on(textView: TextView) = TextLinkBuilder(textView)
    }
}
