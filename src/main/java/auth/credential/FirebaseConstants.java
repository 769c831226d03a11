/*
 * Holds one shared constant naming the firebase provider.
 */
package auth.credential;

import androidx.annotation.NonNull;

public interface FirebaseConstants {
    @NonNull
    public static final String FIREBASE_PROVIDER = "firebase";
}
