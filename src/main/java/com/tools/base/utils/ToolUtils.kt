package com.tools.base.utils

import com.quavafen.wallpaper.R

/** Glide models of the app's shared pictures. */
object ToolUtils {
    /** What an ad row shows while its ad loads. */
    fun getAdSource(): Int = R.drawable.tools_ad_loading
}

/** The picture a wallpaper cover shows while it loads, and when it fails. */
fun placeholder(): Int = R.drawable.tools_placeholder
