package com.bravovel.manager

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.bravovel.R
import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.config.IToastStyle
import com.hjq.toast.style.BlackToastStyle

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
        Toaster.init(application)
    }

    /**
     * 显示自定义的 Toast
     *
     * @param text 显示字符串
     * @param style 显示样式
     * */
    @JvmStatic
    fun showStyledToast(text: String, style: IToastStyle<out View>) {
        // A new ToastParams is built per call, with the text and the style.
        Toaster.show(
            ToastParams().apply {
                this.text = text
                this.style = style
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
            // ThemeManager.isDayMode() is read on each call, so a theme switch applies to the next
            // toast.
            when {
                ThemeManager.isDayMode() -> highlightStyle
                else -> accentStyle
            }
        } else  {
            // Normal toasts use defaultStyle by day and plainStyle by night.
            when {
                ThemeManager.isDayMode() -> defaultStyle
                else -> plainStyle
            }
        }
    )

    /**
     * The four centred styles differ only in the drawable from getBackgroundDrawable() and the colour from getTextColor();
     * everything else is identical.
     */
    class DefaultToastStyle : BlackToastStyle() { // 日间普通弹窗
        override fun getGravity(): Int = Gravity.CENTER // 居中显示

        // The bold flag is set only when the view from super.createView is a TextView; other views are
        // returned unchanged.
        override fun createView(context: Context?): View = (super.createView(context)).also { view ->
            if (view is TextView) view.paint.isFakeBoldText = true // 加粗
        }

        override fun getYOffset(): Int = SizeUtils.dp2px(48f)

        // The !! throws if the drawable resource cannot be loaded.
        override fun getBackgroundDrawable(context: Context): Drawable = ContextCompat.getDrawable(context, R.drawable.toast_default_bg)!!

        override fun getHorizontalPadding(context: Context?): Int = SizeUtils.dp2px(12f)

        override fun getTextColor(context: Context): Int = ContextCompat.getColor(context, R.color.R_140_B_140)

        override fun getVerticalPadding(context: Context?): Int = SizeUtils.dp2px(8f)
    }

    class PlainToastStyle() : BlackToastStyle() { // 夜间普通弹窗
        override fun getGravity(): Int = Gravity.CENTER // 居中显示

        override fun createView(context: Context?): View = (super.createView(context)).also { view ->
            if (view is TextView) view.paint.isFakeBoldText = true // 加粗
        }

        override fun getYOffset(): Int = SizeUtils.dp2px(48f)

        override fun getBackgroundDrawable(context: Context): Drawable = ContextCompat.getDrawable(context, R.drawable.toast_plain_bg)!!

        override fun getHorizontalPadding(context: Context?): Int = SizeUtils.dp2px(12f)

        override fun getTextColor(context: Context): Int = ContextCompat.getColor(context, R.color.R_140_B_140)

        override fun getVerticalPadding(context: Context?): Int = SizeUtils.dp2px(8f)
    }

    class HighlightToastStyle : BlackToastStyle() { // 日间强调弹窗
        override fun getGravity(): Int = Gravity.CENTER // 居中显示

        override fun createView(context: Context?): View = (super.createView(context)).also { view ->
            if (view is TextView) view.paint.isFakeBoldText = true // 加粗
        }

        override fun getYOffset(): Int = SizeUtils.dp2px(48f)

        override fun getBackgroundDrawable(context: Context): Drawable = ContextCompat.getDrawable(context, R.drawable.toast_highlight_bg)!!

        override fun getHorizontalPadding(context: Context?): Int = SizeUtils.dp2px(12f)

        override fun getTextColor(context: Context): Int = ContextCompat.getColor(context, R.color.theme)

        override fun getVerticalPadding(context: Context?): Int = SizeUtils.dp2px(8f)
    }

    class AccentToastStyle : BlackToastStyle() { // 夜间强调弹窗
        override fun getGravity(): Int = Gravity.CENTER // 居中显示

        override fun createView(context: Context?): View = (super.createView(context)).also { view ->
            if (view is TextView) view.paint.isFakeBoldText = true // 加粗
        }

        override fun getYOffset(): Int = SizeUtils.dp2px(48f)

        override fun getBackgroundDrawable(context: Context): Drawable = ContextCompat.getDrawable(context, R.drawable.toast_accent_bg)!!

        override fun getHorizontalPadding(context: Context?): Int = SizeUtils.dp2px(12f)

        override fun getTextColor(context: Context): Int = ContextCompat.getColor(context, R.color.orange)

        override fun getVerticalPadding(context: Context?): Int = SizeUtils.dp2px(8f)
    }

    /**
     * Differs from the centred styles in Gravity.TOP and the value 5 passed in getYOffset() instead of 48.
     */
    class TopToastStyle : BlackToastStyle() {
        override fun getGravity(): Int = Gravity.TOP // 居上显示

        override fun createView(context: Context?): View = (super.createView(context)).also { view ->
            if (view is TextView) view.paint.isFakeBoldText = true // 加粗
        }

        override fun getYOffset(): Int = SizeUtils.dp2px(5f)

        override fun getBackgroundDrawable(context: Context): Drawable = ContextCompat.getDrawable(context, R.drawable.toast_highlight_bg)!!

        override fun getHorizontalPadding(context: Context?): Int = SizeUtils.dp2px(12f)

        override fun getTextColor(context: Context): Int = ContextCompat.getColor(context, R.color.orange)

        override fun getVerticalPadding(context: Context?): Int = SizeUtils.dp2px(8f)
    }
}
