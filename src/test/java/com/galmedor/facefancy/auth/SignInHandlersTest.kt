/*
 * Drives the sign-in handlers against the app's FirebaseAuth instance using a local SignedInUser
 * subclass. Each test passes that user in on success, then checks auth.currentUser. It then sends
 * failure Status codes and checks which of them sign the user out. The sign-out callback test
 * shows that a different uid leaves the session alone, while a uid that differs only in case ends
 * it.
 */
package com.galmedor.facefancy.auth

import android.os.Parcel
import auth.credential.CredentialSignInHandler
import auth.credential.SignedInUser
import auth.credential.ReauthHandlerWithErrors
import auth.credential.UserDetails
import auth.credential.UserProfile
import auth.credential.UserSignOutCallback
import com.galmedor.facefancy.AppTestBase
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.internal.GetTokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class SignInHandlersTest : AppTestBase() {
    /**
     * All three tests share the same FirebaseAuth instance, so each starts by signing in its own
     * user.
     */
    private val auth = FirebaseAuth.getInstance()

    /** A user of the copy of the SDK, as its backend gives one. */
    private class User(private val id: String) : SignedInUser() {
        // Holds the response that a handler gives the user, so a test can check it is the same
        // object.
        var proto: GetTokenResponse? = null
        override fun setProtoResponse(proto: GetTokenResponse) { this.proto = proto }
        // Fails if it is read before any handler has set a response.
        override fun getProtoResponse() = proto!!
        // Only the uid varies between instances, and it decides whether UserSignOutCallback treats
        // two users as the same.
        override fun getUid() = id
        override fun getDisplayName() = "Ann"
        override fun getProviderId() = "firebase"
        override fun getEmail() = "ann@example.com"
        override fun getPhotoUrl() = null
        override fun getPhoneNumber() = ""
        override fun getTenantId() = null
        override fun getProviderData() = emptyList<UserDetails>()
        override fun getMetadata() = null
        override fun getProviderIds() = null
        override fun getRefreshToken() = ""
        override fun getAccessToken() = ""
        // Returns this instead of a copy, so anything the handler does to the copy also reaches
        // this object.
        override fun copyUser() = this
        override fun withProviders(providers: List<UserDetails>) = this
        override fun setMfaInfo(infos: List<UserProfile>) {}
        override fun getApp() = TODO()
        override fun getMultiFactor() = TODO()
        override fun isAnonymous() = false
        override fun isEmailVerified() = true
        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    @Test
    fun credentialSignInSignsTheUserInAndItsInvalidTokenCodesSignOut() {
        val handler = CredentialSignInHandler(auth)
        // A success makes this user current, and the uid, name and email can then be read through
        // auth.currentUser.
        handler.onSignInSuccess(GetTokenResponse(), User("uid-1"))
        assertEquals(listOf("uid-1", "Ann", "ann@example.com"), auth.currentUser!!.run { listOf(uid, displayName, email) })
        // Code 17020 leaves the user signed in.
        handler.onFailure(Status(17020))
        assertEquals("uid-1", auth.currentUser!!.uid)
        // Code 17011 signs the user out.
        handler.onFailure(Status(17011))
        assertNull(auth.currentUser)
    }

    @Test
    fun reauthKeepsTheResponseOnTheUserAndSignsOutOnItsCodes() {
        val user = User("uid-2")
        val response = GetTokenResponse()
        val handler = ReauthHandlerWithErrors(auth)
        // The reauth handler stores the response on the user, as the same object, and makes the
        // user current.
        handler.onSignInSuccess(response, user)
        assertSame(response, user.proto)
        assertEquals("uid-2", auth.currentUser!!.uid)
        // Code 17091 signs out on reauth.
        handler.onFailure(Status(17091))
        assertNull(auth.currentUser)
    }

    @Test
    fun signOutCallbackSignsOutOnlyTheSameUser() {
        CredentialSignInHandler(auth).onSignInSuccess(GetTokenResponse(), User("UID-3"))
        // A different uid leaves the signed-in user in place.
        UserSignOutCallback(auth, User("uid-4")).onSignOut()
        assertEquals("UID-3", auth.currentUser!!.uid)
        // "uid-3" differs from the signed-in "UID-3" only in case and still signs it out, so the
        // uids are compared without regard to case.
        UserSignOutCallback(auth, User("uid-3")).onSignOut()
        assertNull(auth.currentUser)
    }
}
