package unnamed

/**
 * Hears how an unlock ad ended (AdController): first, the ad was watched to its reward; second, it was not
 * shown or not watched to the end; third, no ad was to be had.
 */
interface ChoiceListener {
    fun onFirstChoice(index: Int)
    fun onSecondChoice(index: Int)
    fun onThirdChoice(index: Int)
}
