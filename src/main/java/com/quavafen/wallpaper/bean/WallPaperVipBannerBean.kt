/*
 * Wraps one nullable list of wallpaper records, null until set.
 */
package com.quavafen.wallpaper.bean

class WallPaperVipBannerBean {
    var records: List<WallPaperSourceBean.RecordsBean>? = null
}
