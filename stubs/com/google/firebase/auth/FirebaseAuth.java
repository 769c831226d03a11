/*
 * Stand-in for Firebase Authentication (firebase-auth), which no registry serves: signs in locally.
 * A credential of a provider gets the same uid each time; an anonymous sign-in gets a new one. The
 * signed-in user is kept in memory until signOut.
 *
 * The copy of the SDK in auth/ calls the members after signIn: its users (SignedInUser) are signed
 * in here and their operations act on the signed-in user; a phone verification's code is sent to
 * no phone, so it is the code the auto-retrieving callbacks find.
 */
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.DefaultAuthResult;
import com.google.firebase.auth.internal.GetTokenResponse;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import auth.credential.ActivityStateCallback;
import auth.credential.CredentialData;
import auth.credential.CredentialSupport;
import auth.credential.ForwardingCallback;
import auth.credential.GetTokenResult;
import auth.credential.PhoneAuthCredential;
import auth.credential.PhoneVerification;
import auth.credential.SignInRequest;
import auth.credential.SignedInUser;
import auth.credential.TokenInfo;
import auth.credential.UserMetadata;
import auth.credential.UserProfileChangeRequest;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Completes at once with a random 28-character uid and makes it the current user. Firebase
     * creates the anonymous account on its servers and completes the task later.
     */
    public Task<AuthResult> signInAnonymously() {
        return signIn(new FirebaseUser(UUID.randomUUID().toString().replace("-", "").substring(0, 28),
                "firebase", null, null, null));
    }

    /**
     * The token is never checked: any non-empty token signs in, and the same provider and token
     * always give the same uid. Firebase verifies the credential and assigns the uid on its
     * servers.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential.token == null || credential.token.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("empty credential"));
        }
        byte[] key = (credential.provider + ":" + credential.token).getBytes(StandardCharsets.UTF_8);
        String uid = UUID.nameUUIDFromBytes(key).toString().replace("-", "").substring(0, 28);
        return signIn(new FirebaseUser(uid, credential.provider, null, null, null));
    }

    /**
     * Only clears the user. No listener is called here or on sign-in, unlike Firebase, which
     * notifies AuthStateListeners when the user changes.
     */
    public void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public interface IdTokenListener {
        void onIdTokenChanged(FirebaseAuth auth);
    }

    private final List<AuthStateListener> authStateListeners = new CopyOnWriteArrayList<>();
    private final List<IdTokenListener> idTokenListeners = new CopyOnWriteArrayList<>();
    private final List<com.google.firebase.auth.internal.IdTokenListener> internalIdTokenListeners = new CopyOnWriteArrayList<>();
    private volatile String smsCode;

    /**
     * The app is ignored and every app gets the one shared instance, whereas Firebase keeps one
     * instance per FirebaseApp.
     */
    public static FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public List<AuthStateListener> getAuthStateListeners() {
        return authStateListeners;
    }

    public List<IdTokenListener> getIdTokenListeners() {
        return idTokenListeners;
    }

    public List<com.google.firebase.auth.internal.IdTokenListener> getInternalIdTokenListeners() {
        return internalIdTokenListeners;
    }

    public String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    public static void updateCurrentUser(FirebaseAuth auth, SignedInUser user, GetTokenResponse token, boolean save, boolean notify) {
        auth.currentUser = new FirebaseUser(user.getUid(), user.getProviderId(), user.getDisplayName(), user.getPhotoUrl(), user.getEmail());
    }

    public void updateCurrentUser(SignedInUser user, GetTokenResponse token, boolean save) {
        updateCurrentUser(this, user, token, save, false);
    }

    public Task<Void> delete(SignedInUser user) {
        if (isCurrent(user)) {
            signOut();
        }
        return Tasks.forResult(null);
    }

    public Task<GetTokenResult> getAccessToken(SignedInUser user, boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(user.getAccessToken()));
    }

    public Task<auth.credential.AuthResult> linkWithCredential(SignedInUser user, auth.credential.AuthCredential credential) {
        return Tasks.forResult(new DefaultAuthResult(user, credential));
    }

    public Task<Void> reauthenticate(SignedInUser user, auth.credential.AuthCredential credential) {
        return Tasks.forResult(null);
    }

    public Task<auth.credential.AuthResult> reauthenticateAndRetrieveData(SignedInUser user, auth.credential.AuthCredential credential) {
        return Tasks.forResult(new DefaultAuthResult(user, credential));
    }

    /**
     * Fails at once instead of opening the provider's web sign-in as Firebase does.
     */
    public Task<auth.credential.AuthResult> startActivityForSignInWithProvider(Activity activity, ActivityStateCallback provider, SignedInUser user) {
        return Tasks.forException(new FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED", "No provider web sign-in here"));
    }

    public Task<auth.credential.AuthResult> startActivityForLinkWithProvider(Activity activity, ActivityStateCallback provider, SignedInUser user) {
        return startActivityForSignInWithProvider(activity, provider, user);
    }

    public Task<auth.credential.AuthResult> updateEmail(SignedInUser user, String email) {
        FirebaseUser current = currentUser;
        if (isCurrent(user)) {
            currentUser = new FirebaseUser(current.getUid(), current.getProviderId(), current.getDisplayName(), current.getPhotoUrl(), email);
        }
        return Tasks.forResult(new DefaultAuthResult(user, null));
    }

    public Task<Void> updateProfile(SignedInUser user, UserProfileChangeRequest request) {
        FirebaseUser current = currentUser;
        if (isCurrent(user)) {
            currentUser = new FirebaseUser(current.getUid(), current.getProviderId(),
                    request.shouldRemoveDisplayName() ? null : request.getDisplayName() != null ? request.getDisplayName() : current.getDisplayName(),
                    request.shouldRemovePhotoUri() ? null : request.getPhotoUri() != null ? request.getPhotoUri() : current.getPhotoUrl(),
                    current.getEmail());
        }
        return Tasks.forResult(null);
    }

    /** The stand-in keeps no passwords, phone numbers or mail: these complete with nothing to change. */
    public Task<Void> updatePassword(SignedInUser user, String password) {
        return Tasks.forResult(null);
    }

    public Task<Void> updatePhoneNumber(SignedInUser user, String phoneNumber) {
        return Tasks.forResult(null);
    }

    public Task<Void> updatePhoneNumber(SignedInUser user, PhoneAuthCredential credential) {
        return Tasks.forResult(null);
    }

    public Task<Void> sendEmailVerification(SignedInUser user, CredentialSupport.CredentialSignInListener listener) {
        return Tasks.forResult(null);
    }

    public Task<Void> sendEmailVerification(String idToken, CredentialData settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> sendSignInLinkToEmail(String idToken, String email, CredentialData settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> reload(SignedInUser user) {
        return Tasks.forResult(null);
    }

    public PhoneVerification.VerificationStateCallbacks autoRetrievingCallbacks(PhoneVerification.VerificationStateCallbacks callbacks) {
        return new ForwardingCallback(this, callbacks);
    }

    public String getAutoRetrievedSmsCode() {
        return smsCode;
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, PhoneVerification.VerificationStateCallbacks callbacks,
                                  Activity activity, Executor executor, boolean forceResending, String recaptchaToken, String safetyNetToken) {
        sendCode(callbacks);
    }

    public void verifyPhoneNumber(SignInRequest request, Activity activity, String languageCode, long timeout, boolean forceResending,
                                  boolean autoRetrieval, String safetyNetToken, String recaptchaToken,
                                  PhoneVerification.VerificationStateCallbacks callbacks, UserMetadata session, TokenInfo hint) {
        sendCode(callbacks);
    }

    public void verifyPhoneNumber(SignInRequest request, String phoneNumber, String languageCode, long timeout, boolean forceResending,
                                  boolean autoRetrieval, String safetyNetToken, String recaptchaToken,
                                  PhoneVerification.VerificationStateCallbacks callbacks, UserMetadata session, TokenInfo hint) {
        sendCode(callbacks);
    }

    /**
     * No SMS is sent, and the phone number, timeout, executor and tokens are ignored. onCodeSent
     * runs at once on the calling thread, where Firebase calls it later.
     */
    private void sendCode(PhoneVerification.VerificationStateCallbacks callbacks) {
        smsCode = String.format(Locale.ROOT, "%06d", new Random().nextInt(1_000_000));
        callbacks.onCodeSent(UUID.randomUUID().toString(), new PhoneVerification.ResendToken());
    }

    private boolean isCurrent(SignedInUser user) {
        FirebaseUser current = currentUser;
        return current != null && current.getUid().equals(user.getUid());
    }
}
