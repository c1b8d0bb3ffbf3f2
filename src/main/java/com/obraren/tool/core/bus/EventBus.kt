package com.obraren.tool.core.bus

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Events by key, delivered on the main thread to observers while their owner is active.
 * observe/observeInt see only what is posted after they start; observeSticky also gets the last value.
 */
object EventBus {
    private class Event(val value: Any?, val seq: Long)

    private val channels = HashMap<String, MutableLiveData<Event>>()
    private var seq = 0L

    private fun channel(key: String) = synchronized(channels) { channels.getOrPut(key) { MutableLiveData() } }

    @JvmStatic
    fun post(key: String, value: Any?) {
        val event = synchronized(channels) { Event(value, ++seq) }
        if (Looper.myLooper() == Looper.getMainLooper()) channel(key).value = event else channel(key).postValue(event)
    }

    private fun listen(key: String, owner: LifecycleOwner, sticky: Boolean, deliver: (Any?) -> Unit) {
        val channel = channel(key)
        val after = if (sticky) 0L else channel.value?.seq ?: 0L
        channel.observe(owner) { if (it.seq > after) deliver(it.value) }
    }

    @JvmStatic
    fun observe(key: String, owner: LifecycleOwner, callback: (String?) -> Unit) =
        listen(key, owner, false) { if (it is String?) callback(it) }

    @JvmStatic
    fun observeInt(key: String, owner: LifecycleOwner, callback: (Int?) -> Unit) =
        listen(key, owner, false) { if (it is Int?) callback(it) }

    @JvmStatic
    fun observeSticky(key: String, owner: LifecycleOwner, callback: (Int?) -> Unit) =
        listen(key, owner, true) { if (it is Int?) callback(it) }
}
