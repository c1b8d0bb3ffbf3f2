/*
 * Shows a locally stored wallpaper, previews it, and lets the user save and then apply it. The
 * record and page type arrive through routing injection, and onPrepare adjusts the record type for
 * page type 1024. initView styles the page, starts the preview through loadWallpaper and wires the
 * buttons. Saving checks the file size, then after a random delay swaps the save button for the
 * apply or set-as button. Applying either goes through the overlay-permission path to
 * downloadWallpaper or calls setWallpaperAndApply directly, and a successful result from onResult
 * or onActivityResult opens the ad prompt dialog.
 */
package com.quavafen.wallpaper.realpage.local

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.databinding.ActivityLocalWallpaperBinding
import com.quavafen.wallpaper.realpage.details.control.WallpaperController
import com.quavafen.wallpaper.realpage.details.view.VideoPlayView
import com.quavafen.wallpaper.realpage.dialog.AdAskDialog
import com.quavafen.wallpaper.realpage.dialog.GuidePermissionOpenDialog
import com.quavafen.wallpaper.utils.OverlayPermissionHelper
import com.quavafen.wallpaper.utils.StatsTracker
import com.quavafen.wallpaper.view.ErrorLogger
import com.tools.base.utils.AppUtils
import com.tools.base.utils.EventLogger
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.base.ext.applyStyle
import com.obraren.tool.utils.DelayUtils
import com.obraren.tool.utils.QuotaUtils
import com.obraren.tool.utils.StatusBarUtils
import com.obraren.wallpapersdk.service.WallpaperSetCallback
import java.io.File
import kotlin.random.Random
import unnamed.ConfigStore

