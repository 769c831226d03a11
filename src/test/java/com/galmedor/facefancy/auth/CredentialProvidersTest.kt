/*
 * Checks that each sign-in provider builds the expected credential type, provider id and sign-in
 * method from its inputs, and that bad input is rejected. The kind helper turns a credential into
 * a comparable triple, so one assertEquals covers the class, the provider and the method at once.
 * The email, phone and OAuth cases run separately, and the OAuth and phone cases also check that
 * copyAsBase keeps the same triple.
 */
package com.galmedor.facefancy.auth

import auth.credential.AuthCredential
import auth.credential.EmailAuthProvider
import auth.credential.FacebookAuthProvider
import auth.credential.GithubAuthProvider
import auth.credential.GoogleAuthProvider
import auth.credential.PhoneAuthCredential
import auth.credential.PhoneAuthProvider
import auth.credential.PhoneVerification
import auth.credential.PlayGamesAuthProvider
import auth.credential.TwitterAuthProvider
import com.galmedor.facefancy.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class CredentialProvidersTest : AppTestBase() {

    /**
     * The triple of simple class name, signInProvider and signInMethod lets whole lists of
     * credentials be compared with a single assertEquals.
     */
    private fun AuthCredential.kind() = listOf(javaClass.simpleName, signInProvider, signInMethod)

    @Test
    fun emailProviderBuildsPasswordAndLinkCredentials() {
        // A password credential reports "password" as both provider and method.
        assertEquals(listOf("EmailAuthCredential", "password", "password"), EmailAuthProvider.getCredential("ann@example.com", "secret").kind())
        // The sign-in action link is URL-encoded into the link parameter of an outer link, so the
        // provider has to find the inner mode=signIn link.
        val link = "https://example.page.link/?link=" +
            android.net.Uri.encode("https://example.firebaseapp.com/__/auth/action?apiKey=k&mode=signIn&oobCode=c1")
        // The link credential keeps the "password" provider but reports "emailLink" as its method.
        assertEquals(listOf("EmailAuthCredential", "password", "emailLink"), EmailAuthProvider.getCredentialWithLink("ann@example.com", link).kind())
        assertThrows(IllegalArgumentException::class.java) {
            // A link whose mode is resetPassword is rejected even though it carries an oobCode.
            EmailAuthProvider.getCredentialWithLink("ann@example.com", "https://example.com/action?mode=resetPassword&oobCode=c1")
        }
        // A link with no action parameters at all is rejected too.
        assertThrows(IllegalArgumentException::class.java) { EmailAuthProvider.getCredentialWithLink("ann@example.com", "mailto:ann@example.com") }
    }

    @Test
    fun phoneCodeBuildsPhoneCredentialAndSecondFactor() {
        val credential = PhoneVerification.createCredential("verification-1", "123456")
        assertEquals(listOf("PhoneAuthCredential", "phone", "phone"), credential.kind())
        assertEquals(listOf("verification-1", "123456"), listOf(credential.sessionInfo, credential.smsCode))
        // copyAsBase keeps the same class, provider and method as the original.
        assertEquals(listOf("PhoneAuthCredential", "phone", "phone"), credential.copyAsBase().kind())
        assertEquals("phone", PhoneAuthProvider.getCredential(credential).factorId)
        // An empty SMS code is rejected when the credential is built from session info.
        assertThrows(IllegalArgumentException::class.java) { PhoneAuthCredential.createFromSessionInfo("verification-1", "") }
    }

    @Test
    fun oauthProvidersBuildTheirCredentials() {
        // Google is given a null access token, so building it needs only the ID token.
        val credentials = listOf(
            FacebookAuthProvider.getCredential("fb-token"), GithubAuthProvider.getCredential("gh-token"),
            GoogleAuthProvider.getCredential("id-token", null), PlayGamesAuthProvider.getCredential("auth-code"),
            TwitterAuthProvider.getCredential("tw-token", "tw-secret"),
        )
        val expected = listOf(
            listOf("FacebookAuthCredential", "facebook.com", "facebook.com"), listOf("GithubAuthCredential", "github.com", "github.com"),
            listOf("GoogleAuthCredential", "google.com", "google.com"), listOf("PlayGamesAuthCredential", "playgames.google.com", "playgames.google.com"),
            listOf("TwitterAuthCredential", "twitter.com", "twitter.com"),
        )
        assertEquals(expected, credentials.map { it.kind() })
        // Each copyAsBase result must match its original's triple in the same order.
        assertEquals(expected, credentials.map { it.copyAsBase().kind() })
        // An empty GitHub token is rejected.
        assertThrows(IllegalArgumentException::class.java) { GithubAuthProvider.getCredential("") }
    }
}
