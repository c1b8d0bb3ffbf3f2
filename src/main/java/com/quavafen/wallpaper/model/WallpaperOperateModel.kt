package com.quavafen.wallpaper.model

import com.alibaba.fastjson.JSONObject
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.NetworkFactory
import com.obraren.tool.network.response.IResponse
import com.quavafen.wallpaper.view.ErrorLogger
import unnamed.ApiEndpoints

/** The server's side of a wallpaper download: whether it needs an ad first, and the download's record. */
object WallpaperOperateModel {
    /** Asks the server to count a download of the wallpaper; the answer says whether an ad is needed first. */
    @JvmStatic
    fun load(id: Long, type: Int, deviceId: String, justDownload: Boolean, response: IResponse<JSONObject>) {
        request(ApiEndpoints.DOWNLOAD, id, type, deviceId).addParam("justDownload", justDownload).enqueue(response)
    }

    /** Reports a finished download to the server. */
    @JvmStatic
    fun report(id: Long, type: Int, deviceId: String, response: IResponse<JSONObject>?) {
        request(ApiEndpoints.DOWNLOAD_REPORT, id, type, deviceId).enqueue(response ?: object : IResponse<JSONObject> {
            override fun onSuccess(data: JSONObject) {}

            override fun onFailure(code: String?, msg: String?) {
                ErrorLogger.logError("report $id: $code $msg")
            }
        })
    }

    private fun request(path: String, id: Long, type: Int, deviceId: String) =
        NetworkClient.request(NetworkFactory.create(path)).addParam("id", id).addParam("type", type)
            .addParam("deviceId", deviceId)
}
