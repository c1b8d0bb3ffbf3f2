package com.quavafen.wallpaper.bean

/** Search keywords and the tags a search can be narrowed to. */
class KeywordBean {
    var keywords: List<String>? = null
    var tags: List<Tag>? = null

    class Tag {
        var id: Int = 0
        var name: String? = null
    }
}
