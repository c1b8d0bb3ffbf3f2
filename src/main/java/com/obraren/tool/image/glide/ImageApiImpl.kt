package com.obraren.tool.image.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.u84ecu8716u8197u7f18u8cbbu5ebbu6c74
import com.bumptech.glide.load.resource.bitmap.u8f7fu5bed
import com.bumptech.glide.load.resource.drawable.u7c24u6da6u5699u60c6u525bu90d8u7dc5u9e82u64b1u96d4u70f0u9f9c
import com.obraren.tool.base.ext.SchedulerTransformer
import com.obraren.tool.image.api.ImageApi
import com.obraren.tool.image.transformation.CircleCrop
import com.obraren.tool.image.transformation.Transformation

import kotlin.LazyThreadSafetyMode

import unnamed.CrossFadeFactory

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
    private var fallback: Any? = null
    private var width: Int = 0
    private var height: Int = 0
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

    override fun fallback(value: Any?): ImageApi {
        this.fallback = value
        return this
    }

    override fun size(width: Int, height: Int): ImageApi {
        this.width = width
        this.height = height
        return this
    }

    private fun applyOptions(requestBuilder: GlideRequest<Drawable>): GlideRequest<*> {
        // 渐显动画，未设置时长时使用默认时长
        val options = u7c24u6da6u5699u60c6u525bu90d8u7dc5u9e82u64b1u96d4u70f0u9f9c.匹罪枽眔杍嶬蝪寬(
            CrossFadeFactory.Builder(placeholderId ?: ImageDefaults.instance.fadeDuration())
                .setCrossFadeEnabled(true)
                .build()
        )
        return requestBuilder.transition(options)
    }

    private fun applyError(requestBuilder: GlideRequest<*>): GlideRequest<*> {
        return if (error is Drawable) requestBuilder.error(error as Drawable)
        else if (error is Int) requestBuilder.error(error as Int)
        else ImageDefaults.instance.errorResId()?.let { requestBuilder.error(it) } ?: requestBuilder
    }

    private fun applyPlaceholder(requestBuilder: GlideRequest<*>): GlideRequest<*> {
        return when (placeholderValue) {
            is Int -> if (placeholderValue as Int > 0) requestBuilder.placeholder(placeholderValue as Int) else requestBuilder
            is Drawable -> requestBuilder.placeholder(placeholderValue as Drawable)
            else -> requestBuilder
        }
    }

    private fun applyTransformations(requestBuilder: GlideRequest<*>): GlideRequest<*> {
        val list = mutableListOf<BitmapTransformation>()
        list += u8f7fu5bed()
        if (transformations.isInitialized()) {
            transformations.value.forEach {
                when (it) {
                    is Transformation.Shapes.CircleShape -> {
                        list += CircleCrop(it.borderWidth, it.borderColor)
                    }
                    is Transformation.Shapes.RoundedShape -> {
                        list += u84ecu8716u8197u7f18u8cbbu5ebbu6c74(it.radius)
                    }
                    else -> {}
                }
            }
        }
        return requestBuilder.transform(MultiTransformation(list))
    }

    private fun adaptSize(requestBuilder: GlideRequest<*>): GlideRequest<*> {
        return SchedulerTransformer.withSize(width, height) { width, height ->
            requestBuilder.override(width, height)
        } ?: requestBuilder
    }

    override fun into(view: ImageView) {
        imageView = view
        val requestBuilder = GlideApp.with(view).load(fallback)

        applyTransformations(applyError(applyPlaceholder(applyOptions(requestBuilder))))
            .into(view)
    }
}
