package unnamed

/** Hears a yes/no answer (whether an ad is needed, whether a wallpaper was set). */
fun interface BooleanCallback {
    fun onResult(value: Boolean)
}
