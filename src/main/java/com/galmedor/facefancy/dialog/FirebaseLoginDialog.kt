/*
 * Three sign-in paths feed one chain: the guest button, the Google result callback and the
 * Facebook callback. Each passes a Firebase auth Task, a login type ("anonymous", "google" or
 * "facebook") and a provider uid to signIn, which calls login once Firebase succeeds. login runs
 * in lifecycleScope and sends a FaceUser to UserViewModel.login. Only when the server returns a
 * UserLogin does it store the uid and token, save the user, post LoginEvent and dismiss. Each
 * failure on these paths shows a toast and leaves the dialog open; a cancelled Facebook login
 * shows nothing.
 */
package com.galmedor.facefancy.dialog

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseDialogFragment
import app.image.PolicyNavigator
import app.model.holder.LoginEvent
import app.ui.toast.ToastUtil
import app.user.model.FaceUser
import com.caltanex.pandasdk.core.user.PandaUser
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.galmedor.facefancy.R
import com.galmedor.facefancy.databinding.DialogFirebaseLoginBinding
import com.galmedor.facefancy.db.MyDataBase
import com.galmedor.facefancy.viewmodel.UserViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import common.base.util.rx.RxBus
import kotlinx.coroutines.launch

/**
 * Signs in with Google, Facebook or as a guest through Firebase, then logs in to the server, which
 * gives the uid and token for PandaUser; the user is kept in the database.
 */
class FirebaseLoginDialog : BaseDialogFragment<DialogFirebaseLoginBinding>() {
    private val userViewModel: UserViewModel by viewModels()
    /**
     * The same CallbackManager is registered with the Facebook button and fed in onActivityResult;
     * the callback can only fire through it.
     */
    private val callbackManager = CallbackManager.Factory.create()

    /**
     * Registered as a property initialiser, so the launcher exists before the fragment starts, as
     * registerForActivityResult requires.
     */
    private val googleSignIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        try {
            // getResult throws ApiException when the Google sign-in did not succeed, and the catch
            // turns that into a toast.
            val account = GoogleSignIn.getSignedInAccountFromIntent(it.data).getResult(ApiException::class.java)
            // idToken is present because the sign-in options request it; a null account id becomes
            // an empty profile uid.
            signIn(Firebase.auth.signInWithCredential(GoogleAuthProvider.getCredential(account.idToken, null)), "google", account.id ?: "")
        } catch (e: ApiException) {
            ToastUtil.show(context, getString(R.string.login_failed))
        }
    }

    override fun onInitView() {
        setPageTitle("登录弹窗")
        binding.ivClose.setOnClickListener { dismissDialog() }
        binding.tvPrivacyPolicy.setOnClickListener { PolicyNavigator.openPrivacyPolicy() }
        binding.tvTermOfUser.setOnClickListener { PolicyNavigator.openUserAgreement() }
        binding.btnAnonymousLogin.setOnClickListener { signIn(Firebase.auth.signInAnonymously(), "anonymous", "") }
        binding.btnGoogleLogin.setOnClickListener {
            // requestIdToken with the web client id makes Google return the ID token that
            // GoogleAuthProvider needs.
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
            googleSignIn.launch(GoogleSignIn.getClient(requireActivity(), options).signInIntent)
        }
        // The layout's own button starts Facebook's, whose result comes back in onActivityResult.
        binding.btnFacebookLogin.setPermissions("email", "public_profile")
        // With the fragment set, Facebook's login result comes back to this fragment's
        // onActivityResult.
        binding.btnFacebookLogin.setFragment(this)
        binding.btnFacebookLogin.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                val credential = FacebookAuthProvider.getCredential(result.accessToken.token)
                signIn(Firebase.auth.signInWithCredential(credential), "facebook", result.accessToken.userId)
            }

            override fun onCancel() {}

            override fun onError(error: FacebookException) {
                ToastUtil.show(context, getString(R.string.login_failed))
            }
        })
        // The custom-styled button only forwards its click, so Facebook's own button still runs
        // the login and its callback.
        binding.btnCustomFacebookLogin.setOnClickListener { binding.btnFacebookLogin.performClick() }
    }

    @Deprecated("Facebook's LoginButton answers through the fragment's activity result.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forward, FacebookCallback never receives the login result.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    private fun signIn(task: Task<AuthResult>, loginType: String, profileUid: String) {
        task.addOnSuccessListener { login(it.user, loginType, profileUid) }
            .addOnFailureListener { ToastUtil.show(context, getString(R.string.login_failed)) }
    }

    /**
     * Because it runs in lifecycleScope, the coroutine is cancelled if the fragment is destroyed
     * while the server call is pending.
     */
    private fun login(firebaseUser: FirebaseUser, loginType: String, profileUid: String) = lifecycleScope.launch {
        // A missing display name, photo URL or email is stored as an empty string.
        val user = FaceUser(firebaseUser.uid, firebaseUser.providerId, profileUid, firebaseUser.displayName ?: "",
            firebaseUser.photoUrl?.toString() ?: "", firebaseUser.email ?: "")
        val result = userViewModel.login(user, loginType)
        val userLogin = result.userLogin
        // A null userLogin is the server refusing the login. Its errMsg is shown when present,
        // otherwise the generic failure message.
        if (userLogin == null) {
            ToastUtil.show(context, result.errMsg ?: getString(R.string.login_failed))
            return@launch
        }
        // The server's uid and token go into PandaUser and into the user record before it is
        // saved, so the stored row carries them.
        PandaUser.getInstance().uid = userLogin.uid
        PandaUser.getInstance().userToken = userLogin.token
        user.serverUid = userLogin.uid
        user.serverToken = userLogin.token
        MyDataBase.instance.userDao().insert(user)
        // The Mine screen and its lists load the signed-in user's data again.
        RxBus.getInstance().post(LoginEvent())
        // Reached only after a full login; on the failure paths above, the dialog stays open for
        // another try.
        dismissDialog()
    }
}
