package com.quavafen.wallpaper.bean

/** A page of one collection's wallpapers. */
class HandpickBean {
    var id: Int = 0
    var name: String? = null
    var records: List<WallPaperSourceBean.RecordsBean>? = null
    var total: Int = 0
}
