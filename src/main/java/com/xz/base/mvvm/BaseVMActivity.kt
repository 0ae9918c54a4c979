/*
 * Creates the activity's ViewModel from the first type argument of its generic superclass, adds it
 * as a lifecycle observer and maps its uiEvents LiveData onto the activity's handlers. All of this
 * happens before super.onCreate runs. The observers use the activity as owner, so they stay until
 * the activity is destroyed.
 */
package com.xz.base.mvvm

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseVMActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VB>() {
    lateinit var viewModel : VM

    override fun onCreate(savedInstanceState: Bundle?) {
        createViewModel()
        // If createViewModel found no type arguments, viewModel is still unset and this line
        // throws UninitializedPropertyAccessException.
        lifecycle.addObserver(viewModel)
        registerUIEvents()
        super.onCreate(savedInstanceState)
    }

    open fun initData2(){}

    // The ViewModel class is the first type argument of the subclass's superclass
    @Suppress("UNCHECKED_CAST")
    fun createViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType){
            val tempCls = type.actualTypeArguments[0]
            // Unchecked: a type argument that is not a Class, such as a type variable, throws
            // ClassCastException here.
            val cls = tempCls as Class<VM>
            viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(cls)
        }
    }

    fun registerUIEvents() {
        viewModel.uiEvents.showDialog.observe(this@BaseVMActivity) {
            onReady()
        }

        viewModel.uiEvents.dismissDialog.observe(this@BaseVMActivity) {
            onSetup()
        }

        viewModel.uiEvents.showSuccess.observe(this@BaseVMActivity) {
            showToast(it)
        }

        viewModel.uiEvents.showNetError.observe(this@BaseVMActivity) {
            showError(it.errorMsg, it.errorCode)
        }

        viewModel.uiEvents.eventMessage.observe(this@BaseVMActivity) {
            handleMessage(it)
        }
    }
}
