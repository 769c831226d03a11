/*
 * Abstract SafeParcelable base for user metadata that declares no members of its own.
 */
package auth.credential;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class UserMetadata extends AbstractSafeParcelable {}
