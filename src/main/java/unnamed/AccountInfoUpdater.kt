/*
 * Packs the six account fields into one JSON object and sends it as a single account_info event.
 */
package unnamed

import com.obraren.tool.statistics.StatisticsAgent
import org.json.JSONObject

/** Hands the signed-in account to the statistics profile. */
object AccountInfoUpdater {
    @JvmStatic
    fun updateAccountInfo(nickName: String, headImg: String, sex: String, unionId: String, openId: String, userId: String) {
        // The parameters are non-null Kotlin Strings, so every key is present in the object.
        val profile = JSONObject()
            .put("nickName", nickName).put("headImg", headImg).put("sex", sex)
            .put("unionId", unionId).put("openId", openId).put("userId", userId)
        StatisticsAgent.onEvent("account_info", profile)
    }
}
