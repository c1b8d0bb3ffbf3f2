package com.obraren.tool.image.api

import android.widget.ImageView
import com.obraren.tool.image.transformation.Transformation

/** A fluent image request: set its source with [load] and its options, then [into] loads it into a view. */
interface ImageApi {
    fun placeholderId(value: Int): ImageApi
    fun placeholder(value: Any?): ImageApi
    fun addTransformation(transformation: Transformation): ImageApi
    fun error(value: Any?): ImageApi
    fun load(value: Any?): ImageApi
    fun size(width: Int, height: Int): ImageApi
    fun into(view: ImageView)
}
