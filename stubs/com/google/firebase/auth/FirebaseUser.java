/* Stand-in for Firebase Authentication's signed-in user (see FirebaseAuth). */
package com.google.firebase.auth;

import android.net.Uri;

/**
 * A plain holder of fixed values, unlike Firebase, where FirebaseUser is abstract.
 */
public class FirebaseUser {
    private final String uid, providerId, displayName, email;
    private final Uri photoUrl;

    FirebaseUser(String uid, String providerId, String displayName, Uri photoUrl, String email) {
        this.uid = uid;
        this.providerId = providerId;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.email = email;
    }

    public String getUid() { return uid; }

    public String getProviderId() { return providerId; }

    public String getDisplayName() { return displayName; }

    public Uri getPhotoUrl() { return photoUrl; }

    public String getEmail() { return email; }
}
