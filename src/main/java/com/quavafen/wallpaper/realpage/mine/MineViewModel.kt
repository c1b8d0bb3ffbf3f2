package com.quavafen.wallpaper.realpage.mine

import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSONObject
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.NetworkFactory
import com.obraren.tool.network.response.IResponse
import com.quavafen.wallpaper.view.ErrorLogger
import unnamed.ApiEndpoints
import unnamed.LoginChecker

/** The "mine" page's state: the membership, as the server answers it. */
class MineViewModel : ViewModel() {
    /** Asks the server again for the membership (after a purchase page, say) and keeps the answer in LoginChecker. */
    fun refresh() {
        NetworkClient.request(NetworkFactory.create(ApiEndpoints.VIP_QUERY)).enqueue(object : IResponse<JSONObject> {
            override fun onSuccess(data: JSONObject) {
                LoginChecker.setMember(data.getBooleanValue("vip"))
            }

            override fun onFailure(code: String?, msg: String?) {
                ErrorLogger.logError("membership: $code $msg")
            }
        })
    }
}
