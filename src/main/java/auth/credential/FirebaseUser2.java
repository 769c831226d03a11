package auth.credential;

import android.app.Activity;
import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;

import e.j.a.c.i.g.mo;

import java.util.List;

/**
 * Base for a signed-in user. Subclasses supply the state, and the concrete methods here send each
 * operation to the FirebaseAuth instance bound to getApp().
 */
public abstract class FirebaseUser2 extends e.j.a.c.f.x.l0.a implements UserInfo2 {

    @c.b.j0
    public abstract String getTenantId();

    public abstract void setProtoResponse(@c.b.i0 mo proto);

    @c.b.i0
    public abstract List<? extends UserInfo2> getProviderData();

    @c.b.j0 @Override public abstract String getEmail();

    @c.b.i0 @Override public abstract String getPhoneNumber();

    @c.b.j0 @Override public abstract String getDisplayName();

    @c.b.j0 public abstract TokenTimeInfo getMetadata();

    @Override @c.b.i0 public abstract String getUid();

    @c.b.j0
    public abstract List<String> getProviderIds();

    @c.b.j0 @Override public abstract Uri getPhotoUrl();

    @c.b.i0 public abstract String getRefreshToken();

    @c.b.i0 public abstract String getAccessToken();

    @c.b.i0
    public abstract FirebaseUser2 copyUser();

    @c.b.j0 @Override public abstract String getProviderId();

    @c.b.i0 public abstract FirebaseUser2 withProviders(@c.b.i0 List<? extends UserInfo2> providers);

    @c.b.i0
    public abstract mo getProtoResponse();

    public abstract void setMfaInfo(@c.b.i0 List<UserProfile> infos);

    @c.b.i0 public abstract e.j.g.h_2 getApp();

    @c.b.i0 public abstract MultiFactorManager getMultiFactor();

    public abstract boolean isAnonymous();

    /**
     * Each operation looks up FirebaseAuth per call via getApp(), so a user bound to a non-default
     * app is handled by that app's auth instance.
     */
    @c.b.i0 public e.j.a.c.p.k_2<Void> delete() {
        return FirebaseAuth.getInstance(getApp()).V(this);
    }

    /**
     * With forceRefresh false the token request may be satisfied without a server round trip;
     * reload and the continuation-based methods depend on this.
     */
    @c.b.i0 public e.j.a.c.p.k_2<AuthResult2> getIdToken(boolean forceRefresh) {
        return FirebaseAuth.getInstance(getApp()).X(this, forceRefresh);
    }

    @c.b.i0 public e.j.a.c.p.k_2<AuthResult> linkWithCredential(@c.b.i0 AuthCredential credential) {
        // Null is rejected here, before any FirebaseAuth lookup, so a bad argument fails
        // synchronously rather than through the returned task.
        e.j.a.c.f.x.y.k(credential);
        return FirebaseAuth.getInstance(getApp()).Y(this, credential);
    }

    @c.b.i0 public e.j.a.c.p.k_2<Void> reauthenticate(@c.b.i0 AuthCredential credential) {
        e.j.a.c.f.x.y.k(credential);
        return FirebaseAuth.getInstance(getApp()).Z(this, credential);
    }

    @c.b.i0 public e.j.a.c.p.k_2<AuthResult> reauthenticateAndRetrieveData(@c.b.i0 AuthCredential credential) {
        e.j.a.c.f.x.y.k(credential);
        return FirebaseAuth.getInstance(getApp()).a0(this, credential);
    }

    @c.b.i0 public e.j.a.c.p.k_2<Void> sendEmailVerification() {
        FirebaseAuth auth = FirebaseAuth.getInstance(getApp());
        // The listener signs the user out on token-invalid status codes, so a failed send can end
        // the session.
        return auth.b0(this, new ReauthHandlerWithErrors(auth));
    }

    @c.b.i0 public e.j.a.c.p.k_2<Void> reload() {
        // Fetches a token first and runs the reload only as a continuation, so the reload never
        // starts before a token is available.
        return FirebaseAuth.getInstance(getApp()).X(this, false).o(new ReloadContinuation(this));
    }

    @c.b.i0 public e.j.a.c.p.k_2<Void> sendEmailVerificationWithSettings(@c.b.i0 CredentialData settings) {
        return FirebaseAuth.getInstance(getApp()).X(this, false).o(new SendVerificationContinuation(this, settings));
    }

    @c.b.i0 public e.j.a.c.p.k_2<AuthResult> startActivityForSignInWithProvider(@c.b.i0 Activity activity, @c.b.i0 ActivityStateCallback callback) {
        e.j.a.c.f.x.y.k(activity);
        e.j.a.c.f.x.y.k(callback);
        return FirebaseAuth.getInstance(getApp()).e0(activity, callback, this);
    }

    @c.b.i0 public e.j.a.c.p.k_2<AuthResult> startActivityForLinkWithProvider(@c.b.i0 Activity activity, @c.b.i0 ActivityStateCallback callback) {
        e.j.a.c.f.x.y.k(activity);
        e.j.a.c.f.x.y.k(callback);
        return FirebaseAuth.getInstance(getApp()).f0(activity, callback, this);
    }

    @c.b.i0 public e.j.a.c.p.k_2<AuthResult> updateEmail(@c.b.i0 String email) {
        // Empty or null strings are rejected up front; the same check guards password and phone.
        e.j.a.c.f.x.y.g(email);
        return FirebaseAuth.getInstance(getApp()).h0(this, email);
    }

    @c.b.i0 public e.j.a.c.p.k_2<Void> updatePassword(@c.b.i0 String newPassword) {
        e.j.a.c.f.x.y.g(newPassword);
        return FirebaseAuth.getInstance(getApp()).i0(this, newPassword);
    }

    @c.b.i0 public e.j.a.c.p.k_2<Void> updatePhoneNumber(@c.b.i0 String phone) {
        e.j.a.c.f.x.y.g(phone);
        return FirebaseAuth.getInstance(getApp()).j0(this, phone);
    }

    @c.b.i0 public e.j.a.c.p.k_2<Void> updatePhoneCredential(@c.b.i0 PhoneAuthCredential credential) {
        // Unlike its neighbours, this one does no null check before delegating.
        return FirebaseAuth.getInstance(getApp()).k0(this, credential);
    }

    @c.b.i0 public e.j.a.c.p.k_2<Void> updateProfile(@c.b.i0 UserProfileChangeRequest request) {
        e.j.a.c.f.x.y.k(request);
        return FirebaseAuth.getInstance(getApp()).l0(this, request);
    }

    @c.b.i0 public e.j.a.c.p.k_2<Void> sendEmailLinkWithSettings(@c.b.i0 String email, @c.b.j0 CredentialData settings) {
        // Settings may be null; sendEmailLink relies on this.
        return FirebaseAuth.getInstance(getApp()).X(this, false).o(new SignInContinuation(this, email, settings));
    }

    @c.b.i0 public e.j.a.c.p.k_2<Void> sendEmailLink(@c.b.i0 String email) {
        return sendEmailLinkWithSettings(email, null);
    }

}
