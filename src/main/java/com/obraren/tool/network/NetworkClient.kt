/*
 * Builds and sends one JSON POST to the backend and hands a typed result to an IResponse. Callers
 * chain request, addParam and enqueue. enqueue reads the device id on the calling thread, then
 * sends and parses on a worker thread. It then posts one callback to the main thread. A code of
 * "0" converts the data field to the type argument found on the response's class. Any other code,
 * a non-200 status or any thrown exception becomes onFailure.
 */
package com.obraren.tool.network

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.obraren.tool.network.response.IResponse
import com.xm.ark.base.utils.thread.ThreadUtils
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import unnamed.DeviceIdProvider

/**
 * One POST request to the backend: the params go as a JSON body, the device id as a header.
 * The answer is {"code": 0, "msg": ..., "data": ...}; data is converted to the type the IResponse declares.
 */
class NetworkClient private constructor(private val url: String) {
    private val params = JSONObject()

    fun addParam(key: String, value: Any?): NetworkClient {
        // An org.json array is re-parsed through its text into a fastjson value before it is
        // stored; other values are stored as given, and a repeated key replaces the earlier value.
        params[key] = if (value is org.json.JSONArray) JSON.parse(value.toString()) else value
        return this
    }

    /** Sends the request on a worker thread; the callback runs on the main thread. */
    fun <T> enqueue(response: IResponse<T>) {
        val deviceId = DeviceIdProvider.getDeviceId()
        ThreadUtils.runInGlobalWorkThread {
            // The outcome is captured as a lambda, so parsing and conversion stay on the worker
            // and only the callback itself runs on the main thread.
            val result: () -> Unit = try {
                val body = JSON.parseObject(send(deviceId))
                // A missing code counts as "-1", the same code used for exceptions.
                val code = body.getString("code") ?: "-1"
                if (code == "0") {
                    @Suppress("UNCHECKED_CAST")
                    val data = convert(body["data"], declaredType(response)) as T
                    ({ response.onSuccess(data) })
                } else {
                    ({ response.onFailure(code, body.getString("msg") ?: "") })
                }
            } catch (e: Exception) {
                ({ response.onFailure("-1", e.toString()) })
            }
            MAIN.post(result)
        }
    }

    private fun send(deviceId: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.connectTimeout = 10_000
            connection.readTimeout = 15_000
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.setRequestProperty("deviceId", deviceId)
            // Kotlin's toByteArray defaults to UTF-8, which matches the Content-Type header.
            connection.outputStream.use { it.write(params.toJSONString().toByteArray()) }
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IllegalStateException("HTTP ${connection.responseCode} for $url")
            }
            return connection.inputStream.use { String(it.readBytes()) }
        } finally {
            // disconnect runs both on success and on every thrown path, including the non-200
            // exception.
            connection.disconnect()
        }
    }

    companion object {
        private val MAIN = Handler(Looper.getMainLooper())

        @JvmStatic
        fun request(url: String): NetworkClient = NetworkClient(url)

        /**
         * Walks the class and its superclasses for an IResponse<X> they implement directly, and
         * returns X; an anonymous IResponse<JSONObject> yields JSONObject. Interfaces reached only
         * through other interfaces are not searched, which gives null.
         */
        private fun declaredType(response: IResponse<*>): Type? {
            var cls: Class<*>? = response.javaClass
            while (cls != null) {
                for (type in cls.genericInterfaces) {
                    if (type is ParameterizedType && type.rawType == IResponse::class.java) {
                        return type.actualTypeArguments[0]
                    }
                }
                cls = cls.superclass
            }
            return null
        }

        /**
         * Worked cases: a String type with a JSON object gives its JSON text, and a null, Object
         * or other unusable type returns data unchanged. A Class or ParameterizedType goes through
         * a JSON round trip.
         */
        private fun convert(data: Any?, type: Type?): Any? = when {
            data == null -> null
            type == String::class.java -> data as? String ?: JSON.toJSONString(data)
            type == null || type !is ParameterizedType && type !is Class<*> || type == Any::class.java -> data
            else -> JSON.parseObject(JSON.toJSONString(data), type)
        }
    }
}
