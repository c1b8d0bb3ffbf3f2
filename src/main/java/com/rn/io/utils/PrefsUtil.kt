package com.rn.io.utils

import android.content.Context
import com.xm.ark.adcore.core.ContextHolder

/** When a permission was last asked for, by key: 0 until it has been asked once. */
object PrefsUtil {
    private val prefs
        get() = ContextHolder.getContext().getSharedPreferences("permission_asks", Context.MODE_PRIVATE)

    @JvmStatic
    fun getLong(key: String): Long = prefs.getLong(key, 0L)

    @JvmStatic
    fun markAsked(key: String) {
        prefs.edit().putLong(key, System.currentTimeMillis()).apply()
    }
}
