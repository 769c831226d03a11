/* Stand-in for Firebase Authentication's provider credential (see FirebaseAuth). */
package com.google.firebase.auth;

/**
 * Unlike Firebase's abstract class, this one is concrete and has no getProvider.
 */
public class AuthCredential {
    final String provider, token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
