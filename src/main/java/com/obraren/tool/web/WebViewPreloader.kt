package com.obraren.tool.web

import android.content.Context
import android.content.MutableContextWrapper
import android.webkit.WebView

/** Creates a WebView ahead of use so that the first web page opens without the engine's start-up cost. */
object WebViewPreloader {
    @JvmStatic
    var preloaded: WebView? = null
        private set

    @JvmStatic
    fun preload(context: Context) {
        if (preloaded == null) {
            preloaded = WebView(MutableContextWrapper(context.applicationContext))
        }
    }
}
