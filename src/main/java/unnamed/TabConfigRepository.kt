/*
 * Loads name beans, the main tab list and red-packet bottom info through NetworkClient and hands
 * the results to callbacks or shared holders. Name beans are published to LoginChecker.nameBeans
 * and cached as JSON in QuotaUtils. Main tabs use one of two endpoints, chosen by
 * AppUtils.isCheckEnabled(). Each successful tab list is stored as JSON in WallpaperRecordStore,
 * and that stored copy is the fallback when a response carries no list. The red-packet request
 * passes its result straight to the caller.
 */
package unnamed

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.quavafen.template.StringDecryptor
import com.quavafen.template.module.main.WrapperTabBean
import com.quavafen.template.module.main.bean.MainTabBean
import com.tools.base.bean.NameBean
import com.tools.base.bean.RedPacketInfoBottom
import com.tools.base.utils.AppUtils
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.NetworkFactory
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.QuotaUtils

class TabConfigRepository {
    /**
     * Reads the cached string first and sends a request only when it is null or empty. Once a list
     * has been cached, this method never refreshes it.
     */
    fun loadNameBeans() {
        val cached = QuotaUtils.getString(StringDecryptor.decodeText(""), "")
        if (cached.isNullOrEmpty()) {
            NetworkClient.request(NetworkFactory.create(StringDecryptor.decodeText("")))
                .enqueue(object : IResponse<List<NameBean>> {
                    override fun onSuccess(response: List<NameBean>?) {
                        // A null response leaves nameBeans unchanged and caches nothing, so the
                        // next call will request again.
                        if (response != null) {
                            LoginChecker.nameBeans = response
                            QuotaUtils.putString(
                                StringDecryptor.decodeText(""),
                                JSON.toJSONString(response)
                            )
                        }
                    }

                    // Failures are dropped, so nameBeans keeps whatever value it had before.
                    override fun onFailure(code: String?, msg: String?) {}
                })
        } else {
            // On a cache hit no request is made, and the stored JSON is parsed back into NameBean
            // objects.
            LoginChecker.nameBeans = JSON.parseArray(cached, NameBean::class.java)
        }
    }

    /**
     * Each success or failure callback ends in exactly one call, either to onLoaded or to onError.
     */
    fun fetchMainTabs(onLoaded: (List<MainTabBean>) -> Unit, onError: (String) -> Unit) {
        // The flag picks both the endpoint and the response shape: a wrapper holding a list plus
        // planBusiness, or a plain list.
        if (AppUtils.isCheckEnabled()) {
            NetworkClient.request(NetworkFactory.create(StringDecryptor.decodeText("")))
                .enqueue(object : IResponse<WrapperTabBean> {
                    override fun onSuccess(data: WrapperTabBean?) {
                        var results = listOf<MainTabBean>()
                        // A null wrapper or a null list skips to the stored fallback below.
                        if (data != null && data.list != null) {
                            results = data.list
                            if (!TextUtils.isEmpty(data.planBusiness)) {
                                try {
                                    // The encoded plan config names the tab to show by default
                                    val planBusiness = EncodeUtils.aDe1(data.planBusiness)
                                    val planCfg = JSON.parseArray(
                                        planBusiness,
                                        WrapperTabBean.PlanBusinessBean::class.java
                                    )
                                    planCfg?.forEach { item ->
                                        if (StringDecryptor.decodeText("") == item.key) {
                                            // A non-numeric value throws here and is caught below.
                                            // That stops the remaining plan items but keeps the
                                            // tab list. For example, with 3 tabs the value "1"
                                            // marks results[1], while "5" fails the bounds check
                                            // and is ignored.
                                            val idx = item.value.toInt()
                                            if (idx >= 0 && idx < results.size) {
                                                results[idx].showDefault = true
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    StringDecryptor.decodeText("") + e.message
                                }
                            }
                            // Indexes are rewritten to match list position after the defaults are
                            // marked, so the third tab gets index 2.
                            results.forEachIndexed { index, tab ->
                                tab.index = index
                            }
                            val json = JSON.toJSONString(results)
                            // An empty list is stored as well, which replaces an earlier non-empty
                            // copy and then leads to onError below.
                            WallpaperRecordStore.saveValue(json)
                        } else {
                            // Used only when the response has no list. If nothing was stored
                            // before, results stays empty.
                            if (!TextUtils.isEmpty(WallpaperRecordStore.getSavedValue())) {
                                results = JSON.parseArray(
                                    WallpaperRecordStore.getSavedValue(),
                                    MainTabBean::class.java
                                )
                            }
                        }

                        // An empty list, whether fetched or taken from storage, is reported as an
                        // error.
                        if (results.isNotEmpty()) {
                            onLoaded(results)
                        } else {
                            onError(StringDecryptor.decodeText(""))
                        }
                    }

                    // A network failure does not consult the stored copy and only calls onError.
                    override fun onFailure(code: String?, msg: String?) {
                        onError(StringDecryptor.decodeText(""))
                    }
                })
        } else {
            NetworkClient.request(NetworkFactory.create(StringDecryptor.decodeText("")))
                .enqueue(object : IResponse<List<MainTabBean>> {
                    override fun onSuccess(beans: List<MainTabBean>?) {
                        var results = beans
                        if (results != null) {
                            if (AppUtils.isPromoEnabled()) {
                                results.forEach { tab ->
                                    // Tab 385 is shown by default only while the stored flag is still set
                                    if (tab.id == 385 &&
                                        QuotaUtils.getBoolean(
                                            StringDecryptor.decodeText(""),
                                            true
                                        )
                                    ) {
                                        // The flag is written false right after the first match.
                                        // While it stays false, later tabs with this id, in this
                                        // response or later ones, are not marked.
                                        tab.showDefault = true
                                        QuotaUtils.putBoolean(
                                            StringDecryptor.decodeText(""),
                                            false
                                        )
                                    }
                                }
                            }
                            val json = JSON.toJSONString(results)
                            // The list is stored even when it is empty.
                            WallpaperRecordStore.saveValue(json)
                        } else {
                            if (!TextUtils.isEmpty(WallpaperRecordStore.getSavedValue())) {
                                results = JSON.parseArray(
                                    WallpaperRecordStore.getSavedValue(),
                                    MainTabBean::class.java
                                )
                            }
                        }
                        // Only null is treated as an error here, so an empty list still reaches
                        // onLoaded, unlike the wrapper path.
                        if (results != null) {
                            onLoaded(results)
                        } else {
                            onError(StringDecryptor.decodeText(""))
                        }
                    }

                    // As in the other path, a failure reports onError without reading the stored
                    // copy.
                    override fun onFailure(code: String?, msg: String?) {
                        onError(StringDecryptor.decodeText(""))
                    }
                })
        }
    }

    /**
     * Sends the device id and the fixed value 2 as parameters. The bean or failure message is
     * forwarded as is, with no caching or fallback.
     */
    fun fetchRedPacketBottom(
        onLoaded: (RedPacketInfoBottom) -> Unit,
        onError: (String) -> Unit
    ) {
        NetworkClient.request(NetworkFactory.create(ApiEndpoints.redPacketBottomUrl()))
            .addParam(
                StringDecryptor.decodeText(""),
                DeviceIdProvider.getDeviceId()
            )
            .addParam(StringDecryptor.decodeText(""), 2)
            .enqueue(object : IResponse<RedPacketInfoBottom> {
                override fun onSuccess(bean: RedPacketInfoBottom) {
                    onLoaded(bean)
                }

                override fun onFailure(code: String?, msg: String) {
                    onError(msg)
                }
            })
    }
}
