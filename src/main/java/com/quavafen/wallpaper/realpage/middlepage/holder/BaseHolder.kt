/*
 * Base ViewHolder that caches its view's context and binds adapter data.
 */
package com.quavafen.wallpaper.realpage.middlepage.holder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData

abstract class BaseHolder(view:View):RecyclerView.ViewHolder(view) {
    val context: Context = view.context
    /**
     * Defaults to -1 until a caller assigns it.
     */
    var fromPage = -1
    abstract fun bind(data: AdapterData<*>)
}
