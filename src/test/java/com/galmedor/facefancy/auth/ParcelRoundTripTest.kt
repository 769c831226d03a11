/*
 * Writes auth requests, Identity results and credentials to a Parcel and reads them back through
 * their CREATOR, so the written and read field orders must match. roundTrip is shared by every
 * case. Requests and credentials are checked field by field, or by equality where the class
 * defines it. The results are checked to carry their PendingIntent through, or, when given none,
 * to report that they have none.
 */
package com.galmedor.facefancy.auth

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import auth.credential.EmailAuthCredential
import auth.credential.GithubAuthCredential
import auth.credential.GoogleAuthCredential
import auth.credential.PhoneAuthCredential
import auth.credential.PlayGamesAuthCredential
import auth.credential.TwitterAuthCredential
import auth.credential.UserProfileChangeRequest
import com.galmedor.facefancy.AppTestBase
import com.google.android.gms.auth.api.identity.SignInPassword
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import signin.identity.BeginSignInResult
import signin.identity.GetSignInIntentRequest
import signin.identity.SaveAccountLinkingTokenResult
import signin.identity.SavePasswordRequest
import signin.identity.SavePasswordResult

class ParcelRoundTripTest : AppTestBase() {

    /**
     * The value is written, the read position is rewound, and the copy is built from the same
     * Parcel by the creator passed in.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // Without rewinding, createFromParcel would start reading at the end of the written data.
        parcel.setDataPosition(0)
        // The parcel is recycled only after the copy is built, because the creator still reads
        // from it.
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun requestsComeBackWithTheirFields() {
        // A display name with an explicit null photo URI marks only the photo for removal, and the
        // flag has to survive the round trip.
        val profile = UserProfileChangeRequest.Builder().setDisplayName("Ann").setPhotoUri(null).build()
        val copy = roundTrip(profile, UserProfileChangeRequest.CREATOR)
        // Expected: name "Ann", no photo, shouldRemoveDisplayName false and shouldRemovePhotoUri
        // true.
        assertEquals(listOf<Any?>("Ann", null, false, true), listOf(copy.displayName, copy.photoUri, copy.shouldRemoveDisplayName(), copy.shouldRemovePhotoUri()))
        // A non-null photo URI must come back equal to the parsed original.
        assertEquals(Uri.parse("https://example.com/a.png"),
            roundTrip(UserProfileChangeRequest.Builder().setPhotoUri(Uri.parse("https://example.com/a.png")).build(), UserProfileChangeRequest.CREATOR).photoUri)

        val intentRequest = GetSignInIntentRequest.builder().setServerClientId("client").setHostedDomainFilter("example.com")
            .setSessionId("session").setNonce("nonce").build()
        val intentCopy = roundTrip(intentRequest, GetSignInIntentRequest.CREATOR)
        // All four string fields of the intent request must come back in their own slots, so a
        // swap in the field order would show up here.
        assertEquals(listOf("client", "example.com", "session", "nonce"),
            listOf(intentCopy.serverClientId, intentCopy.hostedDomainFilter, intentCopy.sessionId, intentCopy.nonce))

        val passwordRequest = SavePasswordRequest.builder().setSignInPassword(SignInPassword("ann", "secret")).setSessionId("session").build()
        // The request is compared as a whole, so this relies on SavePasswordRequest defining
        // equals over its fields.
        assertEquals(passwordRequest, roundTrip(passwordRequest, SavePasswordRequest.CREATOR))
    }

    @Test
    fun resultsComeBackWithTheirPendingIntent() {
        // FLAG_IMMUTABLE is passed because recent platform levels require a mutability flag when
        // creating a PendingIntent.
        val intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 7, Intent("sign-in"), PendingIntent.FLAG_IMMUTABLE)
        assertEquals(intent, roundTrip(BeginSignInResult(intent), BeginSignInResult.CREATOR).pendingIntent)
        assertEquals(SavePasswordResult(intent), roundTrip(SavePasswordResult(intent), SavePasswordResult.CREATOR))
        assertEquals(SaveAccountLinkingTokenResult(intent), roundTrip(SaveAccountLinkingTokenResult(intent), SaveAccountLinkingTokenResult.CREATOR))
        // With a null intent the result must still parcel, and must report that it has no
        // PendingIntent after reading.
        assertEquals(false, roundTrip(SaveAccountLinkingTokenResult(null), SaveAccountLinkingTokenResult.CREATOR).hasPendingIntent())
    }

    @Test
    fun credentialsComeBackThroughTheirCreators() {
        // A credential built for linking, with no sign-in link, must keep the null and the linking
        // flag true.
        val email = roundTrip(EmailAuthCredential("ann@example.com", "secret", null, "state", true), EmailAuthCredential.CREATOR)
        assertEquals(listOf<Any?>("ann@example.com", "secret", null, "state", true),
            listOf(email.email, email.password, email.signInLink, email.cachedState, email.isForLinking))
        // A credential built from a phone number and a temporary proof comes back marked as
        // auto-create.
        val phone = roundTrip(PhoneAuthCredential.createFromPhoneNumber("+15550100", "proof"), PhoneAuthCredential.CREATOR)
        assertEquals(listOf<Any?>("+15550100", "proof", true), listOf(phone.phoneNumber, phone.temporaryProof, phone.isAutoCreate))
        assertEquals(listOf("id", "access"), roundTrip(GoogleAuthCredential("id", "access"), GoogleAuthCredential.CREATOR).let { listOf(it.idToken, it.accessToken) })
        assertEquals(listOf("tw", "secret"), roundTrip(TwitterAuthCredential("tw", "secret"), TwitterAuthCredential.CREATOR).let { listOf(it.token, it.secret) })
        assertEquals("code", roundTrip(PlayGamesAuthCredential("code"), PlayGamesAuthCredential.CREATOR).serverAuthCode)
        // GitHub and Play Games each carry a single string, which is checked after the round trip.
        assertEquals("gh", roundTrip(GithubAuthCredential("gh"), GithubAuthCredential.CREATOR).token)
    }
}
