package com.bravovel.manager

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bravovel.R
import m3.m_2
import m3.p_2
import n3.f_2
import o3.a_2

object ToastHelper {

    /**
     * One shared instance per style, created with the object and reused for every toast.
     */
    private var defaultStyle = DefaultToastStyle()
    private var highlightStyle = HighlightToastStyle()
    private var plainStyle = PlainToastStyle()
    private var accentStyle = AccentToastStyle()
    private var topStyle = TopToastStyle()

    @JvmStatic
    fun initToast(application: Application) {
        p_2.b(application)
    }

    /**
     * 显示自定义的 Toast
     *
     * @param text 显示字符串
     * @param style 显示样式
     * */
    @JvmStatic
    fun showStyledToast(text: String, style: f_2<out View>) {
        // A new m_2 is built per call, with the text in a and the style in d.
        p_2.h(
            m_2().apply {
                a = text
                d = style
            }
        )
    }

    /**
     * Toast提示
     *
     * @param text 提示消息
     * [emphasize] true时使用强调样式；默认为false
     */
    @JvmStatic
    fun showToast(text: String, emphasize: Boolean = false) = showStyledToast(
        text,
        if (emphasize) {
            // Emphasised toasts use highlightStyle by day and accentStyle by night.
            // ThemeManager.isDayMode is read on each call, so a theme switch applies to the next
            // toast.
            when {
                ThemeManager.isDayMode -> highlightStyle
                else -> accentStyle
            }
        } else  {
            // Normal toasts use defaultStyle by day and plainStyle by night.
            when {
                ThemeManager.isDayMode -> defaultStyle
                else -> plainStyle
            }
        }
    )

    /**
     * The four centred styles differ only in the drawable from g() and the colour from i();
     * everything else is identical.
     */
    class DefaultToastStyle : a_2() { // 日间普通弹窗
        override fun a(): Int = Gravity.CENTER // 居中显示

        // The bold flag is set only when the view from super.c is a TextView; other views are
        // returned unchanged.
        override fun c(context: Context?): View = (super.c(context)).also { view ->
            if (view is TextView) view.paint.isFakeBoldText = true // 加粗
        }

        override fun f(): Int = q4.a_2.c(48)

        // The !! throws if the drawable resource cannot be loaded.
        override fun g(context: Context): Drawable = ContextCompat.getDrawable(context, R.drawable.toast_default_bg)!!

        override fun h(context: Context?): Int = q4.a_2.c(12)

        override fun i(context: Context): Int = ContextCompat.getColor(context, R.color.R_140_B_140)

        override fun m(context: Context?): Int = q4.a_2.c(8)
    }

    class PlainToastStyle() : a_2() { // 夜间普通弹窗
        override fun a(): Int = Gravity.CENTER // 居中显示

        override fun c(context: Context?): View = (super.c(context)).also { view ->
            if (view is TextView) view.paint.isFakeBoldText = true // 加粗
        }

        override fun f(): Int = q4.a_2.c(48)

        override fun g(context: Context): Drawable = ContextCompat.getDrawable(context, R.drawable.toast_plain_bg)!!

        override fun h(context: Context?): Int = q4.a_2.c(12)

        override fun i(context: Context): Int = ContextCompat.getColor(context, R.color.R_140_B_140)

        override fun m(context: Context?): Int = q4.a_2.c(8)
    }

    class HighlightToastStyle : a_2() { // 日间强调弹窗
        override fun a(): Int = Gravity.CENTER // 居中显示

        override fun c(context: Context?): View = (super.c(context)).also { view ->
            if (view is TextView) view.paint.isFakeBoldText = true // 加粗
        }

        override fun f(): Int = q4.a_2.c(48)

        override fun g(context: Context): Drawable = ContextCompat.getDrawable(context, R.drawable.toast_highlight_bg)!!

        override fun h(context: Context?): Int = q4.a_2.c(12)

        override fun i(context: Context): Int = ContextCompat.getColor(context, R.color.theme)

        override fun m(context: Context?): Int = q4.a_2.c(8)
    }

    class AccentToastStyle : a_2() { // 夜间强调弹窗
        override fun a(): Int = Gravity.CENTER // 居中显示

        override fun c(context: Context?): View = (super.c(context)).also { view ->
            if (view is TextView) view.paint.isFakeBoldText = true // 加粗
        }

        override fun f(): Int = q4.a_2.c(48)

        override fun g(context: Context): Drawable = ContextCompat.getDrawable(context, R.drawable.toast_accent_bg)!!

        override fun h(context: Context?): Int = q4.a_2.c(12)

        override fun i(context: Context): Int = ContextCompat.getColor(context, R.color.orange)

        override fun m(context: Context?): Int = q4.a_2.c(8)
    }

    /**
     * Differs from the centred styles in Gravity.TOP and the value 5 passed in f() instead of 48.
     */
    class TopToastStyle : a_2() {
        override fun a(): Int = Gravity.TOP // 居上显示

        override fun c(context: Context?): View = (super.c(context)).also { view ->
            if (view is TextView) view.paint.isFakeBoldText = true // 加粗
        }

        override fun f(): Int = q4.a_2.c(5)

        override fun g(context: Context): Drawable = ContextCompat.getDrawable(context, R.drawable.toast_highlight_bg)!!

        override fun h(context: Context?): Int = q4.a_2.c(12)

        override fun i(context: Context): Int = ContextCompat.getColor(context, R.color.orange)

        override fun m(context: Context?): Int = q4.a_2.c(8)
    }
}
