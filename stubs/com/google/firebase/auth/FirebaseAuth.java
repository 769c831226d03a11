/*
 * Stand-in for Firebase Authentication (firebase-auth), which no registry serves: signs in locally.
 * A credential of a provider gets the same uid each time; an anonymous sign-in gets a new one. The
 * signed-in user is kept in memory until signOut.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        return signIn(new FirebaseUser(UUID.randomUUID().toString().replace("-", "").substring(0, 28),
                "firebase", null, null, null));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential.token == null || credential.token.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("empty credential"));
        }
        byte[] key = (credential.provider + ":" + credential.token).getBytes(StandardCharsets.UTF_8);
        String uid = UUID.nameUUIDFromBytes(key).toString().replace("-", "").substring(0, 28);
        return signIn(new FirebaseUser(uid, credential.provider, null, null, null));
    }

    public void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
