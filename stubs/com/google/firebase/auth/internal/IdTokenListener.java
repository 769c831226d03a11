/* Stand-in for Firebase Authentication's internal ID token listener (see FirebaseAuth). */
package com.google.firebase.auth.internal;

import com.google.firebase.internal.InternalTokenResult;

public interface IdTokenListener {
    void onIdTokenChanged(InternalTokenResult result);
}
