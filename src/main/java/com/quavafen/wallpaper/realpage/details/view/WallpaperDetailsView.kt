package com.quavafen.wallpaper.realpage.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A wallpaper view type that WallpaperPlayer names; no page shows it yet. */
class WallpaperDetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
