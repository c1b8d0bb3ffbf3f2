/*
 * Requests one page of wallpaper records with six query parameters and publishes the result on
 * recordsLiveData. A reply is decoded and parsed on a worker thread and its records are posted,
 * while a failure sets null. Observers therefore get null for a failure, for a null reply and for
 * a page with no records.
 */
package com.quavafen.wallpaper.realpage.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.NetworkFactory
import com.obraren.tool.network.response.IResponse
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.xm.ark.base.utils.thread.ThreadUtils
import com.xm.ark.encode.EncodeUtils
import unnamed.ApiEndpoints

/** A page of wallpaper records from the server; null when the request fails. */
class WallPaperCommonViewModel : ViewModel() {
    private val records = MutableLiveData<List<WallPaperSourceBean.RecordsBean>?>()
    val recordsLiveData: LiveData<List<WallPaperSourceBean.RecordsBean>?> get() = records

    fun loadRecords(categoryId: Int, pageIndex: Int, pageSize: Int, type: Int, keyword: String, order: Int) {
        NetworkClient.request(NetworkFactory.create(ApiEndpoints.wallPaperSource()))
            .addParam("categoryId", categoryId)
            .addParam("pageIndex", pageIndex)
            .addParam("pageSize", pageSize)
            .addParam("type", type)
            .addParam("keyword", keyword)
            .addParam("order", order)
            .enqueue(object : IResponse<String> {
                override fun onSuccess(data: String?) {
                    // the page is encoded: decode it off the main thread
                    ThreadUtils.runInGlobalWorkThread {
                        // The reply goes through EncodeUtils.aDe1 before fastjson parses it into
                        // WallPaperSourceBean; null data skips both steps.
                        val page = data?.let { JSON.parseObject(EncodeUtils.aDe1(it), WallPaperSourceBean::class.java) }
                        records.postValue(page?.records)
                    }
                }

                override fun onFailure(code: String?, msg: String?) {
                    // Unlike postValue, setValue must run on the main thread, so this relies on
                    // the failure callback arriving there.
                    records.value = null
                }
            })
    }
}
