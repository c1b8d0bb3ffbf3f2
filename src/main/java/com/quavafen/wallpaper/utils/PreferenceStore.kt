package com.quavafen.wallpaper.utils

import android.content.Context
import com.xm.ark.adcore.core.ContextHolder

/** The wallpaper pages' stored choices. */
object PreferenceStore {
    /** The type of the wallpaper being unlocked (0 once the unlock is under way). */
    @JvmStatic
    fun setType(type: Int) {
        ContextHolder.getContext().getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE)
            .edit().putInt("type", type).apply()
    }
}
