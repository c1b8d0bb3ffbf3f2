package com.quavafen.wallpaper.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A wallpaper view type that WallpaperPlayer names; no page shows it yet. */
class LazyWallpaperDisplayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
