/*
 * Fetches keyword data and pages of wallpaper sources through NetworkClient and reports the
 * results through callbacks. The keyword call either passes the typed KeywordBean on or signals
 * failure. The source call never signals failure: a failed request, a null body or a null parse
 * result all become an empty WallPaperSourceBean. A source body is decoded with EncodeUtils and
 * parsed with fastjson on a global worker thread, so its onLoaded can run on that thread.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.bean.KeywordBean
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.xm.ark.base.utils.thread.ThreadUtils
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.NetworkFactory
import com.obraren.tool.network.response.IResponse
import org.json.JSONArray

class WallpaperRepository : BaseMarker() {
    fun fetchKeyword(onLoaded: (KeywordBean) -> Unit, onFailed: () -> Unit) {
        NetworkClient.request(NetworkFactory.create(ApiEndpoints.keywordUrl()))
                .enqueue(object : IResponse<KeywordBean> {
                    override fun onFailure(code: String?, msg: String?) {
                        onFailed()
                    }

                    // A null body counts as a failure, so onFailed covers both failed requests and
                    // empty responses.
                    override fun onSuccess(data: KeywordBean?) {
                        data?.let {
                            onLoaded(it)
                        } ?: run {
                            onFailed()
                        }
                    }

                })
    }

    fun fetchWallpaperSource(keyword: String,
                             flag: Int,
                             page: Int,
                             tagIds: List<Int>,
                             onLoaded: (WallPaperSourceBean) -> Unit) {
        // Four parameters are always added, in this order: keyword, page, the constant 20 and
        // flag.
        val request = NetworkClient.request(NetworkFactory.create(ApiEndpoints.sourceUrl()))
        request.addParam(StringDecryptor.decodeText(""), keyword)
        request.addParam(StringDecryptor.decodeText(""), page)
        request.addParam(StringDecryptor.decodeText(""), 20)
        request.addParam(StringDecryptor.decodeText(""), flag)

        // Tag IDs are sent as a single JSON array parameter, and only when the list has entries;
        // for example, [3, 7] becomes the array [3,7]. An empty list adds no tag parameter at all.
        if (!tagIds.isNullOrEmpty()) {
            val array = JSONArray()
            for (tagId in tagIds) {
                array.put(tagId)
            }

            request.addParam(StringDecryptor.decodeText(""), array)
        }

        request.enqueue(object : IResponse<String> {
            override fun onFailure(code: String?, msg: String?) {
                onLoaded(WallPaperSourceBean())
            }

            override fun onSuccess(data: String?) {
                data?.let {
                    parseSource(it,onLoaded)
                } ?: run {
                    onLoaded(WallPaperSourceBean())
                }
            }

            // The response body is encoded; decode and parse it off the calling thread.
            private fun parseSource(data: String, callback: (WallPaperSourceBean) -> Unit) {
                ThreadUtils.runInGlobalWorkThread {
                    val wallPaperSource = JSON.parseObject(EncodeUtils.aDe1(data), WallPaperSourceBean::class.java)
                    // A null parse result is replaced by an empty bean, so callback always
                    // receives a non-null object.
                    if (wallPaperSource == null) {
                        callback(WallPaperSourceBean())
                    } else {
                        callback(wallPaperSource)
                    }
                }
            }
        })
    }
}
