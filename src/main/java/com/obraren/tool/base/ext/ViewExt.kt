package com.obraren.tool.base.ext

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.xm.ark.adcore.utils.graphics.PxUtils

/**
 * A rounded shape background: a left-to-right gradient from [startColor] to [endColor], corner
 * [radius] in dp, and a [strokeWidth] dp border in [strokeColor] (colours as Color.parseColor reads them).
 */
fun View.applyStyle(startColor: String, endColor: String, radius: String, strokeColor: String, strokeWidth: String) {
    val shape = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
    )
    shape.cornerRadius = PxUtils.dip2px(radius.toFloat()).toFloat()
    shape.setStroke(PxUtils.dip2px(strokeWidth.toFloat()), Color.parseColor(strokeColor))
    background = shape
}

fun View.gone() {
    visibility = View.GONE
}

fun Float.dpToPx(): Int = PxUtils.dip2px(this)

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }
