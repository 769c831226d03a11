/*
 * Stand-in for play-services-auth's sign-in client (signin/identity is a copy of its API; the real
 * client asks Google Play services, which this host doesn't have): there is no Google account here
 * to offer, so sign-in requests end with no matching credential; a credential is read from the
 * result intent that carries one.
 */
package signin.identity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SignInClientImpl extends GoogleApi<SignInOptions> implements SignInClient {
    public static final Api<SignInOptions> API = new Api<>("Auth.Api.Identity.SignIn.API",
            new Api.AbstractClientBuilder<Api.Client, SignInOptions>() {}, new Api.ClientKey<>());

    public SignInClientImpl(Activity activity, SignInOptions options) {
        super(activity, API, options, Settings.DEFAULT_SETTINGS);
    }

    public SignInClientImpl(Context context, SignInOptions options) {
        super(context, API, options, Settings.DEFAULT_SETTINGS);
    }

    static ApiException noAccount() {
        return new ApiException(new Status(CommonStatusCodes.CANCELED, "No Google account on this device"));
    }

    /**
     * Every sign-in request here fails with CANCELED, whatever it asks; the real client can return
     * a PendingIntent for its account chooser.
     */
    @Override
    public Task<BeginSignInResult> buildSignInIntent(BeginSignInRequest request) {
        return Tasks.forException(noAccount());
    }

    @Override
    public Task<PendingIntent> getSignInIntent(GetSignInIntentRequest request) {
        return Tasks.forException(noAccount());
    }

    @Override
    public SignInCredential getFirstSignInCredentialFromIntent(Intent intent) throws ApiException {
        SignInCredential credential = intent == null ? null
                : SafeParcelableSerializer.deserializeFromIntentExtra(intent, "sign_in_credential", SignInCredential.CREATOR);
        if (credential == null) {
            throw new ApiException(Status.RESULT_CANCELED);
        }
        return credential;
    }

    @Override
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
