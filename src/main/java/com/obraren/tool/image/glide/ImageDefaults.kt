package com.obraren.tool.image.glide

import com.quavafen.wallpaper.R

/** Defaults of an image request: the cross-fade time and the image shown when loading fails. */
class ImageDefaults private constructor() {
    fun fadeDuration(): Int = 300

    fun errorResId(): Int? = R.drawable.image_load_error

    companion object {
        @JvmStatic
        val instance = ImageDefaults()
    }
}
