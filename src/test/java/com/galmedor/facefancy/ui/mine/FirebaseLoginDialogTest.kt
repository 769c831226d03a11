package com.galmedor.facefancy.ui.mine

import com.caltanex.pandasdk.core.user.PandaUser
import com.galmedor.facefancy.AppTestBase
import com.galmedor.facefancy.db.MyDataBase
import com.galmedor.facefancy.dialog.FirebaseLoginDialog
import com.galmedor.facefancy.manager.UserInfoManager
import com.galmedor.facefancy.ui.HomeActivity
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class FirebaseLoginDialogTest : AppTestBase() {

    @Test
    fun guestSignInLogsInToServerAndKeepsTheUser() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val dialog = FirebaseLoginDialog()
        dialog.showDialog(activity.supportFragmentManager, "FirebaseLoginDialog")
        idle()
        dialog.binding.btnAnonymousLogin.performClick()
        waitUntil { !dialog.isAdded }

        val firebaseUid = Firebase.auth.currentUser!!.uid
        val uid = server.serverUidOf(firebaseUid)
        assertEquals(uid, PandaUser.getInstance().uid)
        assertEquals(server.tokenOf(uid), PandaUser.getInstance().userToken)
        assertTrue(UserInfoManager.isLogin())
        val row = runBlocking { MyDataBase.instance.userDao().getByFirebaseUid(firebaseUid) }!!
        assertEquals(listOf(uid, PandaUser.getInstance().userToken), listOf(row.serverUid, row.serverToken))
    }
}
