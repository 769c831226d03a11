/*
 * Stand-in for play-services-auth's credential-saving client (see SignInClientImpl): with no Google
 * account here to save to, saving ends as the user's refusal would.
 */
package signin.identity;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class CredentialClientImpl extends GoogleApi<CredentialOptions> implements CredentialClient {
    public static final Api<CredentialOptions> API = new Api<>("Auth.Api.Identity.CredentialSaving.API",
            new Api.AbstractClientBuilder<Api.Client, CredentialOptions>() {}, new Api.ClientKey<>());

    public CredentialClientImpl(Activity activity, CredentialOptions options) {
        super(activity, API, options, Settings.DEFAULT_SETTINGS);
    }

    public CredentialClientImpl(Context context, CredentialOptions options) {
        super(context, API, options, Settings.DEFAULT_SETTINGS);
    }

    /**
     * Both save calls ignore the request and fail with a CANCELED ApiException, whereas the Play
     * services client answers with a PendingIntent for its save prompt.
     */
    @Override
    public Task<SaveAccountLinkingTokenResult> saveAccountLinkingToken(SaveAccountLinkingTokenRequest request) {
        return Tasks.forException(SignInClientImpl.noAccount());
    }

    @Override
    public Task<SavePasswordResult> savePassword(SavePasswordRequest request) {
        return Tasks.forException(SignInClientImpl.noAccount());
    }
}
