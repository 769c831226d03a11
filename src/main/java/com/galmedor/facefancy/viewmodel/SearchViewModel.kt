/*
 * Fetches trending search words and keyword search results for the current user, wrapping each
 * reply so that it carries either content or an error message. Both suspend methods build a
 * ParamMap, call the API service and turn failures into the message field rather than throwing.
 */
package com.galmedor.facefancy.viewmodel

import androidx.lifecycle.ViewModel

import com.caltanex.pandasdk.core.user.PandaUser
import com.galmedor.facefancy.net.util.ParamMap

import app.network.ApiClient
import app.result.HotWordsResult
import app.result.SearchModelResult

class SearchViewModel : ViewModel() {

    suspend fun getHotWords(): HotWordsResult {
        val map = ParamMap().also {
            it["uid"] = PandaUser.getInstance().uid
            it["token"] = PandaUser.getInstance().userToken
        }
        // The signature is added only after uid and token are in the map, and only this request is
        // signed; searchModel sends neither token nor signature.
        map.putSign(map)
        return try {
            val jsonData = ApiClient.getApiService().getHotWords(map)
            if (jsonData.isSuccess) {
                HotWordsResult(data = jsonData.content, null)
            } else {
                HotWordsResult(data = null, jsonData.header.msg)
            }
        } catch (e: Exception) {
            // A thrown exception yields null data with its localized message, which itself may be
            // null.
            HotWordsResult(data = null, e.localizedMessage)
        }
    }

    suspend fun searchModel(keyWord: String, page: String): SearchModelResult {
        val map = ParamMap().also {
            // The page is sent as the caller's string, unchecked.
            it["page"] = page
            it["keyword"] = keyWord
            it["uid"] = PandaUser.getInstance().uid
        }
        return try {
            val jsonData = ApiClient.getApiService().searchFusionFaces(map)
            // 结果码 109 也按成功处理，返回内容
            if (jsonData.isSuccess || jsonData.header.result == 109) {
                // Content is returned for result 109 even though isSuccess is false.
                SearchModelResult(data = jsonData.content, null)
            } else {
                SearchModelResult(data = null, jsonData.header.msg)
            }
        } catch (e: Exception) {
            SearchModelResult(data = null, e.localizedMessage)
        }
    }

}
