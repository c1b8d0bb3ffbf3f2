/*
 * Ties wallpaper detail actions to an activity: the storage permission check, downloading, setting
 * the system wallpaper, and a load request whose reply says whether an ad is needed. Callers run
 * initialize first, which registers the lifecycle observer and stores the source type and ad
 * position that setting and the permission dialog later read. Each public entry point writes the
 * chosen record into currentWallpaper, and the private helpers read that shared field instead of
 * taking a parameter, so whichever record is there when a callback fires is the one acted on.
 * Selecting a wallpaper leads through the permission check to a download, a prompt dialog and a
 * report.
 */
package com.quavafen.wallpaper.realpage.details.control

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.rn.io.utils.PrefsUtil
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.model.WallpaperOperateModel
import com.quavafen.wallpaper.realpage.details.vm.WallpaperViewModel
import com.quavafen.wallpaper.realpage.dialog.AdAskDialog
import com.quavafen.wallpaper.realpage.mine.MineViewModel
import com.quavafen.wallpaper.utils.AdLoader
import com.quavafen.wallpaper.utils.CallbackRunner
import com.quavafen.wallpaper.utils.StatsTracker
import com.quavafen.wallpaper.utils.WallpaperManager2
import com.quavafen.wallpaper.view.ErrorLogger
import com.tools.base.utils.EventLogger
import com.obraren.tool.network.response.IResponse
import java.io.File
import unnamed.ActivityState
import unnamed.BooleanCallback
import unnamed.DeviceIdProvider
import unnamed.DownloadCallback

/**
 * 壁纸控制器
 * 负责管理壁纸加载、权限处理、下载和设置功能
 */
