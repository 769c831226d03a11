/*
 * Runs the template network calls for the current user: listing and favoriting templates,
 * requesting a face swap, loading a video template's detail and filing a report. Each method
 * builds a ParamMap that includes the PandaUser uid and calls the ApiClient service. The suspend
 * methods turn a success, a server message or a thrown exception into a result object that holds
 * either content or an error string. The two non-suspend methods start the call through request,
 * write the outcome into a shared LiveData field and return that same field.
 */
package com.galmedor.facefancy.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiClient
import com.caltanex.pandasdk.core.user.PandaUser
import com.galmedor.facefancy.global.AiEffect
import com.galmedor.facefancy.global.AiEffectUnlockType
import com.galmedor.facefancy.manager.EffectsUseManager
import com.galmedor.facefancy.net.bean.FaceFancyTemplate
import com.galmedor.facefancy.net.bean.TemplateReportContent
import com.galmedor.facefancy.net.util.ParamMap
import com.galmedor.facefancy.net.util.request
import app.result.CollectOrDisCollectResult
import app.result.CollectTemplateListResult
import app.result.FaceMergeResult
import app.result.TemplateListResult

class TemplateViewModel : ViewModel() {

    companion object {
        /**
         * Sent as "type" when listing favorites; collectOrDisCollectTemplate takes its type from
         * the caller instead.
         */
        private const val COLLECT_TYPE_IN = "1"
    }

    /**
     * One instance serves every reportTemplate call and is set to null when a request fails.
     */
    var templateReportResult = MutableLiveData<List<TemplateReportContent>>()

    /**
     * Works the same way for getVideoTemplateDetailById.
     */
    var videoDetailInfoResult = MutableLiveData<FaceFancyTemplate>()


    suspend fun getCollectList(page: String): CollectTemplateListResult {
        val paramMap = ParamMap()
        paramMap["type"] = COLLECT_TYPE_IN
        // tem_id goes out empty because the listing is not for a single template.
        paramMap["tem_id"] = ""
        paramMap["page"] = page
        paramMap["uid"] = PandaUser.getInstance().uid

        // On failure the content is null and the error is the server's header msg, or the
        // exception's localized message if the call throws.
        return try {
            val response = ApiClient.getApiService().getUserCollectTemplates(paramMap)
            if (response.isSuccess)
                return CollectTemplateListResult(response.content, null)
            return CollectTemplateListResult(null, response.header.msg)
        } catch (e: Exception) {
            return CollectTemplateListResult(null, e.localizedMessage)
        }
    }

    suspend fun collectOrDisCollectTemplate(type:String, templateId:String): CollectOrDisCollectResult {
        val paramMap = ParamMap()
        paramMap["type"] = type
        paramMap["tem_id"] = templateId
        paramMap["uid"] = PandaUser.getInstance().uid

        return try {
            val response = ApiClient.getApiService().updateUserCollect(paramMap)
            if (response.isSuccess)
                // The caller's type is echoed back on success, so the caller can tell which action
                // went through; a null type means failure.
                return CollectOrDisCollectResult(type, null)
            return CollectOrDisCollectResult(null, response.header.msg)
        } catch (e: Exception) {
            return CollectOrDisCollectResult(null, e.localizedMessage)
        }
    }

    suspend fun getSwapFace(templateUrl:String,templateId: String, mergeUrl: String, aiEffectUnlockType: AiEffectUnlockType): FaceMergeResult
    {
        val paramMap = ParamMap()
        paramMap["tem_id"] = templateId
        paramMap["merge_url"] = mergeUrl
        paramMap["template_url"] = templateUrl
        paramMap["uid"] = PandaUser.getInstance().uid
        paramMap["token"] = PandaUser.getInstance().userToken
        // fid is the id EffectsUseManager returns for PHOTO_FACE_SWAP, and unlock_type is the
        // userType of the unlock mode passed in.
        paramMap["fid"] = EffectsUseManager.getEffectId(AiEffect.PHOTO_FACE_SWAP)
        paramMap["unlock_type"] = aiEffectUnlockType.userType

        // putSign runs after every field is in the map, so it sees the full parameter set; new
        // fields belong above this line.
        paramMap.putSign(paramMap)

        return try {
            val response = ApiClient.getApiService().getSwapFace(paramMap)
            return if (response.isSuccess) FaceMergeResult(response.content, null)
            else FaceMergeResult(null, response.header.msg)
        } catch (e: Exception) {
            FaceMergeResult(null, e.localizedMessage)
        }
    }

    suspend fun getTemplateList(tid:String,page:Int,type:String):TemplateListResult{
        val paramMap = ParamMap()
        paramMap["tid"] = tid
        paramMap["type"] = type
        // page arrives as an Int here and is sent as a string, while getCollectList takes a string
        // directly.
        paramMap["page"] = page.toString()
        paramMap["uid"] = PandaUser.getInstance().uid
        return try {
            val response = ApiClient.getApiService().getFusionFaces(paramMap)
            return if (response.isSuccess) TemplateListResult(response.content, null)
            else TemplateListResult(null, response.header.msg)
        } catch (e: Exception) {
            TemplateListResult(null, e.localizedMessage)
        }
    }


    fun getVideoTemplateDetailById(templateId:String):MutableLiveData<FaceFancyTemplate>
    {
        val paramMap = ParamMap()
        paramMap["tem_id"]= templateId
        paramMap["uid"]=PandaUser.getInstance().uid

        // request runs the call and then hands the outcome to one of the two callbacks: success
        // stores the template and failure stores null, so observers must handle null.
        request(
            {ApiClient.getApiService().getFusionFaceDetail(paramMap)},
            {videoDetailInfoResult.value = it},
            {videoDetailInfoResult.value = null})
        // The LiveData is returned at once, before the request finishes, and its value is set
        // later.
        return videoDetailInfoResult
    }

    /**
     * 举报模版
     */

    fun reportTemplate(templateId: String): MutableLiveData<List<TemplateReportContent>> {

        val paramMap = ParamMap()
        // The report type and the detail text are fixed; only the template id changes between
        // calls.
        paramMap["type"] = "2"
        paramMap["detail"] = "其它"
        paramMap["tem_id"] = templateId
        paramMap["uid"] = PandaUser.getInstance().uid

        request({
            ApiClient.getApiService().submitComplaint(paramMap)
        }, {
            templateReportResult.value = it
        }, {
            templateReportResult.value = null
        })
        return templateReportResult
    }





}
