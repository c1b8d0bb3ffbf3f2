/*
 * A thin wrapper over one private SharedPreferences file named "quota". Writes use apply, so they
 * reach disk asynchronously but are visible to later reads at once.
 */
package com.obraren.tool.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils
import com.xm.ark.adcore.core.ContextHolder

/** The app's small key-value store (SharedPreferences). */
object QuotaUtils {
    /**
     * Looked up again on each access, from ContextHolder's context with the Utils application as
     * fallback.
     */
    private val prefs: SharedPreferences
        get() = (ContextHolder.getContext() ?: Utils.getApp()).getSharedPreferences("quota", Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /**
     * A key that was never set reads as 0.
     */
    @JvmStatic
    fun getInt(key: String): Int = prefs.getInt(key, 0)

    /** Stores a count of uses under [key]. */
    @JvmStatic
    fun recordUsage(key: String, count: Int) = prefs.edit().putInt(key, count).apply()
}
