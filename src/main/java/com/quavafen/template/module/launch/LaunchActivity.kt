package com.quavafen.template.module.launch

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/** The launcher: opens the route in its "targetUrl" extra, else the main screen, and finishes. */
@Route(path = "/launch/LaunchAdActivity")
class LaunchActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val target = intent.getStringExtra("targetUrl")
        ARouter.getInstance().build(if (target.isNullOrEmpty()) "/launch/mainActivity" else target).navigation()
        finish()
    }
}