@Route(path = "/wallpaper/localSet")
class LocalWallpaperActivity : AbstractActivity<ActivityLocalWallpaperBinding>(),
    WallpaperSetCallback {
    
    /**
     * Views cached by id for findCachedView; entries are removed only by clearFindViewByIdCache.
     */
    val viewCache = mutableMapOf<Int, View>()
    
    /**
     * Built with this activity, which also implements WallpaperSetCallback and so can receive
     * onResult.
     */
    private val controller = WallpaperController(this)
    /**
     * Assigned in initView, so onPause, onResume and onDestroy rely on initView having run first.
     */
    private lateinit var videoView: VideoPlayView
    /**
     * Stays null until initGuideDialog runs; checkPermissionAndApply treats null as needing no
     * permission check.
     */
    private var guidePermissionDialog: GuidePermissionOpenDialog? = null
    
    @Autowired
    @JvmField
    var wallpaperRecord: WallPaperSourceBean.RecordsBean? = null
    
    /**
     * 2 selects the video-cover preview and the extra 20 MB limit, 1024 (wallpaperRequestCode)
     * selects the set-as button and the overlay-permission path, and any other value uses the
     * image preview and applyButton.
     */
    @Autowired
    @JvmField
    var pageType: Int = 1
    
    val FIRST_REQUEST_CODE = 1000
    val SECOND_REQUEST_CODE = 1002
    val THIRD_REQUEST_CODE = 100
    private val codeValue = 8888
    /**
     * Used both as a pageType marker and as the request code that onActivityResult ignores.
     */
    private val wallpaperRequestCode = 1024
    
    /**
     * nextInt(3, 7) excludes 7, so the save delay is 3 to 6 seconds, picked once per activity
     * instance and reused for every click.
     */
    private var delaySeconds: Int = Random(System.currentTimeMillis()).nextInt(3,7)

    fun getCodeValue(): Int {
        return codeValue
    }
    
    override fun onPrepare() {
        // Forcing type 1 here makes showAdAskDialog choose style 1 and its default title for these
        // pages.
        if (pageType == wallpaperRequestCode) {
            wallpaperRecord?.let { it.type = 1 }
        }
    }
    
    override fun initView() {
        // 设置状态栏
        StatusBarUtils.setLightMode(this, false)
        
        // The nature back icon is used only when the app is not in its default style and the
        // stored config asks for nature style.
        if(!AppUtils.isDefaultStyle() && ConfigStore.isNatureStyle()){
            binding.backView.setImageResource(R.drawable.ic_sys_back_nature)
        }
        
        // The style checks run in order and only the first match is applied; when none matches,
        // the layout's own button look stays.
        if (AppUtils.isStyleA()) {
            binding.saveButton.applyStyle(StringDecryptor.decodeText(""),StringDecryptor.decodeText(""),StringDecryptor.decodeText(""),StringDecryptor.decodeText(""),StringDecryptor.decodeText(""))
            binding.saveButton.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
        } else if (AppUtils.isStyleB()) {
            binding.saveButton.applyStyle(StringDecryptor.decodeText(""),StringDecryptor.decodeText(""),StringDecryptor.decodeText(""),StringDecryptor.decodeText(""),StringDecryptor.decodeText(""))
            binding.saveButton.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
            binding.backgroundView.setBackgroundColor(Color.parseColor(StringDecryptor.decodeText("")))
        } else if (AppUtils.isStyleC()) {
            binding.saveButton.applyStyle(StringDecryptor.decodeText(""),StringDecryptor.decodeText(""),StringDecryptor.decodeText(""),StringDecryptor.decodeText(""),StringDecryptor.decodeText(""))
            binding.saveButton.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
            binding.backgroundView.setBackgroundColor(Color.parseColor(StringDecryptor.decodeText("")))
        } else if (AppUtils.isStyleD()) {
            binding.saveButton.applyStyle(StringDecryptor.decodeText(""),StringDecryptor.decodeText(""),StringDecryptor.decodeText(""),StringDecryptor.decodeText(""),StringDecryptor.decodeText(""))
            binding.saveButton.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
        }
        
        // 设置返回按钮
        binding.backView.setOnClickListener {
            onBackPressed()
        }
        
        // finish() does not end initView, so the steps below still run; the record-dependent ones
        // are guarded by let.
        if (wallpaperRecord == null){
            finish()
        }
        
        // Must exist before loadWallpaper, which attaches its listener and adds it to videoHolder.
        videoView = VideoPlayView(this)
        
        wallpaperRecord?.let { loadWallpaper(it) }
        
        // 设置按钮点击事件
        binding.saveButton.setOnClickListener {
            wallpaperRecord?.let { bean ->
                val localFile = File(bean.sourceUrl) // 本地文件路径



                // A missing file makes the click do nothing, with no message.
                if (!localFile.exists()) {
                    return@let
                }

                val fileSize = localFile.length() // 获取文件字节数

                // 转换为 MB
                val fileSizeInMB = fileSize / 1024 / 1024

                // 判断文件大小是否超过 20MB
                if (pageType == 2 && fileSizeInMB > 20) {
                    ToastUtils.showShort(StringDecryptor.decodeText(""))
                    return@let
                }
                
                // 判断文件大小是否超过 50MB
                if (fileSizeInMB > 50) {
                    ToastUtils.showShort(StringDecryptor.decodeText(""))
                    return@let
                }

                StatsTracker.trackDownload(this, StringDecryptor.decodeText(""))
                
                // 延迟 3-6 秒后显示设置按钮
                DelayUtils.postDelayed({
                    showApplyButtonAfterDelay(this)
                }, delaySeconds * 1000L)
            }
        }

        // 设置按钮点击事件
        binding.applyButton.setOnClickListener {
            // Both apply buttons lead to onApplyClicked, which branches on pageType.
            onApplyClicked()
        }
        
        // 设置应用按钮点击事件
        binding.setAsButton.setOnClickListener {
            onApplyClicked()
        }

        // Runs before any apply click can happen, so checkPermissionAndApply finds the dialog
        // already built.
        initGuideDialog()

        // When this intent flag is set, the page opens straight in its applied state: the save
        // button is hidden, the matching apply button is shown and the ad prompt opens. An extra
        // is then written false on the intent.
        if (this.intent.getBooleanExtra(StringDecryptor.decodeText(""), false)){
            binding.saveButton.visibility = View.GONE
            if (pageType == wallpaperRequestCode) {
                binding.setAsButton.visibility = View.VISIBLE
            } else {
                binding.applyButton.visibility = View.VISIBLE
            }
            showAdDialog()

            this.intent.putExtra(StringDecryptor.decodeText(""),false)
        }
    }
    
    override fun inflateBinding(inflater: LayoutInflater): ActivityLocalWallpaperBinding {
        return ActivityLocalWallpaperBinding.inflate(inflater)
    }
    
    /**
     * Success opens the ad prompt and failure is only logged.
     */
    override fun onResult(success: Boolean) {
        if (success) {
            showAdDialog()
        } else {
            ErrorLogger.logError(StringDecryptor.decodeText(""))
        }
    }
    
    /**
     * For pageType 2, Glide loads sourceUrl into the video cover; otherwise it loads
     * sourceUrlSmall into imageView as a still preview that onReady or onFirstFrame hides once
     * video is showing.
     */
    fun loadWallpaper(bean: WallPaperSourceBean.RecordsBean) {

        if (pageType == 2) {
            binding.videoCover.visibility = View.VISIBLE
            binding.imageContainer.visibility = View.GONE
            Glide.with(this).load(bean.sourceUrl)
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.videoCover)
        } else {
            binding.imageContainer.visibility = View.VISIBLE
            binding.videoCover.visibility = View.GONE
            binding.imageView.visibility = View.VISIBLE

            Glide.with(this).load(bean.sourceUrlSmall)
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.imageView)
        }

        // The listener is set before play so that the earliest state changes reach it.
        videoView.setOnVideoStateListener(object : VideoPlayView.OnVideoStateListener {
            override fun onReady(position: Int) {
                binding.imageView.visibility = View.GONE
                binding.loadingView.visibility = View.GONE
            }
            
            override fun onPrepared(duration: Int) {
                StringDecryptor.decodeText("")
                StringDecryptor.decodeText("")
                binding.loadingView.visibility = View.GONE
            }
            
            override fun onBuffering(position: Int) {
                // 显示加载动画
                binding.loadingView.visibility = View.VISIBLE
            }
            
            override fun onStart() {
                StringDecryptor.decodeText("")
                StringDecryptor.decodeText("")
            }
            
            override fun onSeeking(position: Int) {
                StringDecryptor.decodeText("")
                StringDecryptor.decodeText("")
                // 显示加载动画
                binding.loadingView.visibility = View.VISIBLE
            }
            
            override fun onFirstFrame(position: Int) {
                StringDecryptor.decodeText("")
                StringDecryptor.decodeText("")
                binding.imageView.visibility = View.GONE
            }
            
            override fun onError(errCode: Int, errMsg: String) {
                StringDecryptor.decodeText("")
                "${StringDecryptor.decodeText("")}$errCode".let {
                    ErrorLogger.logError("$errMsg:$errCode")
                    binding.loadingView.visibility = View.GONE
                }
            }
            
            override fun onStop() {
                StringDecryptor.decodeText("")
                StringDecryptor.decodeText("")
            }
        })
        
        // Clearing the holder first leaves only this videoView in it, and removes any earlier
        // parent before addView.
        binding.videoHolder.run {
            removeAllViews()
            
            addView(videoView)
        }
        
        // Playback starts only once loading completes, not right when play is called.
        videoView.setLoadCompleteListener {
            videoView.start()
        }
        
        videoView.play(bean, 0)
        
    }

    // region 核心方法
    private fun initGuideDialog(){
        // 初始化权限引导对话框
        guidePermissionDialog = GuidePermissionOpenDialog(this)
            .setOnConfirmListener {
                requestOverlayPermission(this)
            }
    }

    /**
     * 显示广告相关弹窗
     */
    private fun showAdAskDialog(activity: LocalWallpaperActivity) {
        // The flag is stored before the dialog is built, so it is set even if showing fails.
        QuotaUtils.putBoolean(StringDecryptor.decodeText(""), true)
        val scene = StringDecryptor.decodeText("")
        val dialog = AdAskDialog(activity,scene,"")
        
        var title = StringDecryptor.decodeText("")
        var btnText = StringDecryptor.decodeText("")
        // Throws if the record is null; this method is reached only through showAdDialog.
        val bean = activity.wallpaperRecord!!
        if(bean.type == 2){
            title = StringDecryptor.decodeText("")
            btnText = StringDecryptor.decodeText("")
        }

        // Style 2 matches the type-2 title and button text chosen above, and every other type uses
        // style 1.
        val style = if (activity.wallpaperRecord!!.type == 2) 2 else 1
        dialog.setupDialog( style, StringDecryptor.decodeText(""), StringDecryptor.decodeText(""), title, btnText)
        dialog.setOnDismissListener { _ ->
            
        }
        dialog.show()
    }
    
    private fun showAdDialog(){
        StatsTracker.trackEvent()
        val activity = this
        // Posting to the UI thread lets callers such as onResult open the dialog from any thread;
        // on the UI thread it runs at once.
        activity.runOnUiThread {
            showAdAskDialog(activity)
        }
    }

    // 延迟结束后隐藏保存按钮并显示设置按钮
    private fun showApplyButtonAfterDelay(activity: LocalWallpaperActivity) {
        StatsTracker.trackEvent()
        ErrorLogger.logInfo(StringDecryptor.decodeText(""))
        // The check is needed because this runs after the delay, when the activity may already be
        // closing.
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.binding.saveButton.visibility = View.GONE
            if (activity.pageType == wallpaperRequestCode) {
                activity.binding.setAsButton.visibility = View.VISIBLE
            } else {
                activity.binding.applyButton.visibility = View.VISIBLE
            }
        }
    }
    
    private fun checkPermissionAndApply() {
        // 应用视频壁纸
        if(guidePermissionDialog == null || OverlayPermissionHelper.isOverlayGranted(this)) {
            StringDecryptor.decodeText("").let {
                controller.downloadWallpaper(wallpaperRecord!!)
            }
        } else {
            if (!isFinishing && !isDestroyed) {
                guidePermissionDialog?.show()
            }
        }
    }

    // 处理开启按钮点击事件
    private fun handleOverlayResult(){
        // 应用视频壁纸
        if(OverlayPermissionHelper.isOverlayGranted(this)) {
            StringDecryptor.decodeText("").let {
                EventLogger.logEvent(
                    StringDecryptor.decodeText(""),
                    StringDecryptor.decodeText("")
                )
                // Not null here because this path starts from the guide dialog's confirm listener.
                guidePermissionDialog!!.dismiss()
                controller.downloadWallpaper(wallpaperRecord!!)
            }
        } else {
            EventLogger.logEvent(
                StringDecryptor.decodeText(""),
                StringDecryptor.decodeText("")
            )
            StringDecryptor.decodeText("")
        }
    }
    
    private fun requestOverlayPermission(activity: LocalWallpaperActivity) {
        // The runtime overlay request exists only from API 23; on older versions the result is
        // handled at once without asking.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Android 6.0及以上版本
            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    activity.handleOverlayResult()
                }
                override fun onDenied() {
                    activity.handleOverlayResult()
                }
            })

            
        } else {
            // Android 6.0以下版本，直接处理结果
            activity.handleOverlayResult()
        }
    }
    // endregion
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
      
        StringDecryptor.decodeText("")
        "${StringDecryptor.decodeText("")}$requestCode${StringDecryptor.decodeText("")}$resultCode".let {
            // Results that arrive without a record are ignored.
            wallpaperRecord?:return
            // Request code 1024 is ignored. For other codes, RESULT_OK opens the ad prompt,
            // canceled or first-user results are logged, and other result codes do nothing.
            when (requestCode) {
                wallpaperRequestCode -> {
                }
                else -> {
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            showAdDialog()
                        }
                        Activity.RESULT_CANCELED,Activity.RESULT_FIRST_USER -> {
                            ErrorLogger.logError(StringDecryptor.decodeText(""))
                        }
                    }
                }
            }
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // The player is released here and paused and resumed along with the activity in the two
        // methods below.
        videoView.release()
    }
    
    override fun onPause() {
        super.onPause()
        videoView.pause()
    }
    
    override fun onResume() {
        super.onResume()
        videoView.resume()
    }

    private fun onApplyClicked(){
        // Page type 1024 goes through the overlay-permission check before downloading. Other pages
        // set and apply at once, then mark an intent extra true.
        if (pageType == wallpaperRequestCode){
            // 应用视频壁纸
            checkPermissionAndApply()
        } else {
            // 应用视频壁纸
            controller.setWallpaperAndApply(wallpaperRecord!!)
            this.intent.putExtra(StringDecryptor.decodeText(""),true)
        }
    }
    
    override fun getContext(): Activity {
        return this
    }

    fun findCachedView(id: Int): View? {
        // When findViewById returns null, the inner return leaves the method before getOrPut
        // stores anything, so a later call looks the id up again.
        return viewCache.getOrPut(id) { findViewById<View>(id) ?: return null }
    }

    fun clearFindViewByIdCache() {
        // Needed after views are replaced, since cached entries would otherwise keep pointing at
        // the old views.
        viewCache.clear()
    }


}
