package com.quavafen.wallpaper.bean

/** A page of collections, each with its first wallpapers. */
class ChosenSummaryBean {
    var records: List<ChosenBean>? = null
    var total: Int = 0

    class ChosenBean {
        var id: Int = 0
        var title: String? = null
        var wallpaperInfoDtos: List<WallPaperSourceBean.RecordsBean>? = null
    }
}
