/*
 * Attaches a fragment-scoped ViewModel to a dialog fragment each time its view is created, then
 * routes the ViewModel's uiEvents to the loading, success, error and event hooks. The observers
 * are bound to viewLifecycleOwner, so they are dropped with the view and registered again on the
 * next onViewCreated. ViewModelProvider(this) keeps returning the same ViewModel instance across
 * those views.
 */
package com.xz.base.mvvm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseVMDialogFragment<VM : BaseViewModel, VB : ViewBinding> : BaseDialogFragment<VB>() {
    lateinit var viewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        createViewModel()
        // Runs for every new view, but the lifecycle registry ignores an observer that has already
        // been added.
        lifecycle.addObserver(viewModel)
        registerUIEvents()
        super.onViewCreated(view, savedInstanceState)
    }

    open fun requestData(){}

    // Falls back to BaseViewModel when the first type argument is not a plain class
    @Suppress("UNCHECKED_CAST")
    private fun createViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType){
            var tempCls = type.actualTypeArguments[0]
            val cls = if (tempCls is Class<*>) tempCls else null
            cls?:let {
                tempCls = BaseViewModel::class.java
            }
            // Scoped to this fragment, so the instance outlives individual views until the
            // fragment itself is destroyed.
            viewModel = ViewModelProvider(this).get(tempCls as Class<BaseViewModel>) as VM
        }
    }

    private fun registerUIEvents() {
        viewModel.uiEvents.showDialog.observe(viewLifecycleOwner) {
            showLoading()
        }

        viewModel.uiEvents.dismissDialog.observe(viewLifecycleOwner) {
            dismissLoading()
        }

        viewModel.uiEvents.showSuccess.observe(viewLifecycleOwner) {
            showSuccess(it)
        }

        viewModel.uiEvents.showNetError.observe(viewLifecycleOwner) {
            showNetError(it.errorMsg, it.errorCode)
        }

        viewModel.uiEvents.eventMessage.observe(viewLifecycleOwner) {
            handleEvent(it)
        }
    }
}
