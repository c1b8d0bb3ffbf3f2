package com.quavafen.wallpaper.utils

import com.blankj.utilcode.util.ActivityUtils
import com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.ContextHolder
import com.xm.ark.base.common.ad.SceneAdRequest

/** Loads the ad that goes with a wallpaper (its position: the record's type); shows it on the top page when asked. */
class AdLoader private constructor() {
    /** Loads the ad for [record]; [show] shows it once loaded; [done] runs when the ad failed, was closed, or loaded unshown. */
    fun loadAd(record: RecordsBean, show: Boolean, done: () -> Unit) {
        val worker = AdWorker(ContextHolder.getContext(), SceneAdRequest(record.type.toString()), null)
        worker.setAdEventListener(object : AdEventListener {
            override fun onAdLoaded() {
                val top = ActivityUtils.getTopActivity()
                if (show && top != null) worker.show(top) else done()
            }

            override fun onAdFailed(msg: String?) = done()

            override fun onAdClosed() = done()
        })
        worker.load()
    }

    companion object {
        private val instance = AdLoader()

        @JvmStatic
        fun getInstance(): AdLoader = instance
    }
}
