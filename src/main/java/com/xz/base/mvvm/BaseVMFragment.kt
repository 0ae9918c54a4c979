/*
 * Creates the fragment's ViewModel by reflection from the subclass's first type argument when the
 * view is created. It then adds it as a lifecycle observer and binds its uiEvents to the loading,
 * success, error and event handlers, all before the base class's own setup.
 */
package com.xz.base.mvvm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 在BaseFragment的基础上添加ViewModel
 * 用反射创建ViewModel
 */
abstract class BaseVMFragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment<VB>() {

    lateinit var viewModel: VM

    fun createViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            @Suppress("UNCHECKED_CAST")
            val vmClass = type.actualTypeArguments[0] as? Class<VM> ?: BaseViewModel::class.java
            @Suppress("UNCHECKED_CAST")
            viewModel = ViewModelProvider(this).get(vmClass) as VM
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the direct superclass isn't parameterized, viewModel stays unset, so the next two
        // lines would throw.
        createViewModel()
        lifecycle.addObserver(viewModel)
        registerUIEvents()
        // Runs last, so viewModel is ready before the base setup.
        super.onViewCreated(view, savedInstanceState)
    }

    open fun requestData() {
    }

    fun registerUIEvents() {
        viewModel.uiEvents.apply {
            // Tied to viewLifecycleOwner, so the observers stop when the view is destroyed.
            showDialog.observe(viewLifecycleOwner, Observer {
                showLoading()
            })
            dismissDialog.observe(viewLifecycleOwner, Observer {
                // The label makes this call the fragment's dismissLoading rather than a member of
                // the uiEvents receiver.
                this@BaseVMFragment.dismissLoading()
            })
            showSuccess.observe(viewLifecycleOwner, Observer {
                showSuccess(it)
            })
            showNetError.observe(viewLifecycleOwner, Observer {
                showNetError(it.errorMsg, it.errorCode)
            })
            eventMessage.observe(viewLifecycleOwner, Observer {
                handleEvent(it)
            })
        }
    }
}
