package com.obraren.wallpapersdk.service

import android.app.Activity
import unnamed.BooleanCallback

/** A page that hears whether its wallpaper was set: WallpaperManager2 answers an activity that is a [BooleanCallback]. */
interface WallpaperSetCallback : BooleanCallback {
    fun getContext(): Activity
}
