/* Stand-in for firebase-auth-interop's token result, given to internal ID token listeners (see FirebaseAuth). */
package com.google.firebase.internal;

/**
 * This stub holds no token. firebase-auth-interop's result carries the ID token and gives it
 * through getToken.
 */
public class InternalTokenResult {
}
