package com.quavafen.wallpaper.realpage.details.control

import androidx.appcompat.app.AppCompatActivity
import com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.quavafen.wallpaper.view.ErrorLogger
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.IAdListener
import com.xm.ark.base.common.ad.SceneAdRequest
import unnamed.ChoiceListener

/**
 * Plays the unlock ads of the details page and reports how each ended on a [ChoiceListener]: first, watched to
 * the reward; second, not had, not shown or not watched to the end.
 */
class AdController(private val activity: AppCompatActivity, private val params: AdWorkerParams?) {
    /** Plays the unlock ad of [scene]. */
    fun setNeedRefreshOnResume(scene: String, listener: ChoiceListener) {
        var rewarded = false
        var worker: AdWorker? = null
        val ended = { choice: (Int) -> Unit ->
            worker?.destroy()
            choice(0)
        }
        worker = AdWorker(activity, SceneAdRequest(scene), params, object : IAdListener {
            override fun onAdLoaded() {
                if (!activity.isFinishing && !activity.isDestroyed) worker?.show(activity)
            }

            override fun onAdFailed(errorMsg: String?) {
                ErrorLogger.logError("unlock ad $scene: $errorMsg")
                ended(listener::onSecondChoice)
            }

            override fun onAdShowFailed() = ended(listener::onSecondChoice)

            override fun onRewardFinish() {
                rewarded = true
            }

            override fun onAdClosed() = ended(if (rewarded) listener::onFirstChoice else listener::onSecondChoice)

            override fun onAdClicked() {}
            override fun onAdShowed() {}
            override fun onSkippedVideo() {}
            override fun onStimulateSuccess() {}
            override fun onVideoFinish() {}
        })
        worker.load()
    }

    /** Plays the unlock ad for downloading [record] (the scene is the record's type). */
    fun downloadWallpaper(record: RecordsBean?, listener: ChoiceListener) {
        setNeedRefreshOnResume(record?.type?.toString().orEmpty(), listener)
    }
}
