package com.quavafen.wallpaper.localwp

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syteza.server.ctseligib.a.databinding.FakeActivityLocalWallpaperBinding
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.WallPaperSourceBean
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

import kotlin.jvm.JvmField
import kotlin.random.Random

import unnamed.ConfigStore

@Route(path = "/fake/localSet")
class LocalWallpaperActivity : AbstractActivity<FakeActivityLocalWallpaperBinding>(), WallpaperSetCallback {
    val requestCodeSet = 1000
    val requestCodeOther = 1002
    val sizeLimit = 100
    val eventCode = 8888
    private val videoRequestCode = 1024
    @Autowired
    @JvmField
    var record: WallPaperSourceBean.RecordsBean? = null
    @Autowired
    @JvmField
    var sourceType: Int = 1
    private lateinit var videoView: VideoPlayView
    private var delaySeconds = Random(System.currentTimeMillis()).nextInt(3, 7)

    private var guidePermissionDialog: GuidePermissionOpenDialog? = null
    @JvmField
    var viewCache = mutableMapOf<Int, View>()
    private var wallpaperController = WallpaperController(this)

    override fun onPrepare() {
        if (sourceType == videoRequestCode) {
            record?.let { it.type = 1 }
        }
    }

    override fun initView() {
        StatusBarUtils.setLightMode(this, false)
        if (!AppUtils.isDefaultStyle() && ConfigStore.isNatureStyle()) {
            binding.backImage.setImageResource(R.drawable.ic_sys_back_nature)
        }

        when {
            AppUtils.isStyleA() -> {
                binding.setButton.applyStyle(
                    StringDecryptor.decodeText(""),
                    StringDecryptor.decodeText(""),
                    StringDecryptor.decodeText(""),
                    StringDecryptor.decodeText(""),
                    StringDecryptor.decodeText("")
                )
                binding.setButton.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
            }
            AppUtils.isStyleB() -> {
                binding.setButton.applyStyle(
                    StringDecryptor.decodeText(""),
                    StringDecryptor.decodeText(""),
                    StringDecryptor.decodeText(""),
                    StringDecryptor.decodeText(""),
                    StringDecryptor.decodeText("")
                )
                binding.setButton.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
                binding.bottomBar.setBackgroundColor(Color.parseColor(StringDecryptor.decodeText("")))
            }
            AppUtils.isStyleC() -> {
                binding.setButton.applyStyle(
                    StringDecryptor.decodeText(""),
                    StringDecryptor.decodeText(""),
                    StringDecryptor.decodeText(""),
                    StringDecryptor.decodeText(""),
                    StringDecryptor.decodeText("")
                )
                binding.setButton.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
                binding.bottomBar.setBackgroundColor(Color.parseColor(StringDecryptor.decodeText("")))
            }
            AppUtils.isStyleD() -> {
                binding.setButton.applyStyle(
                    StringDecryptor.decodeText(""),
                    StringDecryptor.decodeText(""),
                    StringDecryptor.decodeText(""),
                    StringDecryptor.decodeText(""),
                    StringDecryptor.decodeText("")
                )
                binding.setButton.setTextColor(Color.parseColor(StringDecryptor.decodeText("")))
            }
        }

        binding.backImage.setOnClickListener {
            onBackPressed()
        }

        if (record == null) {
            finish()
        }

        videoView = VideoPlayView(this)
        record?.let { loadPreview(it) }
        binding.setButton.setOnClickListener { v ->
            if(record !=null){
                val file = File(record!!.sourceUrl)
                if(file.exists()){
                    // 按 MB 检查文件大小
                    val length = file.length();
                    val sizeMb = length / 1024 / 1024
                    if(sourceType==2){
                        if (sizeMb > 20) {
                            ToastUtils.showShort(StringDecryptor.decodeText(""))
                            return@setOnClickListener
                        }
                    }else{
                        if (sizeMb > 50) {
                            ToastUtils.showShort(StringDecryptor.decodeText(""))
                            return@setOnClickListener
                        }
                    }
                    StatsTracker.trackDownload(this, StringDecryptor.decodeText(""))
                    DelayUtils.postDelayed({
                        showApplyButtonAfterDelay()
                    },delaySeconds*1000L)
                }
            }
        }



        binding.secondButton.setOnClickListener { onApplyClick() }
        binding.applyButton.setOnClickListener { onApplyClick() }

        initGuideDialog()

        if (intent.getBooleanExtra(StringDecryptor.decodeText(""), false)) {
            binding.setButton.setVisibility(View.GONE)
            if (sourceType == videoRequestCode)
                binding.applyButton.setVisibility(View.VISIBLE)
            else
                binding.secondButton.setVisibility(View.VISIBLE)
            showAdDialog()
            intent.putExtra(StringDecryptor.decodeText(""), false)
        }
    }

