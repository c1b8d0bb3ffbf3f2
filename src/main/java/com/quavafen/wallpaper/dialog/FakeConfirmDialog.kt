/*
 * Setters store texts, an icon and a listener, and onCreate copies them into the
 * fake_dialog_confirm layout. A Dialog runs onCreate once, on its first show, so the setters must
 * be called before that. Later calls change the fields but not the views. Either button calls its
 * listener method, if one is set, and then dismisses.
 */
package com.quavafen.wallpaper.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quavafen.wallpaper.R

/** The alternate skin's confirm dialog: optional icon, title, message, a confirm and a cancel button. */
class FakeConfirmDialog(activity: Activity, private val scene: String) : Dialog(activity) {
    interface ConfirmListener {
        fun onConfirm()
        fun onCancel()
    }

    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var confirmText: CharSequence? = null
    private var iconRes = 0
    private var listener: ConfirmListener? = null

    /**
     * Overrides the Dialog method without calling super, so only the layout's tv_title shows this
     * text, not the window title.
     */
    override fun setTitle(title: CharSequence?) {
        this.title = title
    }

    fun setMessage(message: CharSequence?) {
        this.message = message
    }

    fun setConfirmText(text: CharSequence?) {
        confirmText = text
    }

    fun setIconRes(resId: Int) {
        iconRes = resId
    }

    fun setConfirmListener(listener: ConfirmListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fake_dialog_confirm)
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_message).text = message
        // A null confirm text leaves whatever text the layout gives tv_confirm.
        confirmText?.let { findViewById<TextView>(R.id.tv_confirm).text = it }
        findViewById<ImageView>(R.id.iv_icon).apply {
            // An iconRes of 0 means no icon: the view is hidden instead of loading a resource.
            if (iconRes != 0) setImageResource(iconRes) else visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
        Log.i("FakeConfirmDialog", "shown for $scene")
    }
}
