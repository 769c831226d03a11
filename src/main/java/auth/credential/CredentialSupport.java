package auth.credential;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.internal.GetTokenResponse;

/**
 * Callbacks of the sign-in backend and the app identity check.
 */
public final class CredentialSupport {

    /** Tokens of the app identity check that precedes a phone verification; either may be null. */
    public interface AppIdentityResult {
        String getSafetyNetToken();

        String getRecaptchaToken();
    }

    public interface SignInSuccessListener {
        void onSignInSuccess(GetTokenResponse response, SignedInUser user);
    }

    /**
     * Adds a failure path to the success callback it extends.
     */
    public interface CredentialSignInListener extends SignInSuccessListener {
        void onFailure(Status status);
    }

    /** Told when an operation on a user failed, or ended with the user signed out. */
    public interface UserSignOutListener {
        /**
         * onFailure and onSignOut are the two outcomes a listener must handle: an error status, or
         * the user left signed out.
         */
        void onFailure(Status status);

        void onSignOut();
    }
}
