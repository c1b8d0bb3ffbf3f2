package com.quavafen.wallpaper.utils

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.obraren.wallpapersdk.service.VideoWallpaperService
import com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.quavafen.wallpaper.view.ErrorLogger
import com.xm.ark.adcore.core.ContextHolder
import com.xm.ark.base.utils.thread.ThreadUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import unnamed.BooleanCallback
import unnamed.DownloadCallback

/**
 * Downloads a record's file into the app's files and applies it: a static image (type 1) through the system
 * WallpaperManager, a video (type 2) as the app's live wallpaper ([VideoWallpaperService]), which the system's
 * chooser is opened for. A static result goes to the callback given, else to the activity when it is a
 * [BooleanCallback]; the chooser answers the activity's onActivityResult with [REQUEST_SET].
 */
class WallpaperManager2 private constructor() {
    private val main = Handler(Looper.getMainLooper())

    /** Downloads [record]'s file (again when [overwrite]); a local path is the file itself. Answers on the main thread. */
    fun download(record: RecordsBean?, callback: DownloadCallback, overwrite: Boolean, type: Int) {
        val url = record?.sourceUrl.orEmpty()
        val remote = url.contains("://")
        val file = if (remote) File(File(ContextHolder.getContext().filesDir, "wallpapers"),
            "${record!!.id}_${Uri.parse(url).lastPathSegment}") else File(url)
        ThreadUtils.runInGlobalWorkThread {
            val ok = try {
                if (remote && (overwrite || !file.isFile)) fetch(url, file)
                file.isFile
            } catch (e: IOException) {
                ErrorLogger.logError("download $url (kind $type): $e")
                false
            }
            main.post { if (ok) callback.onSuccess(record, file) else callback.fail() }
        }
    }

    private fun fetch(url: String, file: File) {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) throw IOException("HTTP ${connection.responseCode}")
            file.parentFile?.mkdirs()
            val part = File(file.path + ".part")
            connection.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
            if (!part.renameTo(file)) throw IOException("cannot write $file")
        } finally {
            connection.disconnect()
        }
    }

    /** Sets [record] as wallpaper on the screens in [which] (WallpaperManager FLAG_SYSTEM/FLAG_LOCK bits). */
    fun setWallpaper(activity: Activity, record: RecordsBean?, status: Int, sourceType: Int,
                     callback: BooleanCallback?, overwrite: Boolean, which: Int, autoSet: Int) {
        ErrorLogger.logInfo("set wallpaper ${record?.id}: status $status, source $sourceType, auto $autoSet")
        setByType(activity, record, sourceType, callback, overwrite, which)
    }

    /** Downloads [record]'s file, then sets it by its type: 2 as the live wallpaper, else as a static image. */
    fun setByType(activity: Activity, record: RecordsBean?, sourceType: Int, callback: BooleanCallback?,
                  overwrite: Boolean, which: Int) {
        val result = callback ?: activity as? BooleanCallback
        download(record, object : DownloadCallback {
            override fun onSuccess(wallPaperSourceBean: RecordsBean?, file: File?) {
                if (record?.type == 2) setLive(activity, file!!) else setStatic(activity, file!!, which, result)
            }

            override fun fail() {
                result?.onResult(false)
            }
        }, overwrite, downloadType.toInt())
    }

    /** Downloads [record]'s file and sets it on both screens; [position] is its place in the list it came from. */
    fun downloadAndSetWallpaper(activity: Activity, record: RecordsBean, position: Int, callback: BooleanCallback?) {
        ErrorLogger.logInfo("download and set ${record.id} from position $position")
        setByType(activity, record, 0, callback, false, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
    }

    private fun setStatic(activity: Activity, file: File, which: Int, callback: BooleanCallback?) {
        ThreadUtils.runInGlobalWorkThread {
            val ok = try {
                FileInputStream(file).use {
                    val manager = WallpaperManager.getInstance(activity)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) manager.setStream(it, null, true, which)
                    else manager.setStream(it)
                }
                true
            } catch (e: Exception) {
                ErrorLogger.logError("set wallpaper $file: $e")
                false
            }
            main.post { callback?.onResult(ok) }
        }
    }

    private fun setLive(activity: Activity, file: File) {
        VideoWallpaperService.setVideoPath(activity, file.path)
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(activity, VideoWallpaperService::class.java))
        activity.startActivityForResult(intent, REQUEST_SET)
    }

    companion object {
        /** The request code the live-wallpaper chooser answers with. */
        const val REQUEST_SET = 1000

        /** The download kind the detail pages ask for: a file to set as wallpaper. */
        @JvmField
        val downloadType = 1L

        private val instance = WallpaperManager2()

        @JvmStatic
        fun getInstance(): WallpaperManager2 = instance
    }
}
