/*
 * Holds backend paths as constants relative to NetworkFactory's base URL, and exposes some of them
 * as @JvmStatic functions for Java callers. buildUrl passes the path to NetworkFactory.create and,
 * given a record, appends its id and type; a record with id 12 and type 3 adds "?id=12&type=3",
 * and a null record adds nothing. The constants are compile-time values, so Kotlin callers that
 * use them directly inline the text.
 */
package unnamed

import com.obraren.tool.network.NetworkFactory
import com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean

/** Every backend path the app uses, relative to the base URL setting (NetworkFactory.baseUrl). */
object ApiEndpoints {
    const val LOGIN_DEVICE = "tool-wallpaper-service/api/wallpaper/account/loginForDeviceId"
    const val LOGIN_WECHAT = "tool-wallpaper-service/api/wallpaper/account/loginForWechat"
    const val WX_USER_INFO = "tool-appbase-service/api/wx/queryWxUserInfo"
    const val VIP_QUERY = "tool-wallpaper-service/api/vip/queryVipMsg"
    const val AI_CONFIG = "tool-wallpaper-service/api/ai/config"
    const val AI_KEYWORDS = "tool-wallpaper-service/api/ai/keywords"
    const val WALLPAPER_COUNT = "tool-wallpaper-service/api/wallpaper/count"
    const val WALLPAPER_COUNT_V2 = "tool-wallpaper-service/api/wallpaper/v2/count"
    const val WALLPAPER_LIST = "tool-wallpaper-service/api/wallpaper/list"
    const val WALLPAPER_SEARCH = "tool-wallpaper-service/api/wallpaper/search"
    const val KEYWORDS = "tool-wallpaper-service/api/wallpaper/keywords"
    const val CHOSEN_SUMMARY = "tool-wallpaper-service/api/collection/summary"
    const val HANDPICK = "tool-wallpaper-service/api/collection/handpick"
    const val VIP_BANNER = "tool-wallpaper-service/api/wallpaper/vipBanner"
    const val DOWNLOAD = "tool-wallpaper-service/api/wallpaper/download"
    const val DOWNLOAD_REPORT = "tool-wallpaper-service/api/wallpaper/report"
    const val TABS = "tool-wallpaper-service/api/tab/list"
    const val TABS_PLAIN = "tool-wallpaper-service/api/tab/plainList"
    const val NAMES = "tool-wallpaper-service/api/name/list"
    const val RED_PACKET_BOTTOM = "tool-wallpaper-service/api/redPacket/bottom"
    /**
     * The appbase service paths share the same base URL as the wallpaper service ones; only their
     * first segment differs.
     */
    const val SECURITY_CONFIG = "tool-appbase-service/api/config/security"
    const val ALIPAY_ORDER_INFO = "tool-appbase-service/api/alipay/orderInfo"
    const val ALIPAY_AUTH = "tool-appbase-service/api/alipay/auth"

    /**
     * Reads NetworkFactory.baseUrl on every call, so a change there is seen at once.
     */
    @JvmStatic
    fun baseUrl(): String = NetworkFactory.baseUrl

    /** A page on the backend's site; with a record, the page is about that wallpaper. */
    @JvmStatic
    fun buildUrl(path: String, record: RecordsBean?): String =
        NetworkFactory.create(path) + if (record == null) "" else "?id=${record.id}&type=${record.type}"

    /**
     * These getters return the constants unchanged; the count path and its v2 form are separate
     * endpoints, and each caller picks one.
     */
    @JvmStatic fun wallPaperCount() = WALLPAPER_COUNT
    @JvmStatic fun wallPaperCountV2() = WALLPAPER_COUNT_V2
    /**
     * wallPaperSource returns the list path and sourceUrl the search path, which their names do
     * not show.
     */
    @JvmStatic fun wallPaperSource() = WALLPAPER_LIST
    @JvmStatic fun sourceUrl() = WALLPAPER_SEARCH
    @JvmStatic fun keywordUrl() = KEYWORDS
    @JvmStatic fun chosenSummaryUrl() = CHOSEN_SUMMARY
    @JvmStatic fun handpickUrl() = HANDPICK
    @JvmStatic fun vipBanner() = VIP_BANNER
    @JvmStatic fun redPacketBottomUrl() = RED_PACKET_BOTTOM
}
