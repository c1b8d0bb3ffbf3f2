package com.quavafen.template.module.main.bean

/** One tab of the main page. */
class MainTabBean {
    var id: Int = 0
    var name: String? = null
    var showDefault: Boolean = false
    var index: Int = 0
}
