package com.quavafen.wallpaper.utils

import android.content.Context
import android.os.Build
import android.provider.Settings

/** Whether the app may draw over other apps (always before Android 6). */
object OverlayPermissionHelper {
    @JvmStatic
    fun isOverlayGranted(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
}
