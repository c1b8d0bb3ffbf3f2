/*
 * Collects image-loading settings through chained setters that store each value and return the
 * same instance, then builds and starts one Glide request in into. into wraps the request in a
 * fixed order: cross-fade transition, optional size override, placeholder, error image, and
 * finally a transformation chain that always begins with a center crop. Fields keep their values
 * after into, so a reused instance carries earlier settings into the next load.
 */
package com.obraren.tool.image.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.obraren.tool.base.ext.SizeExt
import com.obraren.tool.image.api.ImageApi
import com.obraren.tool.image.transformation.CircleCrop
import com.obraren.tool.image.transformation.Transformation

import kotlin.LazyThreadSafetyMode

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory as CrossFadeFactory

internal class ImageApiImpl : ImageApi {

    private lateinit var imageView: ImageView
    private var placeholderId: Int? = null

    /**
     * 空置状态下的图片，值可以为Int类型的drawable资源ID，或是完成图像Drawable
     */
    private var placeholderValue: Any? = null

    /**
     * 错误状态下的图片，值类型为Int时为drawable资源ID，也可以为Drawable；
     * 都不是时使用默认的错误图片
     */
    private var error: Any? = null

    /**
     * 要加载的数据源
     */
    private var source: Any? = null
    private var width: Int = 0
    private var height: Int = 0
    /**
     * Created without locking, so concurrent addTransformation calls are not guarded;
     * isInitialized lets applyTransformations skip reading the list when nothing was added.
     */
    private val transformations: Lazy<MutableList<Transformation>> = lazy(LazyThreadSafetyMode.NONE) {
        mutableListOf<Transformation>()
    }

    override fun placeholderId(value: Int): ImageApi {
        placeholderId = value
        return this
    }

    override fun placeholder(value: Any?): ImageApi {
        placeholderValue = value
        return this
    }

    override fun addTransformation(transformation: Transformation): ImageApi {
        transformations.value.add(transformation)
        return this
    }

    override fun error(value: Any?): ImageApi {
        error = value
        return this
    }

    override fun load(value: Any?): ImageApi {
        this.source = value
        return this
    }

    override fun size(width: Int, height: Int): ImageApi {
        this.width = width
        this.height = height
        return this
    }

    /**
     * Fade length comes from ImageDefaults, and setCrossFadeEnabled makes the old image fade out
     * while the new one fades in.
     */
    private fun applyOptions(requestBuilder: GlideRequest<Drawable>): GlideRequest<*> {
        // 渐显动画，使用默认时长
        val options = DrawableTransitionOptions.withCrossFade(
            CrossFadeFactory.Builder(ImageDefaults.instance.fadeDuration())
                .setCrossFadeEnabled(true)
                .build()
        )
        return requestBuilder.transition(options)
    }

    private fun applyError(requestBuilder: GlideRequest<*>): GlideRequest<*> {
        // A Drawable is checked first, then an Int resource ID; anything else, including null,
        // falls back to the default error resource, and the builder is returned unchanged when
        // that default is null.
        return if (error is Drawable) requestBuilder.error(error as Drawable)
        else if (error is Int) requestBuilder.error(error as Int)
        else ImageDefaults.instance.errorResId()?.let { requestBuilder.error(it) } ?: requestBuilder
    }

    private fun applyPlaceholder(requestBuilder: GlideRequest<*>): GlideRequest<*> {
        // A value set through placeholder wins over placeholderId; an Int of 0 or below is
        // ignored, so placeholderId(0) with no other value gives no placeholder.
        val placeholderValue = placeholderValue ?: placeholderId
        return when (placeholderValue) {
            is Int -> if (placeholderValue > 0) requestBuilder.placeholder(placeholderValue) else requestBuilder
            is Drawable -> requestBuilder.placeholder(placeholderValue)
            else -> requestBuilder
        }
    }

    private fun applyTransformations(requestBuilder: GlideRequest<*>): GlideRequest<*> {
        val list = mutableListOf<BitmapTransformation>()
        // CenterCrop goes first so shape transformations act on the cropped bitmap; for example,
        // adding one CircleShape yields [CenterCrop, CircleCrop], and other Transformation kinds
        // add nothing.
        list += CenterCrop()
        if (transformations.isInitialized()) {
            transformations.value.forEach {
                when (it) {
                    is Transformation.Shapes.CircleShape -> {
                        list += CircleCrop(it.borderWidth, it.borderColor)
                    }
                    is Transformation.Shapes.RoundedShape -> {
                        list += RoundedCorners(it.radius)
                    }
                    else -> {}
                }
            }
        }
        // MultiTransformation applies the list in order, so the crop always runs before any
        // rounding or circle.
        return requestBuilder.transform(MultiTransformation(list))
    }

    private fun adaptSize(requestBuilder: GlideRequest<*>): GlideRequest<*> {
        // The override is applied only when withSize returns a non-null builder; a null result
        // leaves the request at its default size.
        return SizeExt.withSize(width, height) { width, height ->
            requestBuilder.override(width, height)
        } ?: requestBuilder
    }

    override fun into(view: ImageView) {
        imageView = view
        val requestBuilder = GlideApp.with(view).load(source)

        // The calls run from the inside out: applyOptions first and applyTransformations last,
        // each one receiving the builder returned by the step before it.
        applyTransformations(applyError(applyPlaceholder(adaptSize(applyOptions(requestBuilder)))))
            .into(view)
    }
}
