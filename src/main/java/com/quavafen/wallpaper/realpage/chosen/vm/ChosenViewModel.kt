/*
 * Loads the first page of up to 20 collections and publishes it through LiveData; callers observe
 * getChosenList and call refresh to reload.
 */
package com.quavafen.wallpaper.realpage.chosen.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.NetworkFactory
import com.obraren.tool.network.response.IResponse
import com.quavafen.wallpaper.bean.CollectionBean
import com.xm.ark.encode.EncodeUtils
import unnamed.ApiEndpoints
import java.net.URLDecoder

/** The collections from the server's summary; a failed refresh keeps the list it had. */
class ChosenViewModel : ViewModel() {
    private val chosenList = MutableLiveData<List<CollectionBean>>()

    /**
     * Exposes the list read-only, so only this class sets it.
     */
    fun getChosenList(): LiveData<List<CollectionBean>> = chosenList

    fun refresh() {
        NetworkClient.request(NetworkFactory.create(ApiEndpoints.chosenSummaryUrl()))
            .addParam("pageIndex", 1)
            .addParam("pageSize", PAGE_SIZE)
            .enqueue(object : IResponse<String> {
                override fun onSuccess(data: String?) {
                    // The body is decrypted by EncodeUtils, URL-decoded as UTF-8 and parsed as
                    // JSON; a null body yields a null page.
                    val page = data?.let { JSON.parseObject(URLDecoder.decode(EncodeUtils.decryptByPublic(it), "UTF-8")) }
                    // A missing page or records array publishes an empty list rather than null.
                    chosenList.value = page?.getJSONArray("records")?.toJavaList(CollectionBean::class.java) ?: emptyList()
                }

                override fun onFailure(code: String?, msg: String?) {
                    // Reassigns the current value so observers are notified even on failure;
                    // before any success, the value is an empty list.
                    chosenList.value = chosenList.value ?: emptyList()
                }
            })
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
