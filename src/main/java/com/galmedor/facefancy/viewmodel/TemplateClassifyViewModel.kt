/*
 * Loads the face-fusion template categories for the current user into a LiveData that observers
 * read.
 */
package com.galmedor.facefancy.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.caltanex.pandasdk.core.user.PandaUser
import com.galmedor.facefancy.net.bean.GetFusionFaceCategory
import com.galmedor.facefancy.net.util.ParamMap
import com.galmedor.facefancy.net.util.request

import app.network.ApiClient

class TemplateClassifyViewModel : ViewModel() {

    val classifyListData = MutableLiveData<List<GetFusionFaceCategory>?>()

    fun getTemplateClassify(): MutableLiveData<List<GetFusionFaceCategory>?> {
        val map = ParamMap().also {
            it["uid"] = PandaUser.getInstance().uid
        }
        request({ ApiClient.getApiService().getFusionFaceCategories(map) },
            {
                classifyListData.value = it
            },
            {
                // On failure the value becomes null, so observers see a cleared list rather than
                // an earlier one.
                classifyListData.value = null
            }
        )
        // The shared field is returned, so repeated calls all update one instance.
        return classifyListData
    }

}