    /** 加载预览 */
    fun loadPreview(bean: WallPaperSourceBean.RecordsBean) {
        if (sourceType  == 2 ) {
            binding.videoThumb.setVisibility(View.VISIBLE)
            binding.imageContainer.setVisibility(View.GONE)
            Glide.with(this)
                .load(bean.sourceUrl)
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.videoThumb)
        } else {
            binding.imageContainer.setVisibility(View.VISIBLE)
            binding.videoThumb.setVisibility(View.GONE)
            binding.imageThumb.setVisibility(View.VISIBLE)
            Glide.with(this)
                .load(bean.sourceUrlSmall)
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.imageThumb)
        }
        videoView.setOnVideoStateListener(object : VideoPlayView.OnVideoStateListener {
            override fun onError(errCode: Int, errMsg: String) {
                StringDecryptor.decodeText("")
                StringDecryptor.decodeText("") + errCode
                ErrorLogger.logError("$errMsg:$errCode")
                binding.loadingView.setVisibility(View.GONE)
            }

            override fun onPrepared(duration: Int) {
                StringDecryptor.decodeText("")
                StringDecryptor.decodeText("")
                binding.loadingView.setVisibility(View.GONE)
            }

            override fun onStart() {
                StringDecryptor.decodeText("")
                StringDecryptor.decodeText("")
            }

            override fun onBuffering(position: Int) {
                binding.loadingView.setVisibility(View.VISIBLE)
            }

            override fun onSeeking(position: Int) {
                StringDecryptor.decodeText("")
                StringDecryptor.decodeText("")
                binding.loadingView.setVisibility(View.VISIBLE)
            }

            override fun onReady(position: Int) {
                binding.imageThumb.setVisibility(View.GONE)
                binding.loadingView.setVisibility(View.GONE)
            }

            override fun onFirstFrame(position: Int) {
                StringDecryptor.decodeText("")
                StringDecryptor.decodeText("")
                binding.imageThumb.setVisibility(View.GONE)
            }

            override fun onStop() {
                StringDecryptor.decodeText("")
                StringDecryptor.decodeText("")
            }
        })
        val container = binding.videoContainer
        container.removeAllViews()
        container.addView(videoView)
        videoView.setLoadCompleteListener {
            videoView.start()
        }
        videoView.play(bean, 0)
    }

    /** 应用壁纸 */
    private fun onApplyClick() {
        if (sourceType == videoRequestCode) {
            showGuideOrApply()
        } else {
            wallpaperController.setWallpaperAndApply(record!!)
            intent.putExtra(StringDecryptor.decodeText(""), true)
        }
    }


    private fun initGuideDialog(){
        guidePermissionDialog = GuidePermissionOpenDialog(this).setOnConfirmListener { requestOverlayPermission() }
    }

    private fun showGuideOrApply() {
        if (guidePermissionDialog != null && !OverlayPermissionHelper.isOverlayGranted(this)) {
            // 显示弹窗
            if (!isFinishing() && !isDestroyed()) {
                guidePermissionDialog?.show()
            }
        } else {
            StringDecryptor.decodeText("")
            // 应用壁纸
            wallpaperController.downloadWallpaper(record!!)
        }
    }

    private fun requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    retryApply()
                }

                override fun onDenied() {
                    retryApply()
                }
            })
        } else {
            retryApply()
        }
    }

    private fun retryApply() {
        if (OverlayPermissionHelper.isOverlayGranted(this)) {
            StringDecryptor.decodeText("")
            EventLogger.logEvent(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            guidePermissionDialog!!.dismiss()
            // 应用壁纸
            wallpaperController.downloadWallpaper(record!!)
        } else {
            EventLogger.logEvent(StringDecryptor.decodeText(""), StringDecryptor.decodeText(""))
            StringDecryptor.decodeText("")
        }
    }


    private fun showAdDialog() {
        StatsTracker.trackEvent()
        runOnUiThread {
            showAdAskDialog(this)
        }
    }

    private fun showAdAskDialog(activity: LocalWallpaperActivity) {
        QuotaUtils.putBoolean(StringDecryptor.decodeText(""), true)
        AdAskDialog(activity, StringDecryptor.decodeText(""), "").apply {
            var title = StringDecryptor.decodeText("")
            var buttonText = StringDecryptor.decodeText("")
            if (record!!.type == 2) {
                title = StringDecryptor.decodeText("")
                buttonText = StringDecryptor.decodeText("")
            }
            setupDialog(
                if(record!!.type == 2) 2 else 1,
                StringDecryptor.decodeText(""),
                StringDecryptor.decodeText(""),
                title,
                buttonText)
            setOnDismissListener { }
            show()
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): FakeActivityLocalWallpaperBinding {
        return FakeActivityLocalWallpaperBinding.inflate(layoutInflater)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        StringDecryptor.decodeText("")
        val extra = StringDecryptor.decodeText("") + requestCode + StringDecryptor.decodeText("") + resultCode
        if (record == null) return
        if (requestCode != videoRequestCode) {
            if (resultCode == Activity.RESULT_OK) showAdDialog()
            else if (resultCode == Activity.RESULT_CANCELED || resultCode == Activity.RESULT_FIRST_USER) ErrorLogger.logError(StringDecryptor.decodeText(""))
        }
    }

    override fun onResult(success: Boolean) {
        if (success) {
            showAdDialog()
        } else {
            ErrorLogger.logError(StringDecryptor.decodeText(""))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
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

    private fun showApplyButtonAfterDelay() {
        StatsTracker.trackEvent()
        ErrorLogger.logInfo(StringDecryptor.decodeText(""))
        if (!this.isFinishing && !this.isDestroyed) {
            binding.setButton.setVisibility(View.GONE)
            if (sourceType == videoRequestCode) {
                binding.applyButton.setVisibility(View.VISIBLE)
            }
            else {
                binding.secondButton.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun getContext(): Activity {
        return this
    }


    // 缓存方式的view获取
    fun findViewCached(id: Int): View? {
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }

    // 清理缓存
    fun clearViewCache() {
        viewCache.clear()
    }
}
