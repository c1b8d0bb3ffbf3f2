package unnamed

/** Switches that the server's configuration sets, with their defaults. */
object ConfigStore {
    /** The configured value that hides the feature-recommend row in style 110716; none by default. */
    @JvmStatic
    fun getConfigValue(): String = ""

    /** Whether the pages use the nature back icon. */
    @JvmStatic
    fun isNatureStyle(): Boolean = false
}
