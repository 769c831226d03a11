package signin.identity;

import support.annotation.NonNull;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;

import platform.mobile.android.services.common.api.ApiClient;
import platform.mobile.android.services.tasks.Task;

/**
 * Client for saving credentials; each call returns a task that completes asynchronously with its
 * result.
 */
public interface CredentialClient extends ApiClient<CredentialOptions> {

	@NonNull
	Task<SaveAccountLinkingTokenResult> saveAccountLinkingToken(@NonNull SaveAccountLinkingTokenRequest request);

	@NonNull
	Task<SavePasswordResult> savePassword(@NonNull SavePasswordRequest request);
}
