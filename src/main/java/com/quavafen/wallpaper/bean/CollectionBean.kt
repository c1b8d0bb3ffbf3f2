package com.quavafen.wallpaper.bean

/** A collection of wallpapers: its name and words, category, background picture and first wallpapers. */
class CollectionBean {
    var title: String = ""
    var text: String = ""
    var categoryId: Int? = null
    var backGround: String? = null
    var wallpaperInfoDtos: List<WallPaperSourceBean.RecordsBean> = emptyList()
}
