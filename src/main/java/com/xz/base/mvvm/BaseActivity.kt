/*
 * Base activity that inflates its view binding by reflection from its generic type argument and
 * then runs a fixed setup sequence inside onCreate: binding, initView, initObserver, initData.
 * Creation, resume and destruction are reported to ActivityObserver. On a resume where the
 * lifecycle reads STARTED, onFirstStart and then lazyInit run, once per instance. Subclasses must
 * supply initView; the other hooks are empty and optional.
 */
package com.xz.base.mvvm

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import event.EventMessage
import observer.ActivityObserver
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<DB : ViewBinding> : AppCompatActivity() {
    @LayoutRes
    private var layoutId: Int = 0
    lateinit var mContext: AppCompatActivity
    lateinit var mBinding: DB
    val binding: DB get() = mBinding
    private var hasInitialized = false
    override fun onCreate(savedInstanceState: Bundle?) {
        mContext = this
        super.onCreate(savedInstanceState)
        ActivityObserver.onActivityCreated(this)
        // The binding is inflated and set as content before initView, so initView can use mBinding
        // or the inflated layout.
        initBinding()
        initView(savedInstanceState)
        initObserver()
        initData()
    }
    override fun onDestroy() {
        super.onDestroy()
        if (currentFocus != null) {// 隐藏软键盘
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                currentFocus!!.windowToken, 0
            )
        }
        ActivityObserver.onActivityDestroyed(this)
    }
    override fun onResume() {
        super.onResume()
        ActivityObserver.onActivityResumed(this)
        // hasInitialized is set only after both hooks run, so they fire at most once per activity
        // instance, and only if the lifecycle reports STARTED at this point.
        if (!hasInitialized&&lifecycle.currentState == Lifecycle.State.STARTED) {
            onFirstStart()
            lazyInit()
            hasInitialized = true
        }
    }
    open fun getLayoutId(): Int {
        return layoutId
    }
    open fun onSetup() {}
    abstract fun initView(savedInstanceState: Bundle?)
    open fun initData() {}
    open fun initObserver() {}
    open fun lazyInit() {}
    open fun showToast(toast: String?) {}
    open fun showError(error: String?,code:Int?) {}
    // 该方法只在第一次页面启动调用
    open fun onFirstStart(){}
    open fun onReady() {
    }
    /**
     * 处理事件消息
     */
    open fun handleMessage(msg: EventMessage) {
    }

    private fun initBinding() {
        val type = javaClass.genericSuperclass
        if (type !is ParameterizedType) throw IllegalArgumentException("Generic error")

        // Each type argument is cast to Class, and first throws if none of them is a ViewBinding
        // type.
        val vbs = type.actualTypeArguments.map { it as Class<*> }
        // 只获取ViewBinding的子类型
        val vbClass = vbs.first { ViewBinding::class.java.isAssignableFrom(it) }

        if (ViewBinding::class.java.isAssignableFrom(vbClass) && vbClass != ViewBinding::class.java) {
            // 创建ViewBinding并设置到当前类的 binding
            val method = vbClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
            // Calls the static inflate(LayoutInflater) method of the binding class with a null
            // receiver; the result is also exposed through binding.
            mBinding = method.invoke(null, layoutInflater) as DB
            setContentView(mBinding.root)
        } else if (getLayoutId() != 0) {
            setContentView(getLayoutId())
        }
    }
}
