/*
 * Password field whose end drawable is an eye icon that toggles masking when tapped. Each text
 * change shows the icon only while the field is enabled and has text, and picks the open or closed
 * eye from passwordVisible. A tap inside the icon's area, or a direct call to
 * togglePasswordVisibility, flips that flag and re-applies both the icon and the transformation
 * method. The field starts masked.
 */
package com.xz.common.view.edittext

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import com.xz.common.R
import util.ColorUtils

class PwdEditText : AppCompatEditText {

    /**
     * Both come from pet_eyeSrc and pet_closeEyeSrc; with no attributes they stay null, no icon
     * appears and nothing can be tapped.
     */
    private var eyeDrawable: Drawable? = null
    private var closeEyeDrawable: Drawable? = null
    private var passwordVisible = false // 用于跟踪密码是否可见

    /**
     * 设置是否显示密码图标
     * @param isVisible 是否显示
     */
    private fun setPwdIconVisible(isVisible: Boolean) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            compoundDrawablesRelative[0],
            compoundDrawablesRelative[1],
            if (isEnabled && isVisible) {
                // Open eye while the text is shown in plain form, closed eye while it is masked.
                if (passwordVisible) eyeDrawable else closeEyeDrawable
            } else {
                null
            },
            compoundDrawablesRelative[3]
        )
    }

    /**
     * 初始化方法，处理自定义属性
     * @param context 上下文
     * @param attrs 属性集合
     */
    fun initAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            // 获取自定义属性集合
            val a = context.obtainStyledAttributes(it, R.styleable.PwdEditText)
            eyeDrawable = a.getDrawable(R.styleable.PwdEditText_pet_eyeSrc)
            closeEyeDrawable = a.getDrawable(R.styleable.PwdEditText_pet_closeEyeSrc)
            a.recycle()
        }
        compoundDrawablePadding = ColorUtils.dp2px(8)

        // 设置初始的 TransformationMethod
        transformationMethod = if (passwordVisible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    }

    // 公共方法，用于切换密码的可见性
    fun togglePasswordVisibility() {
        passwordVisible = !passwordVisible
        // Refreshes the icon for the new flag straight away; with empty text the masking still
        // flips but no icon is shown.
        setPwdIconVisible(length() > 0)
        transformationMethod = if (passwordVisible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        setSelection(length()) // 保持光标在文本末尾
    }

    /**
     * Declares no methods; it only gives the property below its type.
     */
    interface OnTextChangedListener

    // 不保存监听器，始终返回 null
    var mOnTextChangedListener: OnTextChangedListener?
        get() = null
        set(value) {}

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(text, start, before, count)
        setPwdIconVisible(text.isNotEmpty()) // 根据EditText中是否有文本来判断是否显示图标
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val drawable = compoundDrawablesRelative[2]
            if (drawable != null) {
                // 点击末端图标区域时切换（区分从左到右和从右到左布局）
                val direction = ViewCompat.getLayoutDirection(this)
                // Same end-slot hit test as ClearableEditText: in LTR with width 300, paddingEnd
                // 20 and an icon 24 wide, x from 256 to 280 toggles; in RTL, x from 20 to 44
                // toggles.
                if (direction == ViewCompat.LAYOUT_DIRECTION_LTR && event.x <= width - paddingEnd
                    && event.x >= width - paddingEnd - drawable.bounds.width()
                ) {
                    // 使用公共方法切换密码可见性
                    togglePasswordVisibility()
                } else if (direction == ViewCompat.LAYOUT_DIRECTION_RTL && event.x <= paddingEnd + drawable.bounds.width()
                    && event.x >= paddingEnd
                ) {
                    togglePasswordVisibility()
                }
            }
        }
        // Super runs after a toggle too, so the tap still moves focus and cursor as usual.
        return super.onTouchEvent(event)
    }

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initAttributes(context, attrs)
    }
}
