package signin.identity;

import com.google.android.gms.common.api.Api;

/**
 * Options of the credential-saving client, which takes none.
 */
public final class CredentialOptions implements Api.ApiOptions.Optional {
}
