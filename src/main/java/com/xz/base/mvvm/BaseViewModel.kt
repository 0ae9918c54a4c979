/*
 * Base view model that turns UI requests into events on a UIEvents holder, which a screen observes
 * to show or hide a loading dialog, report success or show a network error. The UiActions
 * overrides only post values, and nothing here draws UI. The launch helpers start coroutines in
 * viewModelScope, on its default dispatcher or on Dispatchers.IO. The two IO variants with
 * handlers log uncaught failures under the OkHttp tag and post a network error with null code and
 * message, one of them calling a caller callback first.
 */
package com.xz.base.mvvm

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.xz.base.event.SingleLiveEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.ErrorInfo2
import event.EventMessage

open class BaseViewModel : ViewModel(), UiActions, DefaultLifecycleObserver {
    /**
     * 自定义的的事件
     */
    val uiEvents: UIEvents by lazy { UIEvents() }

    /**
     * There is one holder per view model, and each event inside is built on first access.
     */
    inner class UIEvents {
        val showDialog: SingleLiveEvent<String> by lazy { SingleLiveEvent() }//显示加载dialog
        val dismissDialog: SingleLiveEvent<Void?> by lazy { SingleLiveEvent() }           //隐藏加载dialog
        val showSuccess: SingleLiveEvent<String> by lazy { SingleLiveEvent() }  //请求成功回调
        val showNetError: SingleLiveEvent<ErrorInfo2> by lazy {
            SingleLiveEvent<ErrorInfo2>()
        }  //网络请求错误
        val eventMessage: SingleLiveEvent<EventMessage> by lazy { SingleLiveEvent<EventMessage>() }
    }

    override fun dismissDialog() {
        uiEvents.dismissDialog.postNull()
    }

    override fun showSuccess(msg: String?) {
        uiEvents.showSuccess.postValue(msg)
    }

    override fun showDialog(text: String) {
        uiEvents.showDialog.postValue(text)
    }

    override fun showNetError(msg: String?, code: Int?) {
        // Code and message both stay null when called with the defaults, as both exception
        // handlers do.
        uiEvents.showNetError.postValue(ErrorInfo2(errorCode = code, errorMsg = msg))
    }

    /**
     * 启动协程
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        // Uses viewModelScope's main dispatcher and is cancelled when the view model is cleared,
        // and failures in the block are not caught here.
        return viewModelScope.launch {
            block()
        }
    }

    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch (Dispatchers.IO) {
            block()
        }
    }

    /**
     * 启动协程异常处理
     */
    fun launchIOCatch(block: suspend CoroutineScope.() -> Unit, handleError:(code:Int)->Unit): Job {
        // The handler sees only uncaught failures of this root coroutine, not cancellation.
        return viewModelScope.launch(Dispatchers.IO+HandleErrorExceptionHandler(handleError,this@BaseViewModel)) {
            block()
        }
    }

    /**
     * 启动协程异常处理
     */
    fun launchIOEx(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch(Dispatchers.IO+ShowNetErrorExceptionHandler(this@BaseViewModel)) {
            block()
        }
    }

    private class HandleErrorExceptionHandler(
        private val handleError:(code:Int)->Unit,
        private val model: BaseViewModel,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Runs on the failing coroutine's thread, an IO worker here, so handleError gets the fixed
         * code 10000 off the main thread.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("OkHttp", "Coroutine exception handler: \n" + exception)
            handleError(10000)
            model.showNetError()
        }
    }
    private class ShowNetErrorExceptionHandler(
        private val model: BaseViewModel,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Like the handler above, but with no caller callback.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("OkHttp", "Coroutine exception handler: \n" + exception)
            model.showNetError()
        }
    }
}
