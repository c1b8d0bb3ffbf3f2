/*
 * Stores the message and listener. In onCreate it pins the window to the bottom at full width and
 * maps its three buttons onto the three listener callbacks.
 */
package com.quavafen.wallpaper.realpage.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.quavafen.wallpaper.R
import unnamed.DialogActionListener

/**
 * A bottom sheet that offers two ways to unlock a wallpaper: watch an ad (onConfirm) or become a member
 * (onDismiss); the close button is onCancel.
 */
class VipOrAdBottomDialog(activity: Activity, private val scene: String) : Dialog(activity) {
    private var message: CharSequence? = null
    private var listener: DialogActionListener? = null

    fun setMessage(message: CharSequence?) {
        this.message = message
    }

    fun setDialogListener(listener: DialogActionListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_vip_or_ad)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(R.id.tv_message).text = message
        findViewById<TextView>(R.id.tv_watch_ad).setOnClickListener {
            // Each button dismisses the sheet before it reports. Back or an outside tap calls no
            // callback, since no dismiss listener is set.
            dismiss()
            listener?.onConfirm()
        }
        findViewById<TextView>(R.id.tv_open_vip).setOnClickListener {
            dismiss()
            // The membership choice is reported as onDismiss, not as a dismissal.
            listener?.onDismiss()
        }
        findViewById<android.view.View>(R.id.iv_close).setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
        Log.i("VipOrAdBottomDialog", "shown for $scene")
    }
}