class WallpaperController(
    val activity: AppCompatActivity
) : LifecycleObserver {
    /**
     * Created in initialize and null until then.
     */
    private var wallpaperViewModel: WallpaperViewModel? = null
    /**
     * Shared state for every action below; selectWallpaper, loadWallpaper, downloadWallpaper and
     * setWallpaperAndApply overwrite it before acting.
     */
    var currentWallpaper: WallPaperSourceBean.RecordsBean? = null

    // 状态标记
    var isNeedRefresh = false
    var isDialogShown = false
    private var lastRequestTime = 0L
    private var timestamp = 0L
    private var wallpaperId = -100L
    /**
     * Passed to both WallpaperManager2 setting calls; stays 1 unless initialize supplies another
     * value.
     */
    private var sourceType = 1
    private var categoryId = -1
    private var adPosition = -1
    var isMarked = false
    var isNeedRefreshOnResume = false

    private val adController by lazy { AdController(activity, null) }
    private val mineViewModel = MineViewModel()
    /**
     * Lazy, so adPosition is read on first use: if a permission dialog is needed before
     * initialize, the handler keeps -1, and later initialize calls never rebuild it.
     */
    private val dialogShowHandler by lazy { DetailsActionController(activity, adPosition) }

    /**
     * 处理生命周期 - 暂停
     */
    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
    }

    /**
     * 处理生命周期 - 恢复
     */
    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // Only runs once initialize has added this observer; with the flag false a resume does
        // nothing.
        if (isNeedRefreshOnResume) {
            mineViewModel.refresh()
        }
    }

    /**
     * 设置壁纸并应用
     */
    private fun setWallpaperByType() {
        // Tracked before the type check, so it is logged even when currentWallpaper is null or its
        // type is neither 1 nor 2 and nothing gets set.
        StatsTracker.trackEvent()

        when (currentWallpaper?.type) {
            1 -> {
                // Static type: passes the activity status and maps isAutoSet to the last argument,
                // 1 when on and 0 when off.
                WallpaperManager2.getInstance()
                    .setWallpaper(
                        activity,
                        currentWallpaper,
                        ActivityState.getStatus(activity),
                        sourceType,
                        null,
                        false,
                        1,
                        if (ActivityState.isAutoSet(activity)) 1 else 0
                    )
            }

            // Type 2 uses setByType with mode 3 and needs neither status nor the auto-set flag.
            2 -> {
                // 动态壁纸直接设置
                WallpaperManager2.getInstance()
                    .setByType(
                        activity, currentWallpaper, sourceType, null, false,
                        3
                    )
            }
        }
    }

    /**
     * Downloads currentWallpaper; success shows a prompt and reports the download, failure only
     * tracks and logs.
     */
    private fun downloadAndShow() {
        WallpaperManager2.getInstance()
            .download(currentWallpaper, object : DownloadCallback {
                override fun onSuccess(wallPaperSourceBean: WallPaperSourceBean.RecordsBean?, file: File?) {
                    StatsTracker.trackEvent()
                    // The top activity can differ from this controller's activity, since the
                    // download may finish after navigation; the dialog is attached only to a live
                    // AppCompatActivity.
                    val currentActivity = ActivityUtils.getTopActivity()
                    if (currentActivity != null && !currentActivity.isDestroyed && !currentActivity.isFinishing) {
                        if (currentActivity is AppCompatActivity) {
                            val askDialog = AdAskDialog(
                                currentActivity,
                                StringDecryptor.decodeText(""),
                                ""
                            )

                            // The fourth text depends on type: type 2 takes the first branch, any
                            // other type the second.
                            askDialog.setupDialog(
                                5,
                                StringDecryptor.decodeText(""),
                                StringDecryptor.decodeText(""),
                                StringDecryptor.decodeText(
                                    if (currentWallpaper?.type == 2) "" else ""
                                ), ""
                            )
                            askDialog.show()
                        }
                    }

                    // Reported whether or not a dialog was shown, using the record current when
                    // the callback fires rather than the callback's own bean.
                    currentWallpaper?.let {
                        WallpaperOperateModel.report(
                            it.id, it.type,
                            DeviceIdProvider.getDeviceId(), null
                        )
                    }
                }

                override fun fail() {
                    StatsTracker.trackEvent()
                    ErrorLogger.logError(StringDecryptor.decodeText(""))
                }
            }, false, WallpaperManager2.downloadType.toInt())
    }

    /**
     * 选择壁纸
     */
    fun selectWallpaper(wallpaper: WallPaperSourceBean.RecordsBean) {
        // Stored first because downloadAndShow reads currentWallpaper, possibly later from inside
        // a permission callback.
        currentWallpaper = wallpaper
        // 触发权限检查
        checkPermissionAndDownload()
    }

    /**
     * 初始化控制器
     */
    fun initialize(
        wallpaperId: Long,
        sourceType: Int,
        categoryId: Int,
        adPosition: Int,
    ) {
        activity.lifecycle.addObserver(this)
        wallpaperViewModel = WallpaperViewModel(activity, 0)
        // setWallpaperByType reads sourceType at call time, but adPosition only reaches
        // dialogShowHandler if that lazy value has not been created yet.
        this.wallpaperId = wallpaperId
        this.sourceType = sourceType
        this.categoryId = categoryId
        this.adPosition = adPosition
    }

    /**
     * 加载壁纸详情
     */
    fun loadWallpaper(
        wallpaper: WallPaperSourceBean.RecordsBean,
        justDownload: Boolean, callback: BooleanCallback
    ) {
        currentWallpaper = wallpaper
        // justDownload is forwarded with the record's id, type and device id; the caller hears
        // back only through callback.
        WallpaperOperateModel.load(
            wallpaper.id,
            wallpaper.type,
            DeviceIdProvider.getDeviceId(),
            justDownload,
            object : IResponse<JSONObject> {
                // callback is not invoked here, so a caller waiting on it gets no result on
                // failure.
                override fun onFailure(code: String?, msg: String?) {
                    ErrorLogger.logError(StringDecryptor.decodeText(""))
                }

                override fun onSuccess(data: JSONObject) {
                    // The flag goes to the caller before the ad preload for the same record
                    // starts, so the caller's decision does not wait on ad loading.
                    val needAd: Boolean = data.getBoolean(StringDecryptor.decodeText(""))
                    callback.onResult(needAd)
                    AdLoader.getInstance().loadAd(wallpaper, false) {}
                }
            }
        )
    }

    /**
     * 检查权限并处理下载
     */
    fun checkPermissionAndDownload() {
        // Three paths: permission already granted downloads at once; a stored value above zero
        // means it was asked before and shows the guide dialog; otherwise the system request runs.
        if (ContextCompat.checkSelfPermission(
                activity,
                StringDecryptor.decodeText("")
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            downloadAndShow()
        } else {
            val lastDeniedTime = PrefsUtil.getLong(StringDecryptor.decodeText(""))
            if (lastDeniedTime > 0) {
                // 之前请求过权限，显示权限引导
                dialogShowHandler.showPermissionDialog()
            } else {
                // 首次请求权限
                EventLogger.logEvent(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
                CallbackRunner.requestPermission(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        // Granted and denied both call markAsked before acting, so the request is
                        // recorded whichever way the user answers.
                        PrefsUtil.markAsked(StringDecryptor.decodeText(""))
                        downloadAndShow()
                        EventLogger.logEvent(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
                    }

                    override fun onDenied() {
                        PrefsUtil.markAsked(StringDecryptor.decodeText(""))
                        // A denial goes straight to the guide dialog instead of silently dropping
                        // the download.
                        dialogShowHandler.showPermissionDialog()
                        EventLogger.logEvent(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
                    }
                })
            }
        }
    }

    /**
     * 应用壁纸（设置到系统）
     */
    fun applyWallpaper() {
        // Public wrapper so outside callers can reach the private type-based setter for the
        // current record.
        setWallpaperByType()
    }

    /**
     * 下载壁纸并设置
     */
    fun downloadWallpaper(
        wallpaper: WallPaperSourceBean.RecordsBean,
    ) {
        currentWallpaper = wallpaper
        // currentWallpaper has already been overwritten even when this early return fires; the
        // download call that follows passes the activity position, not sourceType.
        if (activity.isDestroyed || activity.isFinishing) return

        // 使用WallpaperManager2的单例实例及其downloadAndSetWallpaper方法
        WallpaperManager2.getInstance().downloadAndSetWallpaper(
            activity,
            wallpaper,
            ActivityState.getPosition(activity),
            null
        )
    }

    /**
     * 设置壁纸并应用
     */
    fun setWallpaperAndApply(
        wallpaper: WallPaperSourceBean.RecordsBean,
    ) {
        // Unlike selectWallpaper, this skips the permission check and download and sets the record
        // straight away.
        currentWallpaper = wallpaper
        applyWallpaper()
    }
}
