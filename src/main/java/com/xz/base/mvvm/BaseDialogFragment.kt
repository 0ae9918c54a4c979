/*
 * Base dialog fragment whose window is configured from chainable fields: callers set size rates,
 * animation, dim, gravity, cancel rules and full-screen mode through the setters. The fields are
 * read at separate lifecycle steps: style in onCreate, cancelability in onCreateDialog, and window
 * attributes in onStart. Content comes from a reflectively inflated view binding or, failing that,
 * a layout id. lazyInit runs once, the first time the fragment is seen in STARTED state. An
 * optional Callback hears about view creation and detachment.
 */
package com.xz.base.mvvm

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.xz.base.R
import event.EventMessage
import java.lang.reflect.ParameterizedType
import kotlin.math.roundToInt

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    @LayoutRes
    private var layoutId: Int = 0
    var isLazyInited = false
    var isViewInited = false

    protected lateinit var mContext: AppCompatActivity

    var mOnDialogCallback: Callback? = null
    /**
     * Width is a fraction of screen width when in (0,1], a pixel size when above 1, WRAP_CONTENT
     * at 0 and MATCH_PARENT at -1. Any other negative value leaves the window width untouched.
     * mDialogHeightRate follows the same rule for height.
     */
    var mDialogWidthRate = 0f
    var mDialogHeightRate = 0f
    var mAnimType = SCALE_ANIM_TYPE
    var mOrientation = Configuration.ORIENTATION_PORTRAIT
    /**
     * Read only in onCreate, so it must be set before the fragment is created to select the
     * full-screen style.
     */
    var mIsFullScreen = false
    /**
     * Used for both touch-outside cancel and the dialog's cancelable flag in onCreateDialog.
     */
    var mCancelOutside: Boolean = true
    /**
     * Checked by the key listener installed in initDialog.
     */
    var mKeycodeBack: Boolean = true

    var mDimAmount: Float = 0.5f
    var mGravity = Gravity.CENTER

        get() {
            return field
        }

        set(value) {
            field = value
        }
    val mSupportFragmentManager : FragmentManager
        get() {
            return mContext.supportFragmentManager
        }
    private var _binding: VB? = null
    /**
     * Throws if no binding was inflated, for example when the view came from getLayoutId.
     */
    val mBinding: VB
        get() = _binding!!
    companion object {
        /**
         * 渐隐渐现动画 IOS风格
         * */
        const val IOS_ANIM_TYPE = 1

        /**
         * 逐渐扩大动画
         * */
        const val SCALE_ANIM_TYPE = 0

        /**
         * 从顶部滑入出的动画
         * */
        const val TOP_ANIM_TYPE = 2

        /**
         * 从底部滑入出的动画
         * */
        const val BOTTOM_ANIM_TYPE = 3

        /**
         * 自定义的逐渐扩大动画  Zoom：变焦距,中心缩放
         * */
        const val ZOOM_ANIM_TYPE = 4
    }
    open fun lazyInit() {

    }
    open fun setDialogStyle() {

    }

    protected abstract fun initView(view: View, savedInstanceState: Bundle?)
    private fun initBinding(inflater: LayoutInflater, container: ViewGroup?):View {
        val type = javaClass.genericSuperclass
        if (type !is ParameterizedType) throw IllegalArgumentException("Generic error")
        // Takes the second type argument of the direct superclass when it has two or more,
        // otherwise its only type argument, which must then be the binding class.
        val vbClass = type.actualTypeArguments[if (type.actualTypeArguments.size > 1) 1 else 0] as Class<*>
        // Uses a binding only when the type is a concrete ViewBinding subclass; otherwise it falls
        // back to the layout id and throws if that is 0.
        return if (ViewBinding::class.java.isAssignableFrom(vbClass) && vbClass != ViewBinding::class.java) {
            // 创建ViewBinding并设置到当前类的 binding
            val method = vbClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
            _binding = method.invoke(null, inflater) as VB
            mBinding.root
        } else if (getLayoutId() != 0) {
            inflater.inflate(getLayoutId(), container, false)
        } else {
            throw IllegalArgumentException("If you don't use ViewBinding, you need to override method layoutId")
        }
    }
    open fun initObserver() {

    }
    /**
     * 显示加载框
     */
    open fun showLoading() {

    }

    /**
     * 隐藏加载框
     */
    open fun dismissLoading() {

    }
    /**
     * 请求出错，显示错误信息
     */
    open fun showNetError(tip:String?=null,type:Int?=null) {

    }

    /**
     * 请求成功
     */
    open fun showSuccess(msg: String?=null) {

    }
    open fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Setters return this so calls can be chained before showDialogFragment; each takes effect
     * only at the lifecycle step that reads its field.
     */
    fun setDialogWidthRate(dialogWidthRate: Float): BaseDialogFragment<*> {
        this.mDialogWidthRate = dialogWidthRate
        return this
    }

    fun setDialogHeightRate(dialogHeightRate: Float): BaseDialogFragment<*> {
        this.mDialogHeightRate = dialogHeightRate
        return this
    }

    fun setAnimType(animType: Int): BaseDialogFragment<*> {
        this.mAnimType = animType
        return this
    }

    fun setDimAmount(dimAmount: Float): BaseDialogFragment<*> {
        this.mDimAmount = dimAmount
        return this
    }

    fun setGravity(gravity: Int): BaseDialogFragment<*> {
        this.mGravity = gravity
        return this
    }

    fun setOrientation(orientation: Int): BaseDialogFragment<*> {
        this.mOrientation = orientation
        return this
    }

    fun setFullScreen(fullScreen: Boolean): BaseDialogFragment<*> {
        this.mIsFullScreen = fullScreen
        return this
    }

    /**
     * 点击外部区域是否可以取消dialog
     */
    fun setCancelOutside(cancelable: Boolean): BaseDialogFragment<*> {
        this.mCancelOutside = cancelable
        return this
    }

    /**
     * 是否可以按返回键取消dialog
     */
    fun setKeycodeBack(cancelable: Boolean): BaseDialogFragment<*> {
        this.mKeycodeBack = cancelable
        return this
    }

    fun setCallback(callback: Callback?): BaseDialogFragment<*> {
        this.mOnDialogCallback = callback
        return this
    }

    fun getDialogWidthRate(): Float {
        return mDialogWidthRate
    }

    fun getDialogHeightRate(): Float {
        return mDialogHeightRate
    }

    fun getAnimType(): Int {
        return mAnimType
    }

    fun getDimAmount(): Float {
        return mDimAmount
    }

    fun getGravity(): Int {
        return mGravity
    }

    fun getOrientation(): Int {
        return mOrientation
    }

    fun isFullScreen(): Boolean {
        return mIsFullScreen
    }

    fun isCancelOutside(): Boolean {
        return mCancelOutside
    }

    fun isKeycodeBack(): Boolean {
        return mKeycodeBack
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an AppCompatActivity.
        mContext = context as AppCompatActivity
        // setDialogStyle runs here, before onCreate, so a subclass can set fields such as
        // mIsFullScreen in time for the style choice.
        setDialogStyle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (mIsFullScreen) {
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogFragmentFullStyle)
        } else {
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogFragmentStyle)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(mCancelOutside)
        dialog.setCancelable(mCancelOutside)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // lazyInit is attempted before initView but runs here only if the lifecycle is already
        // STARTED; otherwise onResume triggers it.
        onVisible()
        initView(view, savedInstanceState)
        isViewInited = true
        initObserver()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = initBinding(inflater,container)
        // The callback receives the inflated view before onViewCreated and initView run.
        mOnDialogCallback?.onCreated(this, view)
        return view
    }

    override fun onDetach() {
        super.onDetach()
        mOnDialogCallback?.onDetached(this)
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied on every start, after the dialog exists, so field changes
        // made between shows take effect.
        initDialog()
    }
    override fun onResume() {
        super.onResume()
        onVisible()
    }

    private fun initDialog() {
        var alertDialog = dialog?.window ?: return
        // Any unknown animation type falls back to the scale style.
        when (mAnimType) {
            SCALE_ANIM_TYPE -> alertDialog.setWindowAnimations(R.style.ScaleAnimStyle)
            IOS_ANIM_TYPE -> alertDialog.setWindowAnimations(R.style.IOSAnimStyle)
            TOP_ANIM_TYPE -> alertDialog.setWindowAnimations(R.style.TopAnimStyle)
            BOTTOM_ANIM_TYPE -> alertDialog.setWindowAnimations(R.style.BottomAnimStyle)
            ZOOM_ANIM_TYPE -> alertDialog.setWindowAnimations(R.style.PageCenterZoomAnimStyle)
            else -> alertDialog.setWindowAnimations(R.style.ScaleAnimStyle)
        }
        val wlp = alertDialog.attributes
        wlp.dimAmount = mDimAmount
        when {
            // Example: rate 0.8 on a 1080-pixel-wide screen gives 864 pixels, while rate 320.7
            // gives 320 pixels because toInt truncates.
            mDialogWidthRate > 0 && mDialogWidthRate <= 1 -> wlp.width =
                (resources.displayMetrics.widthPixels * mDialogWidthRate).roundToInt()
            mDialogWidthRate > 1 ->
                wlp.width = mDialogWidthRate.toInt()
            mDialogWidthRate == 0f ->
                wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            mDialogWidthRate == -1f ->
                wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        when {
            mDialogHeightRate > 0 && mDialogHeightRate <= 1 ->
                wlp.height = (resources.displayMetrics.heightPixels * mDialogHeightRate).roundToInt()
            mDialogHeightRate > 1 -> wlp.height = mDialogHeightRate.toInt()
            mDialogHeightRate == 0f -> wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mDialogHeightRate == -1f -> wlp.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        wlp.gravity = mGravity
        alertDialog.attributes = wlp
        // Clears the window background so that only the content view draws.
        alertDialog.setBackgroundDrawableResource(android.R.color.transparent)
        // Returning true consumes the event, so the back key is swallowed only when mKeycodeBack
        // is false; other keys pass through.
        dialog?.setOnKeyListener { dialog, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK && !mKeycodeBack }
    }


    /**
     * 显示Dialog
     */
    fun showDialogFragment(fragmentManager: FragmentManager?) {
        fragmentManager?.let {
            val transaction = fragmentManager.beginTransaction()
            // The fragment is added under its class name as tag only on the first show; later
            // calls just show it again.
            if (!this.isAdded) {
                transaction.add(this, this.javaClass.name).show(this)
            } else {
                transaction.show(this)
            }
            // commitAllowingStateLoss lets this run after state has been saved, at the cost of the
            // transaction being lost if that state is restored.
            transaction.commitAllowingStateLoss()
        }
    }


    /**
     * 事件的处理方法
     *
     * @param msg 消息实体类
     */
    open fun handleEvent(msg: EventMessage) {

    }



    private fun onVisible() {
        // isLazyInited makes lazyInit run once per instance, even though onViewCreated and every
        // onResume call this method.
        if (lifecycle.currentState == Lifecycle.State.STARTED && !isLazyInited) {
            lazyInit()
            isLazyInited = true
        }
    }
    /**
     * Optional hooks registered through setCallback; onCreated fires from onCreateView and
     * onDetached from onDetach, each receiving the fragment itself.
     */
    interface Callback {
        fun onCreated(dialog: BaseDialogFragment<*>, contentView: View)
        fun onDetached(dialog: BaseDialogFragment<*>)
    }
}
