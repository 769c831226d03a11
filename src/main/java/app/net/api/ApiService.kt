/*
 * Retrofit interface of the app's server calls, made through ServiceFactory.create. Every call but
 * getAliOssToken posts a form-encoded field map and answers a BaseJson whose data type varies by
 * call. As suspend functions they must run in a coroutine. A failed request or a non-2xx reply
 * throws instead of returning.
 */
package app.net.api

import com.caltanex.pandasdk.base.BaseJson
import com.caltanex.pandasdk.base.JsonHeader
import com.galmedor.facefancy.net.bean.AliOssToken
import com.galmedor.facefancy.net.bean.FaceFancyTemplate
import com.galmedor.facefancy.net.bean.GenerateHumanAnim
import com.galmedor.facefancy.net.bean.GetFaceEdit
import com.galmedor.facefancy.net.bean.GetFunPosition
import com.galmedor.facefancy.net.bean.GetFusionFaceCategory
import com.galmedor.facefancy.net.bean.GetSwapFace
import com.galmedor.facefancy.net.bean.HotKeyWord
import com.galmedor.facefancy.net.bean.PhotoFixBean
import com.galmedor.facefancy.net.bean.PhotoMatchBean
import com.galmedor.facefancy.net.bean.SwapFacialFeatures
import com.galmedor.facefancy.net.bean.TemplateReportContent
import com.galmedor.facefancy.net.bean.UserLogin
import com.galmedor.facefancy.net.bean.UserVideoContent
import com.galmedor.facefancy.net.bean.VideoSwapFaceResult
import com.galmedor.facefancy.net.bean.VideoSwapFaceTask
import com.google.gson.JsonElement
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The app's API: every call posts the form of a ParamMap and answers a BaseJson.
 */
interface ApiService {
    /**
     * Each map entry becomes one form field, and Retrofit rejects a null key or value.
     * BaseJson<Any> leaves the data untyped.
     */
    @FormUrlEncoded
    @POST("getConfig")
    suspend fun getConfig(@FieldMap map: Map<String, String>): BaseJson<Any>

    @FormUrlEncoded
    @POST("getUserAccess")
    suspend fun getUserAccess(@FieldMap map: Map<String, String>): BaseJson<Any>

    @FormUrlEncoded
    @POST("getFunList")
    suspend fun getFunList(@FieldMap map: Map<String, String>): BaseJson<ArrayList<GetFunPosition>>

    /**
     * Answers a VideoSwapFaceTask, not a finished video; getVideoSwapFaceResult, typed for the
     * result, is a separate request.
     */
    @FormUrlEncoded
    @POST("getVideoSwapFace")
    suspend fun getVideoSwapFace(@FieldMap map: Map<String, String>): BaseJson<VideoSwapFaceTask>

    @FormUrlEncoded
    @POST("getVideoSwapFaceResult")
    suspend fun getVideoSwapFaceResult(@FieldMap map: Map<String, String>): BaseJson<VideoSwapFaceResult>

    @FormUrlEncoded
    @POST("getUserVideos")
    suspend fun getUserVideos(@FieldMap map: Map<String, String>): BaseJson<ArrayList<UserVideoContent>>

    @FormUrlEncoded
    @POST("getCartoonFace")
    suspend fun getCartoonFace(@FieldMap map: Map<String, String>): BaseJson<GenerateHumanAnim>

    @FormUrlEncoded
    @POST("getPortraitMatting")
    suspend fun getPortraitMatting(@FieldMap map: Map<String, String>): BaseJson<PhotoMatchBean>

    @FormUrlEncoded
    @POST("getEditFace")
    suspend fun getEditFace(@FieldMap map: Map<String, String>): BaseJson<GetFaceEdit>

    @FormUrlEncoded
    @POST("getSwapFeature")
    suspend fun getSwapFeature(@FieldMap map: Map<String, String>): BaseJson<SwapFacialFeatures>

    /**
     * JsonElement keeps the reply's data as raw JSON, so the caller reads its shape itself.
     */
    @FormUrlEncoded
    @POST("checkPhoto")
    suspend fun checkPhoto(@FieldMap map: Map<String, String>): BaseJson<JsonElement>

    @FormUrlEncoded
    @POST("getRepairFace")
    suspend fun getRepairFace(@FieldMap map: Map<String, String>): BaseJson<PhotoFixBean>

    /**
     * Declared as List rather than ArrayList, so callers can't count on a mutable list.
     */
    @FormUrlEncoded
    @POST("getHotWords")
    suspend fun getHotWords(@FieldMap map: Map<String, String>): BaseJson<List<HotKeyWord>>

    @FormUrlEncoded
    @POST("searchFusionFaces")
    suspend fun searchFusionFaces(@FieldMap map: Map<String, String>): BaseJson<List<FaceFancyTemplate>>

    @FormUrlEncoded
    @POST("getFusionFaceCategories")
    suspend fun getFusionFaceCategories(@FieldMap map: Map<String, String>): BaseJson<List<GetFusionFaceCategory>>

    @FormUrlEncoded
    @POST("getUserCollectTemplates")
    suspend fun getUserCollectTemplates(@FieldMap map: Map<String, String>): BaseJson<ArrayList<FaceFancyTemplate>>

    @FormUrlEncoded
    @POST("updateUserCollect")
    suspend fun updateUserCollect(@FieldMap map: Map<String, String>): BaseJson<Any>

    @FormUrlEncoded
    @POST("getSwapFace")
    suspend fun getSwapFace(@FieldMap map: Map<String, String>): BaseJson<GetSwapFace>

    @FormUrlEncoded
    @POST("getFusionFaces")
    suspend fun getFusionFaces(@FieldMap map: Map<String, String>): BaseJson<ArrayList<FaceFancyTemplate>>

    @FormUrlEncoded
    @POST("getFusionFaceDetail")
    suspend fun getFusionFaceDetail(@FieldMap map: Map<String, String>): BaseJson<FaceFancyTemplate>

    /**
     * The reply's data is a list of TemplateReportContent, not a plain status.
     */
    @FormUrlEncoded
    @POST("submitComplaint")
    suspend fun submitComplaint(@FieldMap map: Map<String, String>): BaseJson<List<TemplateReportContent>>

    @FormUrlEncoded
    @POST("userLogin")
    suspend fun userLogin(@FieldMap map: Map<String, String>): BaseJson<UserLogin>

    @FormUrlEncoded
    @POST("backupUser")
    suspend fun backupUser(@FieldMap map: Map<String, String>): BaseJson<JsonHeader>

    /**
     * The only GET: it sends no fields and decodes the reply straight into AliOssToken, with no
     * BaseJson around it.
     */
    @GET("getAliOssToken")
    suspend fun getAliOssToken(): AliOssToken
}
