/*
 * A Glide transformation that circle-crops a bitmap and can stroke a ring on top. equals, hashCode
 * and the disk cache key all include both border values, so results with different borders are
 * cached apart.
 */
package com.obraren.tool.image.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Crops to a circle and draws a ring of [borderWidth] px in [borderColor] along its edge. */
class CircleCrop(private val borderWidth: Int, private val borderColor: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        // A borderWidth of 0 or less returns the plain circle crop.
        if (borderWidth > 0) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = borderColor
                strokeWidth = borderWidth.toFloat()
            }
            // A stroke is centred on its path, so the radius is pulled in by half the width to
            // keep the ring inside. For example, a 100x100 circle with border 8 draws at radius
            // 46, covering 42 to 50.
            val radius = minOf(circle.width, circle.height) / 2f
            Canvas(circle).drawCircle(circle.width / 2f, circle.height / 2f, radius - borderWidth / 2f, paint)
        }
        return circle
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$borderWidth,$borderColor".toByteArray(CHARSET))
    }

    override fun equals(other: Any?) =
        other is CircleCrop && other.borderWidth == borderWidth && other.borderColor == borderColor

    override fun hashCode() = ID.hashCode() + borderWidth * 31 + borderColor

    private companion object {
        const val ID = "com.obraren.tool.image.transformation.CircleCrop"
    }
}
