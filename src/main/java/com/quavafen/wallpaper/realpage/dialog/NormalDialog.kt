/*
 * Keeps the text, image and listener given to its setters and applies them only in onCreate, so
 * they must be set before the dialog is first shown. Confirm and cancel each call the listener and
 * then dismiss. The dismiss listener set in onCreate then reports onDismiss, which also happens
 * after back or an outside tap.
 */
package com.quavafen.wallpaper.realpage.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quavafen.wallpaper.R
import unnamed.DialogActionListener

/** A plain message dialog: optional image, title, content, a confirm and a cancel button. */
class NormalDialog(context: Context, private val scene: String) : Dialog(context) {
    private var title: CharSequence? = null
    private var content: CharSequence? = null
    private var confirmText: CharSequence? = null
    private var backgroundRes = 0
    private var showCancel = true
    private var listener: DialogActionListener? = null

    fun setShowCancel(show: Boolean) {
        showCancel = show
    }

    /**
     * Stores the text for tv_title instead of passing it to Dialog, so the window's own title
     * stays unset.
     */
    override fun setTitle(title: CharSequence?) {
        this.title = title
    }

    fun setContent(content: CharSequence?) {
        this.content = content
    }

    fun setConfirmText(text: CharSequence?) {
        confirmText = text
    }

    fun setBackgroundRes(resId: Int) {
        backgroundRes = resId
    }

    fun setListener(listener: DialogActionListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_normal)
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content
        // A null confirm text keeps the layout's label.
        confirmText?.let { findViewById<TextView>(R.id.tv_confirm).text = it }
        findViewById<ImageView>(R.id.iv_background).apply {
            // Resource id 0 means no image, and the view is hidden.
            if (backgroundRes != 0) setImageResource(backgroundRes) else visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_cancel).apply {
            visibility = if (showCancel) View.VISIBLE else View.GONE
            setOnClickListener {
                listener?.onCancel()
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
        // This replaces any dismiss listener set before the first show. A confirm tap therefore
        // gives onConfirm, then onDismiss.
        setOnDismissListener { listener?.onDismiss() }
        Log.i("NormalDialog", "shown for $scene")
    }
}
