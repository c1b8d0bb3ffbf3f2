/*
 * Sends the membership query asynchronously and records the answer in LoginChecker before handing
 * it to the caller's callback, which may be null.
 */
package com.tools.base.viewmodel

import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.NetworkFactory
import com.obraren.tool.network.response.IResponse
import unnamed.ApiEndpoints
import unnamed.LoginChecker

/** Asks the server for this user's membership and keeps the answer in LoginChecker. */
object HuaHuaVipManager {
    @JvmStatic
    fun queryVipMsg(response: IResponse<HuaHuaVipMsg>?) {
        NetworkClient.request(NetworkFactory.create(ApiEndpoints.VIP_QUERY)).enqueue(object : IResponse<HuaHuaVipMsg> {
            override fun onSuccess(msg: HuaHuaVipMsg?) {
                // A null answer, or one with vip false, clears membership; this happens before the
                // caller is told, so the caller sees the new state.
                LoginChecker.setMember(msg?.vip == true)
                response?.onSuccess(msg)
            }

            override fun onFailure(code: String?, msg: String?) {
                // A failure leaves the stored membership as it was.
                response?.onFailure(code, msg)
            }
        })
    }
}
