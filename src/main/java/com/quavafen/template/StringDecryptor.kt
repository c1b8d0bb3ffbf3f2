package com.quavafen.template

/**
 * The app's hidden-string helper. Nothing is decoded here (shared/DESIGN.md, Hidden strings):
 * every string comes back exactly as it was given.
 */
object StringDecryptor {
    @JvmStatic
    fun decodeText(text: String): String = text
}
