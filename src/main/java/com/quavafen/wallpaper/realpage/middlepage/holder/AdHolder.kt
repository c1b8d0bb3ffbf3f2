/*
 * Shows a banner ad inside a RecyclerView item and collapses the item when the ad goes away. bind
 * must run before showAd, because loadAd reads the lateinit adapterData. showAd shows a loading
 * image and hands loadAd to ThreadUtils.postDelayed with a 150 ms delay. loadAd builds an AdWorker
 * for the unit id taken from the data and attaches a listener. The listener shows the ad once it
 * loads and collapses the layout on close or failure. onDetached sets isDetached and destroys the
 * worker, so a delayed load that runs after detaching does nothing.
 */
package com.quavafen.wallpaper.realpage.middlepage.holder

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.databinding.AdapterHolderMiddleAdBinding
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData
import com.tools.base.utils.ToolUtils
import com.xm.ark.adcore.ad.data.result.NativeAd
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.ad.view.style.INativeAdRender
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.utils.DebugConfig
import com.obraren.tool.utils.ThreadUtils
import unnamed.BannerRender

class AdHolder( val binding: AdapterHolderMiddleAdBinding):BasePaperHolder(binding.root){
    /**
     * Replaced on every loadAd that gets past its guards; it is destroyed in onDetached.
     */
    private var adWorker: AdWorker?= null
    /**
     * Cleared by showAd and set by onDetached, and loadAd checks it when the delay has passed.
     */
    private var isDetached:Boolean = false
    private var showTimeMillis: Long = 0L
    private lateinit var adapterData: AdapterData<*>
    /**
     * Collapses the ad layout to zero height with no margins, so the grid cell takes no visible
     * space.
     */
    private fun resetAdHeight(){
        var layoutParams = binding.adLayout.layoutParams
        layoutParams.height = 0
        binding.adLayout.layoutParams = layoutParams
        // The same params object is cast to MarginLayoutParams, which throws if the parent uses
        // plain LayoutParams.
        var marginLayoutParams = binding.adLayout.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams?.setMargins(0,0,0,0)
        binding.adLayout.layoutParams = marginLayoutParams
    }

    fun setAdHeight(height:Int){
        val layoutParams = binding.adLayout.layoutParams
        layoutParams.height = height
        binding.adLayout.layoutParams = layoutParams
    }

    override fun onDetached() {
        super.onDetached()
        isDetached = true
        adWorker?.destroy()
    }

    /**
     * Stores the data whose toString becomes the ad unit id. Debug builds also show the adapter
     * position.
     */
    override fun bind(data: AdapterData<*>) {
        adapterData = data
        if (DebugConfig.isDebug()){
            binding.positionText.visibility = View.VISIBLE
            binding.positionText.text = "" + adapterPosition
        }
    }

    fun showAd() {
        context.let {
            binding.loadingView.visibility = View.VISIBLE
            Glide.with(it).load(ToolUtils.getAdSource()).into(binding.loadingView)
            isDetached = false
            showTimeMillis = System.currentTimeMillis()
            ThreadUtils.postDelayed({
                loadAd(this)
            }, 150)
        }
    }


    companion object {
        private fun createRender(
            holder: AdHolder,
            position: Int,
            context: Context,
            rootView: ViewGroup,
            nativeAd: NativeAd
        ): INativeAdRender {
            // Builds the render from the holder's banner container only.
            return BannerRender(holder.binding.bannerContainer.context, holder.binding.bannerContainer)
        }

        fun collapseAd(holder:AdHolder){
            holder.resetAdHeight()
        }

        /**
         * Static, so the delayed lambda passes in the holder explicitly.
         */
        private fun loadAd(holder:AdHolder){
            if (!holder.isDetached) {
                // A container that already has children is taken as already showing an ad, so a
                // rebound holder does not load a second one.
                if (holder.binding.bannerContainer.childCount > 0) {
                    return
                }
                holder.binding.bannerContainer.removeAllViews()
                var adWorkerParams = AdWorkerParams()
                adWorkerParams.setBannerContainer(holder.binding.bannerContainer)
                adWorkerParams.setCusStyleRenderFactory { position, context, rootView, nativeAd ->
                    createRender(holder, position, context, rootView, nativeAd)
                }
                var adData = holder.adapterData
                // For example, data holding an id value yields that value's toString as the
                // SceneAdRequest unit id.
                var unitId = adData.data.toString()
                holder.adWorker = AdWorker(
                        holder.binding.bannerContainer.context,
                        SceneAdRequest(unitId),
                        adWorkerParams
                )
                holder.adWorker?.let {
                    it.setAdEventListener(object : AdEventListener{
                        // A closed ad collapses the item the same way as a failed one.
                        override fun onAdClosed() {
                            collapseAd(holder)
                        }
                        override fun onAdFailed(msg: String?) {
                            StringDecryptor.decodeText("Dn4AXbwAHlndVWAIhNZJc/ZHoXFtHYIdMNzrIqIIWQl2y+FLV2dsB+rZv2ME2qA1") + unitId
                            collapseAd(holder)
                        }

                        // Shows the ad only while the container is still empty. The container's
                        // context must be an Activity, or the cast throws.
                        override fun onAdLoaded() {
                            if ((holder.binding.bannerContainer.childCount == 0)) {
                                holder.adWorker?.show(holder.binding.bannerContainer.context as Activity)
                            }
                        }

                        override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                            StringDecryptor.decodeText("Dn4AXbwAHlndVWAIhNZJcyxRdRomYPO52175xxLi6g3wVoUdUmGSKYN6xhPg5cVp") + unitId
                            StringDecryptor.decodeText("Dn4AXbwAHlndVWAIhNZJc5Q0Bi7OEXJKfMX7MqHCpbFkqYQirkwsqh/B90xBpFtI") + errorInfo?.toString()
                            collapseAd(holder)
                        }

                        override fun onAdShowed() {
                            StringDecryptor.decodeText("GpVSI+tEZJQdf7wsKTE0OKKbiaT8AVyHVaPEE4+E1GP1c9hchZtYalJjKJ9fm1Xh") + unitId
                            StringDecryptor.decodeText("GpVSI+tEZJQdf7wsKTE0OA85v1oWE49DPCOyQStImcLwvJY81gc8co7KHwxElgZz")
                        }
                    })

                }
                // The load starts only after the listener is attached, so no load callback is
                // missed.
                holder.adWorker?.let {
                    it.load()
                }
            }
        }
    }

}
