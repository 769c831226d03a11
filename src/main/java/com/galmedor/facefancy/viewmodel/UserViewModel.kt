/*
 * Sends a user's login and account-cancel calls to the backend. Login awaits the call and turns
 * success, a server error or an exception into one LoginResult. Cancel signs its parameters and
 * posts the outcome to the accountCancelResult LiveData, which it also returns.
 */
package com.galmedor.facefancy.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talbelia.rxhttp.exception.ApiException
import com.caltanex.pandasdk.base.JsonHeader
import app.user.model.FaceUser
import com.galmedor.facefancy.net.bean.UserLogin
import app.network.ApiClient
import com.galmedor.facefancy.net.util.ParamMap
import com.galmedor.facefancy.net.util.request

class UserViewModel : ViewModel() {

    /**
     * Shared by all cancelAccount calls, and each call overwrites it. Only one of header or
     * exception is set; the other is null.
     */
    var accountCancelResult = MutableLiveData<AccountCancelResult>()

    data class LoginResult(var userLogin: UserLogin?, var errMsg: String?)
    data class AccountCancelResult(var jsonHeader: JsonHeader?, var apiException: ApiException?)

    suspend fun login(user: FaceUser, loginType: String): LoginResult {
        val params = ParamMap()
        params["uid"] = user.firebaseUserId
        params["nickname"] = user.displayName
        params["photourl"] = user.photoUrl

        params["eid"] = user.profileUid
        params["login_type"] = loginType

        return try {
            val baseJson = ApiClient.getApiService().userLogin(params)
            // On a non-success reply the content is dropped and the header message becomes errMsg.
            if (baseJson.isSuccess) {
                LoginResult(baseJson.content, null)
            } else {
                LoginResult(null, baseJson.header.msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LoginResult(null, e.localizedMessage)
        }
    }

    suspend fun cancelAccount(user: FaceUser): MutableLiveData<AccountCancelResult> {
        val param = ParamMap()
        param["uid"] = user.serverUid
        param["token"] = user.serverToken
        param["eid"] = user.profileUid
        param.putSign(param)

        // The first callback wraps a reply and the second wraps an ApiException.
        request({ ApiClient.getApiService().backupUser(param) }, {
            accountCancelResult.value = AccountCancelResult(it, null)
        }, {
            accountCancelResult.value = AccountCancelResult(null, it)
        })

        return accountCancelResult
    }
}
