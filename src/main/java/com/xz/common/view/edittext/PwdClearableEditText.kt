/*
 * Horizontal row that pairs a password-masked ClearableEditText with an eye image that switches
 * the text between masked and plain. initAttributes reads the attributes, builds both children,
 * adds them and then wires them in setupListeners. The eye is hidden while the field is empty and
 * shown once it has text, driven by the child's text-change listener. passwordVisible is the one
 * flag that sets both the eye image and the child's transformation method.
 */
package com.xz.common.view.edittext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.xz.common.R
import util.ColorUtils

class PwdClearableEditText : LinearLayout {

    private var clearDrawable: Drawable? = null
    private var eyeDrawable: Drawable? = null
    private var closeEyeDrawable: Drawable? = null
    /**
     * These defaults (black, 16sp in pixels) are used when no attributes are given; initAttributes
     * repeats the same defaults for attributes left unset.
     */
    private var hintColor: Int = ContextCompat.getColor(context, android.R.color.black)
    private var textColor: Int = ContextCompat.getColor(context, android.R.color.black)
    private var textSize: Float = ColorUtils.sp2px(16).toFloat()
    private var hint: String? = null

    private lateinit var clearEditText: ClearableEditText
    private lateinit var eyeImageView: AppCompatImageView
    private var passwordVisible = false

    /**
     * 初始化方法，处理自定义属性
     * @param context 上下文
     * @param attrs 属性集合
     */
    fun initAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            // 获取自定义属性集合
            val a = context.obtainStyledAttributes(it, R.styleable.PwdClearableEditText)
            try {
                clearDrawable = a.getDrawable(R.styleable.PwdClearableEditText_pclet_clearSrc)
                eyeDrawable = a.getDrawable(R.styleable.PwdClearableEditText_pclet_eyeSrc)
                closeEyeDrawable = a.getDrawable(R.styleable.PwdClearableEditText_pclet_closeEyeSrc)
                hintColor = a.getColor(R.styleable.PwdClearableEditText_pclet_textColorHint, ContextCompat.getColor(context, android.R.color.black))
                textColor = a.getColor(R.styleable.PwdClearableEditText_pclet_textColor, ContextCompat.getColor(context, android.R.color.black))
                // getDimension returns pixels, which is why the child is later sized with
                // COMPLEX_UNIT_PX.
                textSize = a.getDimension(R.styleable.PwdClearableEditText_pclet_textSize, ColorUtils.sp2px(16).toFloat())
                hint = a.getString(R.styleable.PwdClearableEditText_pclet_hint)
            } finally {
                a.recycle()
            }
        }

        // 使用自定义属性来设置UI
        clearEditText = ClearableEditText(context).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            background = null
            isSingleLine = true
            setHintTextColor(hintColor)
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@PwdClearableEditText.textSize)
            setHint(this@PwdClearableEditText.hint)
            // Assigned after the child is built with no attributes, so the clear icon comes from
            // this view's pclet_clearSrc.
            mClearDrawable = this@PwdClearableEditText.clearDrawable
            transformationMethod = if (passwordVisible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        }

        eyeImageView = AppCompatImageView(context).apply {
            setPadding(ColorUtils.dp2px(5), ColorUtils.dp2px(5), 0, ColorUtils.dp2px(5))
            // INVISIBLE rather than GONE keeps the eye's space reserved, so the text field's width
            // does not change when the eye appears.
            visibility = View.INVISIBLE
            setImageDrawable(if (passwordVisible) eyeDrawable else closeEyeDrawable)
        }

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // Width 0 with weight 1 gives the field all the width left after the eye and its 33dp
        // margin.
        val clearEditTextParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
        addView(clearEditText, clearEditTextParams)

        val eyeImageViewParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            leftMargin = ColorUtils.dp2px(33)
        }
        addView(eyeImageView, eyeImageViewParams)

        // Must run after both lateinit children are assigned above; called earlier, the listeners
        // would touch uninitialised properties and throw.
        setupListeners()
    }

    /**
     * Returns the inner field's Editable, so callers read the password through this layout rather
     * than through the child.
     */
    fun getText(): Editable? {
        return clearEditText.text
    }

    fun setupListeners() {
        eyeImageView.setOnClickListener { 
            // Flipping the flag first makes the image and the transformation below follow the new
            // state: true shows eyeDrawable and plain text.
            passwordVisible = !passwordVisible
            eyeImageView.setImageDrawable(if (passwordVisible) eyeDrawable else closeEyeDrawable)
            clearEditText.transformationMethod = if (passwordVisible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            clearEditText.setSelection(clearEditText.length())  // 保持光标在文本末尾
        }

        clearEditText.mOnTextChangedListener = object : ClearableEditText.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                eyeImageView.apply {
                    // Runs on every change, including the clear icon emptying the field, so
                    // clearing also hides the eye.
                    visibility = if (s.isEmpty()) View.INVISIBLE else VISIBLE
                }
            }
        }
    }

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }
}
