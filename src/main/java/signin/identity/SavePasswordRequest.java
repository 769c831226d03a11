/*
 * Describes a request to save a password credential: a required SignInPassword plus an optional
 * session id, sent across processes as a safe parcel under field ids 1 and 2. The nested Builder
 * collects the values and build hands them to the constructor, which enforces that the password is
 * present; toBuilder goes the other way, seeding a Builder from an existing request.
 */
package signin.identity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "SavePasswordRequestCreator")
public class SavePasswordRequest extends AbstractSafeParcelable {
	@NonNull
	public static final Parcelable.Creator<SavePasswordRequest> CREATOR = new SavePasswordRequestCreator();

	@SafeParcelable.Field(id = 1, getter = "getSignInPassword")
	public final SignInPassword signInPassword;

	@SafeParcelable.Field(id = 2, getter = "getSessionId")
	@Nullable
	public final String sessionId;

	@SafeParcelable.Constructor
	public SavePasswordRequest(
			@SafeParcelable.Param(id = 1) SignInPassword signInPassword,
			@SafeParcelable.Param(id = 2) @Nullable String sessionId) {
		// This is the only null check on the password: Builder.setSignInPassword accepts anything,
		// so a Builder whose password was never set fails here at build time.
		this.signInPassword = Preconditions.checkNotNull(signInPassword);
		this.sessionId = sessionId;
	}

	@NonNull
	public static Builder toBuilder(@NonNull SavePasswordRequest request) {
		Preconditions.checkNotNull(request);
		Builder builder = builder();

		builder.setSignInPassword(request.getSignInPassword());
		// Copied only when present, because setSessionId is annotated non-null; otherwise the
		// Builder field stays null.
		String sessionId = request.sessionId;
		if (sessionId != null) {
			builder.setSessionId(sessionId);
		}

		return builder;
	}

	@Override
	public boolean equals(@Nullable Object o) {
		if (!(o instanceof SavePasswordRequest)) {
			return false;
		}

		SavePasswordRequest that = (SavePasswordRequest) o;
		// Both fields take part in equality and in hashCode, so requests differ whenever their
		// session ids do, including when one is null and the other is set.
		return Objects.equal(signInPassword, that.signInPassword)
				&& Objects.equal(sessionId, that.sessionId);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(signInPassword, sessionId);
	}

	@Override
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		int start = SafeParcelWriter.beginObjectHeader(dest);
		SafeParcelWriter.writeParcelable(dest, 1, getSignInPassword(), flags, false);
		SafeParcelWriter.writeString(dest, 2, sessionId, false);
		SafeParcelWriter.finishObjectHeader(dest, start);
	}

	@NonNull
	public static Builder builder() {
		return new Builder();
	}

	@NonNull
	public SignInPassword getSignInPassword() {
		return signInPassword;
	}

	public static final class Builder {
		public SignInPassword signInPassword;

		@Nullable
		public String sessionId;

		@NonNull
		public SavePasswordRequest build() {
			return new SavePasswordRequest(signInPassword, sessionId);
		}

		@NonNull
		public Builder setSignInPassword(@NonNull SignInPassword signInPassword) {
			this.signInPassword = signInPassword;
			return this;
		}

		@NonNull
		public final Builder setSessionId(@NonNull String sessionId) {
			this.sessionId = sessionId;
			return this;
		}
	}
}
