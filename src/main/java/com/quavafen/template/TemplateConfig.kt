package com.quavafen.template

/** Build-time settings of the app template. */
object TemplateConfig {
    /** The limit the app config is given as its timeout, in milliseconds. */
    const val ITEM_LIMIT = 30000
}
