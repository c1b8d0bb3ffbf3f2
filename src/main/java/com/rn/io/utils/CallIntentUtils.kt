/*
 * Decides a yes/no flag, passes it to a callback, and reports each outcome as a statistics event.
 * checkCallIntent answers false when the channel is empty or the user is logged in. It answers
 * true when the router has no service, and otherwise uses a boolean field read from the config
 * that the service fetches. lastCallTime and lastResult are shared across calls and let a repeat
 * call within one hour reuse the last answer instead of fetching again.
 */
package com.rn.io.utils

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.template.StringDecryptor
import com.obraren.tool.bucket.BucketManager
import com.obraren.tool.router.Router
import com.obraren.tool.statistics.StatisticsAgent
import com.obraren.tool.utils.DebugConfig
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject
import unnamed.LoginChecker

object CallIntentUtils {

    private val eventName: String = StringDecryptor.decodeText("")
    /**
     * Set before the fetch starts and reset to 0 when the fetch yields null, so a failed fetch
     * lets the next call fetch again.
     */
    private var lastCallTime: Long = 0
    /**
     * Stays false until a fetch succeeds, so a second call made while the first fetch is still
     * pending receives false.
     */
    private var lastResult: Boolean = false
    /**
     * 60 × 60 × 1000 = 3,600,000 ms.
     */
    private val CALL_INTERVAL_MS = 60 * 60 * 1000L // 1小时
    
    @JvmStatic
    @Synchronized
    fun checkCallIntent(callback: (Boolean) -> Unit) {
        // The channel and login checks come before the cache, so these cases are never served a
        // cached result.
        if (TextUtils.isEmpty(BucketManager.getInstance().getChannel()) || LoginChecker.isLoggedIn()) {
            if (DebugConfig.isDebug()){
                ToastUtils.showShort(StringDecryptor.decodeText(""))
            }
            reportResult(false, StringDecryptor.decodeText(""))
            callback(false)
            return
        }
        val providerApi = Router.getInstance().getService()
        if (providerApi == null) {
            reportResult(true, StringDecryptor.decodeText(""))
            callback(true)
            return
        }
        
        val currentTime = System.currentTimeMillis()
        // Example: a fetch began at T, and a call at T + 30 min gives 1,800,000 < 3,600,000, so it
        // returns the cached result.
        if (currentTime - lastCallTime < CALL_INTERVAL_MS) {
            reportResult(lastResult, StringDecryptor.decodeText(""))
            callback(lastResult)
            return
        }
        
        lastCallTime = currentTime
        // The callback may run after checkCallIntent has returned, and outside its lock.
        providerApi.fetchConfig { config ->
            if (config == null) {
                lastCallTime = 0
                reportResult(false, StringDecryptor.decodeText(""))
                callback(false)
                return@fetchConfig
            }
            
            val security = config.getBoolean(StringDecryptor.decodeText(""))
            lastResult = security
            reportResult(security, StringDecryptor.decodeText(""))
            callback(security)
        }
    }
    
    /**
     * Sends the result and the source label as properties of one statistics event. A JSONException
     * is only printed, so a failed report never blocks the caller's callback.
     */
    private fun reportResult(result: Boolean, source: String) {
        val errorMsg = source + StringDecryptor.decodeText("") + result
        val props = JSONObject()
        try {
            props.put(StringDecryptor.decodeText(""), result)
            props.put(StringDecryptor.decodeText(""), source)
            StatisticsAgent.onEvent(StringDecryptor.decodeText(""), props)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
