/*
 * Abstract signed-in user that is both a safe parcel and a UserDetails. Subclasses supply the
 * profile, token and provider state. The concrete methods here check their arguments and hand the
 * work to the FirebaseAuth instance for getApp(), returning its Task. reload,
 * sendEmailVerificationWithSettings and sendEmailLinkWithSettings first request the access token
 * without forcing a refresh, then continue through a continuation built with this user.
 */
package auth.credential;

import android.app.Activity;
import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.auth.internal.GetTokenResponse;

import java.util.List;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

public abstract class SignedInUser extends AbstractSafeParcelable implements UserDetails {

    @Nullable
    public abstract String getTenantId();

    /**
     * ReauthHandler and ReauthHandlerWithErrors call this before passing the user to
     * updateCurrentUser.
     */
    public abstract void setProtoResponse(@NonNull GetTokenResponse proto);

    @NonNull
    public abstract List<? extends UserDetails> getProviderData();

    @Nullable @Override public abstract String getEmail();

    @NonNull @Override public abstract String getPhoneNumber();

    @Nullable @Override public abstract String getDisplayName();

    @Nullable public abstract TokenTimeInfo getMetadata();

    @Override @NonNull public abstract String getUid();

    @Nullable
    public abstract List<String> getProviderIds();

    @Nullable @Override public abstract Uri getPhotoUrl();

    @NonNull public abstract String getRefreshToken();

    @NonNull public abstract String getAccessToken();

    @NonNull
    public abstract SignedInUser copyUser();

    @Nullable @Override public abstract String getProviderId();

    @NonNull public abstract SignedInUser withProviders(@NonNull List<? extends UserDetails> providers);

    @NonNull
    public abstract GetTokenResponse getProtoResponse();

    public abstract void setMfaInfo(@NonNull List<UserProfile> infos);

    @NonNull public abstract FirebaseApp getApp();

    @NonNull public abstract MultiFactorManager getMultiFactor();

    public abstract boolean isAnonymous();

    /**
     * Each method looks up FirebaseAuth from getApp() on every call, so the user acts on the
     * instance of its own app.
     */
    @NonNull public Task<Void> delete() {
        return FirebaseAuth.getInstance(getApp()).delete(this);
    }

    /**
     * forceRefresh is passed straight through to getAccessToken.
     */
    @NonNull public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return FirebaseAuth.getInstance(getApp()).getAccessToken(this, forceRefresh);
    }

    /**
     * checkNotNull throws NullPointerException on a null credential before any request starts.
     * reauthenticate and reauthenticateAndRetrieveData follow the same rule.
     */
    @NonNull public Task<AuthResult> linkWithCredential(@NonNull AuthCredential credential) {
        Preconditions.checkNotNull(credential);
        return FirebaseAuth.getInstance(getApp()).linkWithCredential(this, credential);
    }

    @NonNull public Task<Void> reauthenticate(@NonNull AuthCredential credential) {
        Preconditions.checkNotNull(credential);
        return FirebaseAuth.getInstance(getApp()).reauthenticate(this, credential);
    }

    @NonNull public Task<AuthResult> reauthenticateAndRetrieveData(@NonNull AuthCredential credential) {
        Preconditions.checkNotNull(credential);
        return FirebaseAuth.getInstance(getApp()).reauthenticateAndRetrieveData(this, credential);
    }

    /**
     * Passes a ReauthHandlerWithErrors. A failure with a user-not-found, expired-token, disabled
     * or 17091 status signs the user out, and a success stores the returned user as current.
     */
    @NonNull public Task<Void> sendEmailVerification() {
        FirebaseAuth auth = FirebaseAuth.getInstance(getApp());
        return auth.sendEmailVerification(this, new ReauthHandlerWithErrors(auth));
    }

    /**
     * continueWithTask runs ReloadContinuation even when the token fetch fails, handing it the
     * failed task.
     */
    @NonNull public Task<Void> reload() {
        return FirebaseAuth.getInstance(getApp()).getAccessToken(this, false).continueWithTask(new ReloadContinuation(this));
    }

    @NonNull public Task<Void> sendEmailVerificationWithSettings(@NonNull CredentialData settings) {
        return FirebaseAuth.getInstance(getApp()).getAccessToken(this, false).continueWithTask(new SendVerificationContinuation(this, settings));
    }

    /**
     * Both provider-flow methods null-check the activity and the callback before starting, and
     * pass this user as the last argument.
     */
    @NonNull public Task<AuthResult> startActivityForSignInWithProvider(@NonNull Activity activity, @NonNull ActivityStateCallback callback) {
        Preconditions.checkNotNull(activity);
        Preconditions.checkNotNull(callback);
        return FirebaseAuth.getInstance(getApp()).startActivityForSignInWithProvider(activity, callback, this);
    }

    @NonNull public Task<AuthResult> startActivityForLinkWithProvider(@NonNull Activity activity, @NonNull ActivityStateCallback callback) {
        Preconditions.checkNotNull(activity);
        Preconditions.checkNotNull(callback);
        return FirebaseAuth.getInstance(getApp()).startActivityForLinkWithProvider(activity, callback, this);
    }

    /**
     * checkNotEmpty rejects a null or empty value with IllegalArgumentException before
     * FirebaseAuth is called. updatePassword and updatePhoneNumber do the same.
     */
    @NonNull public Task<AuthResult> updateEmail(@NonNull String email) {
        Preconditions.checkNotEmpty(email);
        return FirebaseAuth.getInstance(getApp()).updateEmail(this, email);
    }

    @NonNull public Task<Void> updatePassword(@NonNull String newPassword) {
        Preconditions.checkNotEmpty(newPassword);
        return FirebaseAuth.getInstance(getApp()).updatePassword(this, newPassword);
    }

    @NonNull public Task<Void> updatePhoneNumber(@NonNull String phone) {
        Preconditions.checkNotEmpty(phone);
        return FirebaseAuth.getInstance(getApp()).updatePhoneNumber(this, phone);
    }

    /**
     * Unlike the string overload, this passes the credential on without a null check, to the
     * updatePhoneNumber overload that takes a PhoneAuthCredential.
     */
    @NonNull public Task<Void> updatePhoneCredential(@NonNull PhoneAuthCredential credential) {
        return FirebaseAuth.getInstance(getApp()).updatePhoneNumber(this, credential);
    }

    @NonNull public Task<Void> updateProfile(@NonNull UserProfileChangeRequest request) {
        Preconditions.checkNotNull(request);
        return FirebaseAuth.getInstance(getApp()).updateProfile(this, request);
    }

    /**
     * Settings may be null, and sendEmailLink relies on that by passing null. Like reload, this
     * first waits on a non-forced access-token fetch.
     */
    @NonNull public Task<Void> sendEmailLinkWithSettings(@NonNull String email, @Nullable CredentialData settings) {
        return FirebaseAuth.getInstance(getApp()).getAccessToken(this, false).continueWithTask(new SignInContinuation(this, email, settings));
    }

    @NonNull public Task<Void> sendEmailLink(@NonNull String email) {
        return sendEmailLinkWithSettings(email, null);
    }

}
