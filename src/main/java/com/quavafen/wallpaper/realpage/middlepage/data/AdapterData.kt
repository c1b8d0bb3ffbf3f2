package com.quavafen.wallpaper.realpage.middlepage.data

/** One row of the middle-page list: its view type (MiddlePaperAdapter.TYPE_*) and what it shows. */
class AdapterData<T>(private val viewType: Int, val data: T) {
    fun getViewType(): Int = viewType
}
