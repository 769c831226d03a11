package com.galmedor.facefancy.livedatabus

import androidx.lifecycle.MutableLiveData

/**
 * One LiveData per key (see LiveDataConstant): a value set under a key reaches that key's
 * observers.
 */
class LiveDataBus private constructor() {
    private val bus = HashMap<String, MutableLiveData<Any>>()

    @Synchronized
    fun with(key: String): MutableLiveData<Any> = bus.getOrPut(key) { MutableLiveData() }

    companion object {
        private val instance = LiveDataBus()

        fun get(): LiveDataBus = instance
    }
}
