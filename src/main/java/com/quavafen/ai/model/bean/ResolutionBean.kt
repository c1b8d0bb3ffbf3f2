package com.quavafen.ai.model.bean

/** An output size: its label, the type the generator is sent, and its width/height ratio. */
class ResolutionBean {
    var desc: String? = null
    var type: String = ""
    var ratio: Float = 1f
}
