package com.obraren.tool.auth.bean

/**
 * The sign-in SDK's answer: resultStatus and result from its map, with result_code and auth_code read
 * from the result's "key=value&..." pairs. With [removeBrackets], quotes around a value are dropped.
 */
class AuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    var resultCode: String? = null
        private set
    var authCode: String = ""
        private set

    init {
        result?.split("&")?.forEach { pair ->
            val kv = pair.split("=", limit = 2)
            if (kv.size < 2) return@forEach
            val value = if (removeBrackets) kv[1].removeSurrounding("\"") else kv[1]
            when (kv[0]) {
                "result_code" -> resultCode = value
                "auth_code" -> authCode = value
            }
        }
    }
}
