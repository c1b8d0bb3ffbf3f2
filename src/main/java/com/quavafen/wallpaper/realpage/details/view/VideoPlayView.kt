package com.quavafen.wallpaper.realpage.details.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Minimal stand-in under the name that issue [G] writes in full (the local video player); only its type is used here. */
class VideoPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
