/*
 * Header view for a SmartRefreshLayout list: a centered text view that the library fetches through
 * getView and then tells of each refresh state, which it turns into a caption.
 */
package com.quavafen.wallpaper.view

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.obraren.tool.base.ext.dpToPx
import com.quavafen.wallpaper.R
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.constant.RefreshState

/** The pull-to-refresh header: a line of text that tells the refresh state. */
class CusRefreshLayout(context: Context) : AppCompatTextView(context), RefreshHeader {
    init {
        gravity = Gravity.CENTER
        minHeight = 56f.dpToPx()
    }

    override fun getView(): View = this

    /**
     * Sets an empty caption for None and a state-specific string resource for each other state,
     * looked up again on every change.
     */
    override fun onStateChanged(newState: RefreshState) {
        text = when (newState) {
            RefreshState.None -> ""
            RefreshState.PullDownToRefresh -> context.getString(R.string.cus_refresh_pull)
            RefreshState.ReleaseToRefresh -> context.getString(R.string.cus_refresh_release)
            RefreshState.Refreshing -> context.getString(R.string.cus_refresh_loading)
        }
    }
}
