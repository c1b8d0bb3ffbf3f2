package com.quavafen.ai.model.bean

/** A drawing style: its label, the type the generator is sent, and its picture (0 = picked by type). */
class StyleBean {
    var desc: String? = null
    var type: String = ""
    var imageRes: Int = 0
}
