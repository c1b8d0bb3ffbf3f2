/*
 * Runs an Alipay authorization login and reports the outcome to a caller-supplied callback as an
 * AuthStatus code. login first checks that some app can handle the Alipay intent, then asks the
 * server for signed order info. It hands that info to the Alipay SDK's AuthTask on a background
 * thread, and on a matching result passes the auth code to requestAuth, which sends it back to the
 * server. The callback receives -1 when Alipay is missing, -2 on any failure along the way, and 0
 * once the server accepts the auth code.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.AuthTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringDecryptor
import com.obraren.tool.auth.AuthStatus
import com.obraren.tool.auth.bean.AuthResult
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.NetworkFactory
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.ThreadHelper

object AlipayAuth {
  private val presetText = StringDecryptor.decodeText("")

    /**
     * Resolves an intent built from a decoded action and URI against the package manager; a null
     * resolution means no installed app handles it, which login treats as Alipay being absent.
     */
    fun isAlipayInstalled(context: Context): Boolean {
        val uri = Uri.parse(StringDecryptor.decodeText(""))
        val intent = Intent(StringDecryptor.decodeText(""), uri)
        return intent.resolveActivity(context.packageManager) != null
    }

    fun login(data: String = StringDecryptor.decodeText(""), function: (AuthStatus) -> Unit) {
        val application: Application = Utils.getApp()
        // 判断支付宝是否安装
        if (!isAlipayInstalled(application)) {
            ToastUtils.showShort(StringDecryptor.decodeText(""))
            // Returns early with -1, so no AuthTask is built and no network request is sent.
            return function(AuthStatus(-1))
        }
        // The AuthTask binds to whichever activity is on top when login is called, not when the
        // server later replies.
        val alipay = AuthTask(ActivityUtils.getTopActivity())
        val url = NetworkFactory.create(StringDecryptor.decodeText(""))
        NetworkClient.request(url).enqueue(object :
            IResponse<JSONObject> {
            override fun onFailure(code: String?, msg: String?) {
                function(AuthStatus(-2))
            }

            override fun onSuccess(data: JSONObject?) {
                // 获取服务器返回的签名参数
                data ?: return function(AuthStatus(-2))
                val orderInfo = data.getString(StringDecryptor.decodeText(""))
                LoadingHelper.hide()
                StringDecryptor.decodeText("") + orderInfo
                // A null or empty order info string ends with -2 instead of launching Alipay with
                // nothing to sign.
                if (orderInfo.isNullOrEmpty()) {
                    function(AuthStatus(-2))
                } else {
                    // authV2 waits for the user's answer in the Alipay app, so it runs inside the
                    // block handed to ThreadHelper.runOnBackground rather than on the calling
                    // thread.
                    ThreadHelper.runOnBackground {
                        val authResult = alipay.authV2(orderInfo, true)
                        // 把返回结果包装AuthResult对象
                        val result = AuthResult(authResult, true)
                        val resultStatus = result.resultStatus
                        // resultStatus 与 result_code 均符合时代表授权成功
                        if (TextUtils.equals(resultStatus, StringDecryptor.decodeText("")) &&
                            TextUtils.equals(result.resultCode, StringDecryptor.decodeText(""))
                        ) {
                            // 获取auth_code
                            val authCode: String = result.authCode
                            requestAuth(authCode, function)
                        } else {
                            function(AuthStatus(-2))
                        }
                    }
                }
            }
        })
    }

    /**
     * Sends the auth code to the server as a single request parameter. Both branches hide the
     * loading indicator first; a failure maps to -2, and any success, whatever its body, maps to
     * 0.
     */
    private fun requestAuth(authCode: String, function: (AuthStatus) -> Unit) {
        val url = NetworkFactory.create(StringDecryptor.decodeText(""))
        NetworkClient.request(url).addParam(StringDecryptor.decodeText(""), authCode).enqueue(object : IResponse<Any> {
            override fun onFailure(code: String?, msg: String?) {
                LoadingHelper.hide()
                StringDecryptor.decodeText("")
                function(AuthStatus(-2))
            }
            override fun onSuccess(data: Any?) {
                LoadingHelper.hide()
                StringDecryptor.decodeText("")
                function(AuthStatus(0))
            }
        })
    }
}
