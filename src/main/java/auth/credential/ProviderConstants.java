package auth.credential;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants and accessors describing a provider's mode and status.
 */
public interface ProviderConstants {

  /**
   * Returns user info for the current provider user, if any.
   */
  @Nullable
  BaseUserInfo getProviderUserInfo();

  /** Result codes. */
  @Retention(RetentionPolicy.SOURCE)
  @interface ResultCode {}

  /** Ok status. */
  int RESULT_OK = 0;

  /** Error status. */
  int RESULT_ERROR = 1;

  /**
   * String description of the given status code.
   */
  @Deprecated
  @Nullable
  String getStatusMessage(@ResultCode int status);

  /**
   * Modes of authentication.
   */
  @Retention(RetentionPolicy.SOURCE)
  @interface AuthMode {}

  /**
   * The mode values run from 0 to 6.
   */
  int MODE_NONE = 0;

  int MODE_PHONE = 1;

  int MODE_EMAIL= 2;

  int MODE_OAUTH= 3;

  int MODE_SMS = 4;

  int MODE_TOTP= 5;

  /**
   * Catch-all for any mode not listed above.
   */
  int MODE_OTHER  = 6;

  /**
   * Provides the mode used by this provider.
   */
  @AuthMode
  int getAuthMode();
}
