/*
 * Each load call sends one request and, on success with a non-null result, sets the matching
 * LiveData so that observers receive it.
 */
package com.quavafen.ai.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.NetworkFactory
import com.obraren.tool.network.response.IResponse
import com.quavafen.ai.model.bean.AiConfigBean
import unnamed.ApiEndpoints

/** The AI pages' data: prompt keywords and the style/size config, each loaded from the server. */
class AIViewModel : ViewModel() {
    val keywords = MutableLiveData<List<String>>()
    val config = MutableLiveData<AiConfigBean>()

    fun loadKeywords() {
        NetworkClient.request(NetworkFactory.create(ApiEndpoints.AI_KEYWORDS))
            .enqueue(object : IResponse<List<String>> {
                override fun onSuccess(data: List<String>?) {
                    // A null body leaves the previous list in place rather than clearing it.
                    data?.let { keywords.value = it }
                }

                // Failures are dropped: the LiveData keeps its old value and nothing retries the
                // request.
                override fun onFailure(code: String?, msg: String?) {}
            })
    }

    fun loadConfig() {
        NetworkClient.request(NetworkFactory.create(ApiEndpoints.AI_CONFIG))
            .enqueue(object : IResponse<AiConfigBean> {
                override fun onSuccess(data: AiConfigBean?) {
                    // As with keywords, only a non-null config replaces the current value.
                    data?.let { config.value = it }
                }

                override fun onFailure(code: String?, msg: String?) {}
            })
    }
}
