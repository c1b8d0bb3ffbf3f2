package com.quavafen.ai.model.bean

/** The AI pages' options from the server: output sizes and drawing styles. */
class AiConfigBean {
    var resolutionList: List<ResolutionBean>? = null
    var styleList: List<StyleBean>? = null
}
