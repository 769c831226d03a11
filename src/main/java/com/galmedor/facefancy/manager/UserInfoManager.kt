/*
 * Tracks login state from the Firebase current user together with the uid and token kept on
 * PandaUser. Logout and cancel both blank the uid and token. Cancel also looks up the local user
 * row by Firebase uid and passes it to update, stopping quietly if any lookup gives null.
 */
package com.galmedor.facefancy.manager

import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.caltanex.pandasdk.core.user.PandaUser
import com.galmedor.facefancy.db.MyDataBase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// 管理用户信息
object UserInfoManager {

    /**
     * 账号注销
     */
    fun accountCancel() = MainScope().launch {
        // 清除用户信息
        PandaUser.getInstance().uid = ""
        PandaUser.getInstance().userToken = ""

        val firebaseUser: FirebaseUser = Firebase.auth.currentUser ?: return@launch
        val firebaseUid = firebaseUser.uid ?: return@launch
        val userDao = MyDataBase.instance.userDao()
        val user = userDao.getByFirebaseUid(firebaseUid) ?: return@launch
        userDao.update(user)
    }

    /**
     * 账号登出
     */
    fun accountLogout() {
        // 清除用户信息
        PandaUser.getInstance().uid = ""
        PandaUser.getInstance().userToken = ""
    }

    /**
     * 是否登录
     */
    fun isLogin(): Boolean {
        val firebaseUser: FirebaseUser? = Firebase.auth.currentUser
        // All three must hold, so a signed-in Firebase user with a blank uid or token counts as
        // logged out, as after accountLogout.
        if (firebaseUser != null
            && PandaUser.getInstance().uid.isNotEmpty()
            && PandaUser.getInstance().userToken.isNotEmpty()
        ) {
            return true
        }
        return false
    }

}
