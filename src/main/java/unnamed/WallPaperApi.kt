/*
 * Wraps the wallpaper backend's endpoints as asynchronous requests whose results come back through
 * an IResponse callback. Each method builds a request from an ApiEndpoints URL. Most methods then
 * attach parameters whose keys are decoded by StringDecryptor, and every method enqueues the
 * request. The count, handpick, raw-data and VIP-banner calls receive results already typed for
 * the caller. The source, source-list and chosen-summary calls instead receive a String, decode it
 * with an EncodeUtils routine and parse it with fastjson before forwarding. The class keeps no
 * fields, so its methods can be called in any order.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.arch.core.executor.ArchTaskExecutor
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.bean.ChosenSummaryBean
import com.quavafen.wallpaper.bean.HandpickBean
import com.quavafen.wallpaper.bean.WallPaperCountBean
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.bean.WallPaperVipBannerBean
import com.xm.ark.adcore.core.DeCodeUtils
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.NetworkFactory
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.ThreadUtils
import java.net.URLDecoder

class WallPaperApi {

    /**
     * Sends the device id from DeviceIdProvider as the only parameter. The caller's callback is
     * handed to enqueue unchanged, so it receives a WallPaperCountBean directly.
     */
    fun requestWallPaperCount(response: IResponse<WallPaperCountBean>) {
        NetworkClient.request(NetworkFactory.create(ApiEndpoints.wallPaperCount()))
                .addParam(StringDecryptor.decodeText(""), DeviceIdProvider.getDeviceId())
                .enqueue(response)
    }

    /**
     * Adds parameters in the order isVip, download, pageIndex, status, pageSize, order. The reply
     * is taken as a String so that it can be decoded before parsing.
     */
    fun requestWallPaperSource(isVip: Boolean, download: String, pageIndex: Int, pageSize: Int, resourceType: Int, order: Int, status: Int, response: IResponse<WallPaperSourceBean>) {
        NetworkClient.request(NetworkFactory.create(ApiEndpoints.wallPaperSource()))
            .addParam(StringDecryptor.decodeText(""), isVip)
            .addParam(StringDecryptor.decodeText(""), download)
            .addParam(StringDecryptor.decodeText(""), pageIndex)
            .addParam(StringDecryptor.decodeText(""), status)
            .addParam(StringDecryptor.decodeText(""), pageSize)
            .addParam(StringDecryptor.decodeText(""), order)
            .enqueue(object : IResponse<String> {
                @SuppressLint("RestrictedApi")
                override fun onSuccess(data: String?) {
                    // Decoding and parsing run on ArchTaskExecutor's disk IO pool rather than on
                    // the thread that delivered the network callback. Using that executor is why
                    // onSuccess carries the RestrictedApi suppression.
                    ArchTaskExecutor.getInstance().executeOnDiskIO {
                        if (data != null) {
                            // EncodeUtils.aDe1 must yield JSON text that fastjson maps onto
                            // WallPaperSourceBean. If the body is null or the parse returns null,
                            // neither onSuccess nor onFailure reaches the caller.
                            val sourceBean = JSON.parseObject(EncodeUtils.aDe1(data), WallPaperSourceBean::class.java)
                            if (sourceBean != null) {
                                // ThreadUtils.post moves delivery of the parsed bean off the disk
                                // IO pool before the caller's onSuccess runs.
                                ThreadUtils.post {
                                    response.onSuccess(sourceBean)
                                }
                            }
                        }

                    }

                }

                // Network failures are forwarded with their type and message unchanged.
                override fun onFailure(errorType: String?, errorMessage: String?) {
                    response.onFailure(errorType, errorMessage)
                }

            })
    }

    /**
     * The request URL is ApiEndpoints.baseUrl() joined to url by plain concatenation, so url must
     * supply any slash the base lacks. The body reaches the caller as an unparsed String.
     */
    fun requestRawData(url: String, response: IResponse<String>) {
        NetworkClient.request(NetworkFactory.create(ApiEndpoints.baseUrl() + url))
                .enqueue(response)
    }

    /**
     * Alongside the caller's values, the request carries a fixed false as the first parameter and
     * a fixed 20 between pageIndex and pageSize.
     */
    fun requestChosenSummary(download: String, pageIndex: Int, pageSize: Int, status: Int, response: IResponse<ChosenSummaryBean>) {
        NetworkClient.request(NetworkFactory.create(ApiEndpoints.chosenSummaryUrl()))
                .addParam(StringDecryptor.decodeText(""), false)

                .addParam(StringDecryptor.decodeText(""), download)
                .addParam(StringDecryptor.decodeText(""), pageIndex)
                .addParam(StringDecryptor.decodeText(""), 20)
                .addParam(StringDecryptor.decodeText(""), pageSize)
                .addParam(StringDecryptor.decodeText(""), status)
                .enqueue(object : IResponse<String> {
                    // Unlike the source calls, decoding here runs directly on the thread that
                    // delivers the network callback.
                    override fun onSuccess(data: String?) {

                        try {
                            if (data != null) {
                                // The body is first decrypted with decryptByPublic.
                                // URLDecoder.decode then reverses the URL encoding before fastjson
                                // builds the ChosenSummaryBean.
                                var decode = EncodeUtils.decryptByPublic(data.toString())

                                val summaryBean = JSON.parseObject(URLDecoder.decode(decode), ChosenSummaryBean::class.java)
                                if (summaryBean != null) {
                                    response.onSuccess(summaryBean)
                                }
                            }
                        } catch (e: Exception) {
                            // An exception from decryption, URL decoding, parsing or the caller's
                            // own onSuccess is reported as onFailure. It carries a null error type
                            // and the exception message appended to a decoded prefix.
                            response.onFailure(null, StringDecryptor.decodeText("")+e.message)
                        }
                    }

                    override fun onFailure(errorType: String?, errorMessage: String?) {
                        response.onFailure(errorType, errorMessage)
                    }

                })
    }

    /**
     * Matches requestWallPaperSource except for two points: there is no resourceType argument, and
     * the parameter order is isVip, download, pageIndex, order, pageSize, status.
     */
    fun requestWallPaperSourceList(isVip: Boolean, download: String, pageIndex: Int, pageSize: Int, status: Int, order: Int, response: IResponse<WallPaperSourceBean>) {
        NetworkClient.request(NetworkFactory.create(ApiEndpoints.wallPaperSource()))
            .addParam(StringDecryptor.decodeText(""), isVip)
            .addParam(StringDecryptor.decodeText(""), download)
            .addParam(StringDecryptor.decodeText(""), pageIndex)
            .addParam(StringDecryptor.decodeText(""), order)
            .addParam(StringDecryptor.decodeText(""), pageSize)
            .addParam(StringDecryptor.decodeText(""), status)
            .enqueue(object : IResponse<String> {
                @SuppressLint("RestrictedApi")
                override fun onSuccess(data: String?) {
                    ArchTaskExecutor.getInstance().executeOnDiskIO {
                        if (data != null) {
                            val sourceBean = JSON.parseObject(EncodeUtils.aDe1(data), WallPaperSourceBean::class.java)
                            if (sourceBean != null) {
                                ThreadUtils.post {
                                    response.onSuccess(sourceBean)
                                }
                            }
                        }

                    }

                }

                override fun onFailure(errorType: String?, errorMessage: String?) {
                    response.onFailure(errorType, errorMessage)
                }

            })
    }

    /**
     * Builds the same device-id request as requestWallPaperCount, but sends it to the
     * wallPaperCountV2 endpoint.
     */
    fun requestWallPaperCountV2(response: IResponse<WallPaperCountBean>) {
        NetworkClient.request(NetworkFactory.create(ApiEndpoints.wallPaperCountV2()))
            .addParam(StringDecryptor.decodeText(""), DeviceIdProvider.getDeviceId())
            .enqueue(response)
    }

    /**
     * Packs id, name, followParentId and pageIndex into a JSONObject. The object is serialised,
     * encoded with DeCodeUtils.encode and sent as a single parameter.
     */
    fun requestHandpick(id: Int, name: String, followParentId: Long, pageIndex: Int, response: IResponse<HandpickBean>) {
        val params = JSONObject()
        params.apply {
            this[StringDecryptor.decodeText("")] = id
            this[StringDecryptor.decodeText("")] = name
            this[StringDecryptor.decodeText("")] = followParentId
            this[StringDecryptor.decodeText("")] = pageIndex
        }
        // Builds log messages whose results are discarded
        StringDecryptor.decodeText("")
        StringDecryptor.decodeText("") + params
        StringDecryptor.decodeText("")
        StringDecryptor.decodeText("") + DeCodeUtils.encode(params.toJSONString())
        NetworkClient.request(NetworkFactory.create(ApiEndpoints.handpickUrl()))
            .addParam(StringDecryptor.decodeText(""),DeCodeUtils.encode(params.toJSONString()))
            .enqueue(object : IResponse<HandpickBean> {
                // A null bean is dropped, so the caller's callbacks are never invoked for that
                // reply.
                override fun onSuccess(data: HandpickBean?) {
                    if (data != null) {
                        response.onSuccess(data)
                    }
                }

                override fun onFailure(errorType: String?, errorMessage: String?) {
                    response.onFailure(errorType, errorMessage)
                }

            })
    }

    /**
     * Takes no parameters. The caller's callback receives the WallPaperVipBannerBean directly.
     */
    fun requestVipBanner(response: IResponse<WallPaperVipBannerBean>) {
        NetworkClient.request(NetworkFactory.create(ApiEndpoints.vipBanner()))
            .enqueue(response)
    }
}
