/*
 * Runs the login requests and keeps the current user record, both in memory and as JSON under the
 * KEY_USER_INFO entry. Both device-ID logins take the returned userId, write it into the cached
 * record, clear the WeChat name, avatar and token, pass the ID to the account and ad layers, then
 * query VIP data; they differ only in what the caller receives. WeChat login can be diverted to
 * the device endpoint, and reads load the stored record lazily.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tools.base.account.bean.QueryUserInfo
import com.tools.base.account.bean.UserInfoBean
import com.tools.base.account.bean.WeixinLoginBean
import com.tools.base.utils.AppUtils
import com.tools.base.viewmodel.HuaHuaVipManager
import com.tools.base.viewmodel.HuaHuaVipMsg
import com.xm.ark.adcore.core.AdUserManager
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.NetworkFactory
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.QuotaUtils

/**
 * 用户登录工具类
 * 负责处理登录相关的网络请求和数据层操作
 */
object UserLoginHelper {

    /**
     * In-memory copy of the user record; null until it is saved or until getCachedUserInfo finds
     * stored JSON.
     */
    private var cachedUserInfo: UserInfoBean? = null

    /**
     * 设备ID登录
     * @param response 响应回调
     */
    @JvmStatic
    fun loginByDeviceId(response: IResponse<Any>?) {
        val networkClient = NetworkClient.request(
            NetworkFactory.create(ApiEndpoints.LOGIN_DEVICE)
        )
        networkClient.enqueue(object : IResponse<JSONObject> {
            override fun onFailure(code: String?, msg: String?) {
                response?.onFailure(code, msg)
            }

            // Reuses the existing record when there is one, so its other fields survive and only
            // the ID and the WeChat fields change.
            override fun onSuccess(result: JSONObject) {
                val userId = result.getString("userId")
                val userInfo = getCachedUserInfo() ?: UserInfoBean()
                userInfo.setBindWeixinFlag(true)
                userInfo.setUserId(userId)
                userInfo.setWeixinName("")
                userInfo.setHeadImgUrl("")
                userInfo.setWxAccessToken("")
                AccountInfoUpdater.updateAccountInfo("", "", "", "", "", userId)
                saveUserInfo(userInfo)
                AdUserManager.setUserId(userId)

                // 登录成功后调用HuaHuaVip相关接口
                HuaHuaVipManager.queryVipMsg(object : IResponse<HuaHuaVipMsg> {
                    // A failed VIP query still reaches the caller as onFailure even though login
                    // succeeded; on success the caller gets the VIP message, not the login JSON.
                    override fun onFailure(code: String?, msg: String?) {
                        response?.onFailure(code, msg)
                    }

                    override fun onSuccess(msg: HuaHuaVipMsg?) {
                        response?.onSuccess(msg)
                    }
                })
            }
        })
    }

    /**
     * 保存用户信息
     * @param userInfo 用户信息
     */
    @JvmStatic
    fun saveUserInfo(userInfo: UserInfoBean?) {
        // Null is ignored, leaving both the memory copy and the stored JSON unchanged.
        if (userInfo == null) return
        cachedUserInfo = userInfo
        // Persisted with fastjson so getCachedUserInfo can rebuild the record when the memory copy
        // is empty.
        QuotaUtils.putString("KEY_USER_INFO", JSON.toJSON(userInfo).toString())
    }

    /**
     * 查询微信用户信息
     * @param callback 结果回调
     */
    @JvmStatic
    fun queryWeixinUserInfo(callback: IResponse<QueryUserInfo>) {
        val url = NetworkFactory.create(ApiEndpoints.WX_USER_INFO)
        val networkClient = NetworkClient.request(url)
        networkClient.enqueue(callback)
    }

    /**
     * 设备ID登录（带结果回调）
     * @param response 响应回调
     */
    @JvmStatic
    fun loginByDeviceIdWithResult(response: IResponse<JSONObject>?) {
        val networkClient = NetworkClient.request(
            NetworkFactory.create(ApiEndpoints.LOGIN_DEVICE)
        )
        networkClient.enqueue(object : IResponse<JSONObject> {
            override fun onFailure(code: String?, msg: String?) {
                response?.onFailure(code, msg)
            }

            override fun onSuccess(result: JSONObject) {
                val userId = result.getString("userId")
                val userInfo = getCachedUserInfo() ?: UserInfoBean()
                userInfo.setBindWeixinFlag(true)
                userInfo.setUserId(userId)
                userInfo.setWeixinName("")
                userInfo.setHeadImgUrl("")
                userInfo.setWxAccessToken("")
                AccountInfoUpdater.updateAccountInfo("", "", "", "", "", userId)
                saveUserInfo(userInfo)
                AdUserManager.setUserId(userId)

                // 登录成功后静默调用HuaHuaVip接口
                HuaHuaVipManager.queryVipMsg(null)

                // The VIP query is started with no callback, so the caller gets the login JSON at
                // once and never learns the VIP outcome.
                response?.onSuccess(result)
            }
        })
    }

    /**
     * 微信登录
     * @param weixinLoginBean 微信用户信息
     * @param callback 结果回调
     */
    @JvmStatic
    fun loginWithWechat(weixinLoginBean: WeixinLoginBean?, callback: IResponse<JSONObject>) {
        // 两个条件都满足时改用设备号登录
        if (AppUtils.isDeviceIdLoginAllowed() && DeviceLoginSwitch.isEnabled()) {
            // The caller's callback goes straight to the request, so none of the caching or ID
            // propagation done by loginByDeviceId happens here.
            NetworkClient.request(
                NetworkFactory.create(ApiEndpoints.LOGIN_DEVICE)
            ).enqueue(
                callback
            )
            return
        }
        // With a null bean the request is still sent, and null is passed for each of the five
        // parameters.
        NetworkClient.request(
            NetworkFactory.create(ApiEndpoints.LOGIN_WECHAT)
        ).addParam("headImg", weixinLoginBean?.iconUrl
        ).addParam("nickName", weixinLoginBean?.name
        ).addParam("sex", weixinLoginBean?.gender
        ).addParam("unionId", weixinLoginBean?.uid
        ).addParam("openId", weixinLoginBean?.openid
        ).enqueue(callback)
    }

    /**
     * 获取缓存的用户信息
     * @return 用户信息
     */
    @JvmStatic
    fun getCachedUserInfo(): UserInfoBean? {
        // Storage is read only while the memory copy is null; after that, callers get the same
        // object back, and their changes are not stored until saveUserInfo runs.
        if (cachedUserInfo == null) {
            val cachedInfo = QuotaUtils.getString("KEY_USER_INFO", "")
            // A missing or empty stored string leaves the result null.
            if (!cachedInfo.isNullOrEmpty()) {
                cachedUserInfo = JSON.parseObject(cachedInfo, UserInfoBean::class.java)
            }
        }
        return cachedUserInfo
    }
}
