/*
 * Holds the parameters for requesting a sign-in PendingIntent: a required server client id plus an
 * optional hosted domain filter, session id and nonce. Instances come from the nested Builder,
 * whose build call passes all four fields to the constructor, and toBuilder copies an existing
 * request back into a Builder so it can be changed and rebuilt. writeToParcel stores the fields
 * under ids 1 to 4, matching the constructor parameter ids.
 */
package signin.identity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "GetSignInIntentRequestCreator")
public class GetSignInIntentRequest extends AbstractSafeParcelable {
	@NonNull
	public static final Parcelable.Creator<GetSignInIntentRequest> CREATOR = new GetSignInIntentRequestCreator();

	@SafeParcelable.Field(id = 1, getter = "getServerClientId")
	public final String serverClientId;

	@SafeParcelable.Field(id = 2, getter = "getHostedDomainFilter")
	@Nullable
	public final String hostedDomainFilter;

	@SafeParcelable.Field(id = 3, getter = "getSessionId")
	@Nullable
	public String sessionId;

	@SafeParcelable.Field(id = 4, getter = "getNonce")
	@Nullable
	public final String nonce;

	@SafeParcelable.Constructor
	public GetSignInIntentRequest(
			@SafeParcelable.Param(id = 1) String serverClientId,
			@SafeParcelable.Param(id = 2) @Nullable String hostedDomainFilter,
			@SafeParcelable.Param(id = 3) @Nullable String sessionId,
			@SafeParcelable.Param(id = 4) @Nullable String nonce) {
		// A null server client id is rejected here, which is also where Builder.build fails if
		// setServerClientId was never called.
		this.serverClientId = Preconditions.checkNotNull(serverClientId);
		this.hostedDomainFilter = hostedDomainFilter;
		this.sessionId = sessionId;
		this.nonce = nonce;
	}

	@NonNull
	public static Builder toBuilder(@NonNull GetSignInIntentRequest request) {
		Preconditions.checkNotNull(request);
		Builder builder = builder();

		builder.setServerClientId(request.getServerClientId());
		builder.setNonce(request.getNonce());
		builder.setHostedDomainFilter(request.getHostedDomainFilter());
		// A null session id is skipped rather than copied; a fresh Builder already holds null, so
		// the outcome is the same either way.
		String sessionId = request.sessionId;
		if (sessionId != null) {
			builder.setSessionId(sessionId);
		}

		return builder;
	}

	@Override
	public boolean equals(@Nullable Object o) {
		if (!(o instanceof GetSignInIntentRequest)) {
			return false;
		}

		GetSignInIntentRequest other = (GetSignInIntentRequest) o;
		// Session id takes no part in equality, so two requests that differ only in session id
		// compare equal.
		return Objects.equal(serverClientId, other.serverClientId)
				&& Objects.equal(nonce, other.nonce)
				&& Objects.equal(hostedDomainFilter, other.hostedDomainFilter);
	}

	@Override
	public int hashCode() {
		// Hashes only fields that equals also compares, so equal requests always get equal hash
		// codes; requests differing only in nonce hash alike.
		return Objects.hashCode(serverClientId, hostedDomainFilter);
	}

	@Override
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		int start = SafeParcelWriter.beginObjectHeader(dest);
		// With writeNull false, a null optional string is left out of the parcel entirely and
		// reads back as null.
		SafeParcelWriter.writeString(dest, 1, getServerClientId(), false);
		SafeParcelWriter.writeString(dest, 2, getHostedDomainFilter(), false);
		SafeParcelWriter.writeString(dest, 3, sessionId, false);
		SafeParcelWriter.writeString(dest, 4, getNonce(), false);
		SafeParcelWriter.finishObjectHeader(dest, start);
	}

	@NonNull
	public static Builder builder() {

		return new Builder();
	}

	@NonNull
	public String getServerClientId() {

		return serverClientId;
	}

	@Nullable
	public String getHostedDomainFilter() {

		return hostedDomainFilter;
	}

	@Nullable
	public String getNonce() {

		return nonce;
	}

	public static final class Builder {
		@Nullable
		public String hostedDomainFilter;
		public String serverClientId;
		@Nullable
		public String sessionId;
		@Nullable
		public String nonce;

		@NonNull
		public GetSignInIntentRequest build() {
			return new GetSignInIntentRequest(serverClientId, hostedDomainFilter, sessionId, nonce);
		}

		@NonNull
		public Builder setServerClientId(@NonNull String serverClientId) {
			this.serverClientId = Preconditions.checkNotNull(serverClientId);
			return this;
		}

		@NonNull
		public Builder setHostedDomainFilter(@Nullable String hostedDomainFilter) {
			this.hostedDomainFilter = hostedDomainFilter;
			return this;
		}

		@NonNull
		public Builder setNonce(@Nullable String nonce) {
			this.nonce = nonce;
			return this;
		}

		@NonNull
		public final Builder setSessionId(@Nullable String sessionId) {
			this.sessionId = sessionId;
			return this;
		}
	}
}
