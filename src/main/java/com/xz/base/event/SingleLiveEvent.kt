/*
 * A LiveData that delivers each set or posted value at most once: both setters raise a pending
 * flag, and the observer wrapper clears it atomically before forwarding, so an observer that
 * subscribes later does not receive the old value.
 */
package com.xz.base.event

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)


    override fun postValue(value: T?) {
        pending.set(true)
        super.postValue(value)
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    @MainThread
    fun postNull() {
        postValue(null)
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }
        // Each wrapper competes for the same flag, so with several observers only the first to see
        // a value receives it.
        super.observe(owner) {
            if (pending.compareAndSet(true, false)) {// 每个新值只分发一次
                observer.onChanged(it)
            }
        }
    }
}
