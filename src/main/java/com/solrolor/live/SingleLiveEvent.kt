package com.solrolor.live

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events such as navigation: each value set is delivered once, to one
 * observer, and not again after a configuration change.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    companion object {
        /**
         * Fires an event that carries no data.
         */
        fun SingleLiveEvent<Unit>.callNotifyUnit() {
            value = Unit
        }

        fun SingleLiveEvent<Any>.callNotifyAny() {
            value = Any()
        }

        @JvmName("notifyUnit")
        fun callNotifyUnit(event: SingleLiveEvent<Unit>) = event.callNotifyUnit()

        @JvmName("notifyAny")
        fun callNotifyAny(event: SingleLiveEvent<Any>) = event.callNotifyAny()
    }
}
