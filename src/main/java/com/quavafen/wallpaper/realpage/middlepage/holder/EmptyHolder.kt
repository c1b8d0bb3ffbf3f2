package com.quavafen.wallpaper.realpage.middlepage.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData

/** A row that shows nothing: an unknown or hidden row type. */
class EmptyHolder(context: Context, parent: ViewGroup) :
    BasePaperHolder(View(context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0) }) {

    override fun bind(data: AdapterData<*>) {}
}
