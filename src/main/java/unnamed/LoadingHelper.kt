package unnamed

/** The loading indicator of the sign-in flow; no page shows one, so hiding finds none to dismiss. */
object LoadingHelper {
    @JvmStatic
    fun hide() {
    }
}
