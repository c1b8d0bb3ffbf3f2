package com.quavafen.wallpaper.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

/** Opens a web page (e.g. the VIP page) with the system's viewer. */
object AppRouter {
    @JvmStatic
    fun openUrl(context: Context, url: String, fullScreen: Boolean) {
        Log.i("AppRouter", "open $url fullScreen=$fullScreen")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
