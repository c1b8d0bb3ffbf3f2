package com.quavafen.wallpaper.realpage.details.vm

import android.app.Activity
import androidx.lifecycle.ViewModel

/** The details page's state: the page and the index of the wallpaper it shows. */
class WallpaperViewModel(val activity: Activity, val index: Int) : ViewModel()
