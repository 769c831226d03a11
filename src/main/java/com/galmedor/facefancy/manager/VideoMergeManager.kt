/*
 * Submits a video face-swap task to the server, then polls its status and publishes each state to
 * the UI through LiveData. startTencentMergerVideo sends the task on the main dispatcher and posts
 * IN_MAKING or MAKING_FAILED. When the task is queued, it cancels any earlier poll before starting
 * a new one. The poll runs on IO, turns the server's task_status into a VideoMergerStatus and
 * repeats every five seconds while the task is still in making. All of this shares one
 * object-level scope and one job field, so only the newest poll keeps running.
 */
package com.galmedor.facefancy.manager

import androidx.lifecycle.MutableLiveData
import app.ui.toast.ToastUtil
import com.caltanex.pandasdk.core.user.PandaUser
import com.galmedor.facefancy.MyApp
import com.galmedor.facefancy.global.AiEffect
import com.galmedor.facefancy.net.bean.VideoMergerStatus
import com.galmedor.facefancy.net.bean.VideoMergerUIState
import com.galmedor.facefancy.net.util.ParamMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object VideoMergeManager {

    /**
     * Holds the newest polling job. Each new poll replaces it, and cancelCurPollingJob cancels it.
     */
    var curTencentPollingVideoMergerStatusJob: Job? = null
    /**
     * The SupervisorJob keeps a failed child from cancelling the scope, so later tasks can still
     * launch. The Main dispatcher lets startTencentMergerVideo set LiveData values directly.
     */
    private val videoMergeScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private const val POLLING_INTERVAL_MS: Long = 5000L

    /**
     * Receives every task state. Code on the main thread sets value, and the IO polling loop uses
     * postValue.
     */
    var queryMergeVideoResult: MutableLiveData<VideoMergerUIState> =
        MutableLiveData()

    var whetherNeedShowHomePageBubble: MutableLiveData<Boolean> =
        MutableLiveData()

    fun cancelCurPollingJob() {
        curTencentPollingVideoMergerStatusJob?.cancel()
    }

    /***Gets the id of the latest video making task.
     * Returns null if the request or parsing fails.
     * @return task id
     * */

    suspend fun getTencentLatestVideoMakingVideoTaskId() : String? {
        // Type "2" with an empty fid and unlock_type asks for the latest task rather than starting
        // one. putSign is called only after every other field is in the map.
        val map = ParamMap()
        map.put("type", "2")
        map.put("fid", "")//--动态模板的效果Id
        map.put("unlock_type", "")
        map.put("uid", PandaUser.getInstance().getUid())
        map.put("token", PandaUser.getInstance().getUserToken())
        map.putSign(map)
        try {
            val json = app.network.ApiClient.getApiService().getVideoSwapFace(map)
            return json.content.task_id
        }catch (exp : Exception){
            exp.printStackTrace()
            return null
        }
    }


    /***polling query video & update UI */
    suspend fun startPollingTencentVideoMergerStatus(taskStartTimeStamp: String, taskId: String) {

        // The launch returns at once, so this suspend function does not wait for the poll to
        // finish. The field is assigned before the first request completes.
        curTencentPollingVideoMergerStatusJob = videoMergeScope.launch(Dispatchers.IO) {
            try {
                while (isActive) {

                    //1, post task result to UI
                    val resultMap = ParamMap()
                    resultMap["task_id"] = taskId
                    resultMap["uid"] = PandaUser.getInstance().uid
                    resultMap["token"] = PandaUser.getInstance().userToken
                    resultMap["fid"] = EffectsUseManager.getEffectId(AiEffect.VIDEO_FACE_SWAP)
                    resultMap.putSign(resultMap)
                    val resultJson = app.network.ApiClient.getApiService().
                    getVideoSwapFaceResult(resultMap)

                    // Traced mapping: 1 becomes IN_MAKING and 2 becomes MAKING_COMPLETED. Any
                    // other value, for example 0 or 3, becomes MAKING_FAILED and stops the loop.
                    var taskStatus = VideoMergerStatus.IN_THE_QUEUE
                    when(resultJson.content.task_status){
                        1 -> taskStatus = VideoMergerStatus.IN_MAKING
                        2 -> taskStatus = VideoMergerStatus.MAKING_COMPLETED
                        else -> taskStatus = VideoMergerStatus.MAKING_FAILED
                    }

                    val pollingMsg = resultJson.header.msg

                    val videoMergerState = VideoMergerUIState(
                        startTime = taskStartTimeStamp,
                        status = taskStatus,
                        errorMsg = pollingMsg
                    )

                    // Only a completed task carries the server's v_id as its workId.
                    if (videoMergerState.status == VideoMergerStatus.MAKING_COMPLETED) {
                        videoMergerState.workId = resultJson.content.v_id
                    }
                    // postValue is needed because this runs on an IO thread. If several values are
                    // posted before the main thread runs, LiveData delivers only the last one.
                    queryMergeVideoResult.postValue(videoMergerState)

                    //2, if in making or in the queue, continue polling
                    if (taskStatus == VideoMergerStatus.IN_MAKING ||
                        taskStatus == VideoMergerStatus.IN_THE_QUEUE) {
                        // delay is a cancellation point, so cancelling the job during the
                        // five-second wait ends the loop without another request.
                        delay(POLLING_INTERVAL_MS)
                    } else {
                        break
                    }
                }
            } catch (e: CancellationException) {
                // A cancelled poll ends quietly, so it cannot overwrite the next task's state.
                throw e
            } catch (e: Throwable) {
                // Any other failure posts an INIT state.
                val videoMergerState = VideoMergerUIState(
                    startTime = taskStartTimeStamp,
                    status = VideoMergerStatus.INIT,
                    e.localizedMessage
                )

                // Request and parsing errors land here, and the UI is reset to INIT with the error
                // text.
                queryMergeVideoResult.postValue(videoMergerState)
            }
        }
    }

    /**
     * Returns the launched Job so the caller can cancel the submission step.
     */
    fun startTencentMergerVideo(templateId: String, faceUrl: String, unlockType: String) : Job {
        //normal busin api & polling query task status & UI display merged video state.
        return videoMergeScope.launch() {
            // A millisecond timestamp taken once, shared by this task's states and the polling
            // states that follow.
            val taskStartTimeStamp = System.currentTimeMillis().toString()

            try {
                //1, make api (looking up the effect id may call the server too, so it is in the try)
                val taskMap = ParamMap()
                taskMap["type"] = "1"
                taskMap["unlock_type"] = unlockType
                taskMap["fid"] = EffectsUseManager.getEffectId(AiEffect.VIDEO_FACE_SWAP)
                taskMap["tem_id"] = templateId
                taskMap["face_url"] = faceUrl
                taskMap["uid"] = PandaUser.getInstance().uid
                taskMap["token"] = PandaUser.getInstance().userToken
                taskMap.putSign(taskMap)
                val json = app.network.ApiClient.getApiService().getVideoSwapFace(taskMap)
                // On a server-side failure, the header message is shown as a toast and also stored
                // as the failure text.
                if (!json.isSuccess) {
                    ToastUtil.show(MyApp.getContext(), json.header.msg)
                    //task making view display failed..
                    val videoMergerState = VideoMergerUIState(
                        startTime = taskStartTimeStamp,
                        status = VideoMergerStatus.MAKING_FAILED,
                        json.header.msg
                    )
                    queryMergeVideoResult.value = (videoMergerState)
                    return@launch
                }

                // Only task_status 1 starts polling. Any other successful status leaves the last
                // posted state unchanged and ends the job.
                if (json.content.task_status == 1) { //入队成功

                    //display in making...
                    val videoMergerState = VideoMergerUIState(
                        startTime = taskStartTimeStamp,
                        status = VideoMergerStatus.IN_MAKING,
                        errorMsg = json.header.msg
                    )
                    queryMergeVideoResult.value = (videoMergerState)

                    //2, polling query merge status
                    cancelCurPollingJob()
                    val taskId = json.content.task_id
                    // This call returns right after launching the poll, so the submission job
                    // finishes while polling goes on.
                    startPollingTencentVideoMergerStatus(taskStartTimeStamp, taskId)
                    return@launch
                }

            } catch (e: Throwable) {
                // Network and parsing errors from the submission step are shown as MAKING_FAILED
                // with the exception's message.
                val videoMergerState = VideoMergerUIState(
                    startTime = taskStartTimeStamp,
                    status = VideoMergerStatus.MAKING_FAILED,
                    errorMsg = e.localizedMessage
                )
                queryMergeVideoResult.value = (videoMergerState)
            }
        }
    }
}
