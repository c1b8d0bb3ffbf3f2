package com.quavafen.wallpaper.realpage.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.quavafen.wallpaper.R

/** Asks the user to let the app draw over other apps; its button runs the confirm listener (the caller dismisses it once granted). */
class GuidePermissionOpenDialog(activity: Activity) : Dialog(activity) {
    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirmListener(listener: () -> Unit): GuidePermissionOpenDialog {
        onConfirm = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_guide_permission_open)
        findViewById<View>(R.id.tv_open).setOnClickListener { onConfirm?.invoke() }
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}
