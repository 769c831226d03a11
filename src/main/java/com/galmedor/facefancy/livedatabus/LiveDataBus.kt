package com.galmedor.facefancy.livedatabus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * One LiveData per key (see LiveDataConstant): a value set under a key reaches that key's
 * observers, those observing when it is set (an event, such as a photo to merge, is not handed
 * again to a screen that starts observing later).
 */
class LiveDataBus private constructor() {
    private val bus = HashMap<String, MutableLiveData<Any>>()

    @Synchronized
    fun with(key: String): MutableLiveData<Any> = bus.getOrPut(key) { BusLiveData() }

    private class BusLiveData : MutableLiveData<Any>() {
        /**
         * Counts values set, so an observer can skip the value held when it started observing.
         */
        private var version = 0

        override fun setValue(value: Any?) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in Any>) {
            val observedFrom = version
            // For example, if version is 3 when observe is called, the replayed value is dropped
            // and the next set (version 4) is delivered.
            super.observe(owner) { if (version > observedFrom) observer.onChanged(it) }
        }
    }

    companion object {
        private val instance = LiveDataBus()

        fun get(): LiveDataBus = instance
    }
}
