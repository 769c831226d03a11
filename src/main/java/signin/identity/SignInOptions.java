package signin.identity;

import com.google.android.gms.common.api.Api;

/**
 * Options of the sign-in client, which takes none.
 */
public final class SignInOptions implements Api.ApiOptions.Optional {
}
