package com.quavafen.wallpaper.utils

import android.Manifest
import com.blankj.utilcode.util.PermissionUtils

/** Asks for the storage permission and reports the outcome on the callback. */
object CallbackRunner {
    @JvmStatic
    fun requestPermission(callback: PermissionUtils.SimpleCallback) {
        PermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .callback(callback)
            .request()
    }
}
