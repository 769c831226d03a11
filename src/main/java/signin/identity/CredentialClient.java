/*
 * Declares the asynchronous credential-saving calls, each returning a Task that completes with a
 * parcelable result, and ties the client to CredentialOptions through HasApiKey.
 */
package signin.identity;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;

import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.tasks.Task;

public interface CredentialClient extends HasApiKey<CredentialOptions> {

	@NonNull
	Task<SaveAccountLinkingTokenResult> saveAccountLinkingToken(@NonNull SaveAccountLinkingTokenRequest request);

	@NonNull
	Task<SavePasswordResult> savePassword(@NonNull SavePasswordRequest request);
}
