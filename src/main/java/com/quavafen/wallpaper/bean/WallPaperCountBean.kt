/*
 * Holds three counters: a total, a static count and a dynamic count.
 */
package com.quavafen.wallpaper.bean

class WallPaperCountBean {
    var total: Int = 0
    var staticCount: Int = 0
    var dynamicCount: Int = 0
}
