package unnamed

import android.app.Activity

/** What a page was opened for, read from its intent: each extra's key is the member's name. */
object ActivityState {
    /** The page's status code (0 when none was given). */
    @JvmStatic
    fun getStatus(activity: Activity): Int = activity.intent?.getIntExtra("status", 0) ?: 0

    /** Whether the page was opened to set the wallpaper by itself. */
    @JvmStatic
    fun isAutoSet(activity: Activity): Boolean = activity.intent?.getBooleanExtra("autoSet", false) ?: false

    /** The position of the record in the list the page was opened from (-1 when none was given). */
    @JvmStatic
    fun getPosition(activity: Activity): Int = activity.intent?.getIntExtra("position", -1) ?: -1
}
