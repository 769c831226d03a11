/*
 * Stand-in for Firebase Authentication's internal token response (see FirebaseAuth), which the
 * copy of the SDK in auth/ hands between its sign-in callbacks and keeps on the user.
 */
package com.google.firebase.auth.internal;

public final class GetTokenResponse {
}
