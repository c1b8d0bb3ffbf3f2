package com.quavafen.wallpaper.bean

import java.io.Serializable

/** A page of wallpaper records. */
class WallPaperSourceBean {
    var records: List<RecordsBean>? = null
    var total: Int = 0
    var pageIndex: Int = 0

    /** One wallpaper: type 1 static, 2 dynamic, 10 badge. sourceUrl/sourceUrlSmall are the file (or local path) and its thumbnail. */
    class RecordsBean : Serializable {
        var id: Long = 0
        var type: Int = 0
        var title: String? = null
        var sourceUrl: String? = null
        var sourceUrlSmall: String? = null
        /** Length of a video in milliseconds. */
        var duration: Long = 0
        var isSelected: Boolean = false
    }
}
