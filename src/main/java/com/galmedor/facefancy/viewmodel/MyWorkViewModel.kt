/*
 * Wraps one video endpoint of the user service for the current user, choosing the action through
 * the "type" parameter: "1" loads a page of the user's works, "2" deletes a work and "3" fetches
 * one work. Paged loads and deletes publish their results to the two LiveData fields, built from
 * either the success or the ApiException callback of request. The single-work fetch is a suspend
 * call that returns its result directly.
 */
package com.galmedor.facefancy.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talbelia.rxhttp.exception.ApiException
import com.caltanex.pandasdk.core.user.PandaUser
import com.galmedor.facefancy.MyApp
import com.galmedor.facefancy.R
import com.galmedor.facefancy.net.bean.UserVideoContent
import com.galmedor.facefancy.net.util.ParamMap
import com.galmedor.facefancy.net.util.request
import com.galmedor.facefancy.ui.mine.fragment.WorksListFragment
import app.network.ApiClient
import app.ui.state.ListDataUiState
import app.ui.state.UpdateUiState

class MyWorkViewModel : ViewModel() {
    /**
     * Page number for the next list request. It starts at 1, is reset to 1 by a refresh and is
     * only raised after a successful load, so a failed load retries the same page.
     */
    private var pageNo = 1

    val userVideoUiState = MutableLiveData<ListDataUiState<UserVideoContent>>()
    val deleteVideoUiState = MutableLiveData<UpdateUiState<Any>>()
    fun loadUserVideos(isRefresh: Boolean) {
        if (isRefresh) {
            pageNo = 1
        }
        val params = ParamMap()
        params["type"] = "1"
        params["v_id"] = "1"
        params["page"] = "$pageNo"
        params["uid"] = PandaUser.getInstance().uid
        params.putSign(params)

        request({ ApiClient.getApiService().getUserVideos(params) }, {
            pageNo++
            Log.e(WorksListFragment.getTag(), "getUserVideos: 数据刷新")
            val listEmpty = it.isEmpty()
            // A refresh that returns no items sets both flags, while a later page that returns no
            // items sets only isEmpty, which marks the end of the list.
            val firstPageEmpty = isRefresh && it.isEmpty()
            userVideoUiState.value =
                ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = listEmpty,
                    isFirstEmpty = firstPageEmpty,
                    listData = it
                )
        }, { it: ApiException ->
            userVideoUiState.value =
                ListDataUiState(
                    isSuccess = false,
                    errMessage = it.message.toString(),
                    errCode = it.code,
                    isRefresh = isRefresh
                )
        })
    }

    fun deleteUserVideo(vid: String) {
        val params = ParamMap()
        params["uid"] = PandaUser.getInstance().uid
        params["type"] = "2"
        params["v_id"] = vid
        params["page"] = "0"
        params.putSign(params)

        // The delete goes to the same endpoint with type "2". Its response body is ignored, and
        // success only publishes the delete_success text.
        request({ ApiClient.getApiService().getUserVideos(params) }, {
            val content = MyApp.getContext().getString(R.string.delete_success)
            deleteVideoUiState.value =
                UpdateUiState(isSuccess = true, errorMsg = content)
        }, { it: ApiException ->
            deleteVideoUiState.value =
                UpdateUiState(isSuccess = false, errorMsg = it.message.toString())
        })

    }

    suspend fun getSingleWorksById(workId:String):UserVideoContent? {
        return try {
            val params = ParamMap()
            params["type"]="3"
            params["v_id"]=workId
            params["uid"]=PandaUser.getInstance().uid
            params.putSign(params)
            val userVideos = ApiClient.getApiService().getUserVideos(params)
            // An empty content list throws here. That exception, like any other failure, is caught
            // below, so the caller gets null.
            userVideos.content[0]
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
