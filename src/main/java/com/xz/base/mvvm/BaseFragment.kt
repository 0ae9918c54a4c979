/*
 * Gives fragments a view built through reflection. onCreateView hands off to initBinding, which
 * calls the static inflate of the ViewBinding class named in the subclass's generic superclass and
 * keeps the result in binding. When that type argument is not a concrete binding, it inflates
 * layoutId instead. onAttach stores the host as mContext before any of that. Once the view exists,
 * onViewCreated runs onVisible, then initView, then initObserver, and onResume calls onVisible
 * again so lazyInit can run once.
 */
package com.xz.base.mvvm

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import event.EventMessage

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    private var binding : VB? = null
    /**
     * Throws NullPointerException until initBinding has taken the ViewBinding path, so fragments
     * built from layoutId can never use it.
     */
    val mBinding get() = binding!!
    /**
     * Set only after lazyInit returns, so a lazyInit that throws is tried again on the next
     * onVisible.
     */
    private var lazyInitDone = false

    @LayoutRes
    open val layoutId: Int = 0
    lateinit var mContext: AppCompatActivity

    open fun initObserver(){}
    abstract fun initView(view: View, savedInstanceState: Bundle?)
    open fun handleEvent(msg: EventMessage){}
    open fun lazyInit(){}
    open fun showLoading(){}
    open fun dismissLoading(){}
    open fun showNetError(errMsg: String?, errCode: Int?){}
    open fun showSuccess(successMsg: String?){}

    // Inflates the ViewBinding given as the second type argument (the only one of a direct
    // subclass), or falls back to layoutId
    @Suppress("UNCHECKED_CAST")
    fun initBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType){
            // Reads index 1 when the direct superclass has two or more type arguments, otherwise
            // its only one; a non-Class argument fails the cast.
            val vbClass = type.actualTypeArguments[if (type.actualTypeArguments.size > 1) 1 else 0]
            return if (ViewBinding::class.java.isAssignableFrom(vbClass as Class<*>)
                && vbClass != ViewBinding::class.java
            ){
                val method: Method = vbClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
                // inflate(LayoutInflater) does not take the container, so the root is not attached
                // to it here.
                binding = method.invoke(null, inflater) as VB
                mBinding.root
            }else{
                if (layoutId == 0){
                    throw IllegalArgumentException("If you don't use ViewBinding, you need to override method layoutId")
                }
                val rootView = inflater.inflate(layoutId, container, false)
                rootView
            }
        }
        // Reached when the direct superclass carries no type arguments, for example when the
        // fragment extends a non-generic subclass.
        throw IllegalArgumentException("Generic error")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host context is not an AppCompatActivity.
        mContext = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initBinding(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onVisible()
        initView(view, savedInstanceState)
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    // Runs lazyInit only once, the first time the fragment reaches STARTED here
    fun onVisible() {
        // During onResume the lifecycle is still STARTED, because RESUMED is only reached after
        // onResume returns.
        if (lifecycle.currentState == Lifecycle.State.STARTED && !lazyInitDone) {
            lazyInit()
            lazyInitDone = true
        }
    }
}
