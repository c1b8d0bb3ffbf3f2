package com.quavafen.template

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.xm.ark.adcore.core.ContextHolder
import unnamed.BucketConfigurator

/** The app: context holder, utilcode, the route table and the app config set up at start. */
class WallpaperApp : Application() {
    override fun onCreate() {
        super.onCreate()
        ContextHolder.setContext(this)
        Utils.init(this)
        ARouter.init(this)
        BucketConfigurator.initialize(this)
    }
}
