/*
 * Phone sign-in credential that holds session info, an SMS code, a phone number, a temporary
 * proof, an MFA enrollment ID and two flags, and writes them to a Parcel as SafeParcel fields 1 to
 * 7. The two factories and clone all build through the public constructor, so its argument check
 * applies to instances they create. The public fields stay mutable afterwards, and
 * disableAutoCreate changes autoCreate in place.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.Preconditions;

/**
 * An {@link AuthCredential} for phone sign-in.
 *
 * <p>A copy can be made using {@link #clone()}.
 */
@SafeParcelable.Class(creator = "PhoneAuthCredentialCreator")
public class PhoneAuthCredential extends AuthCredential implements Cloneable {

  public static final @NonNull Parcelable.Creator<PhoneAuthCredential> CREATOR =
      new PhoneAuthCredentialCreator();

  @SafeParcelable.Field(getter = "getSessionInfo", id = 1)
  public @Nullable String sessionInfo;

  @SafeParcelable.Field(getter = "getSmsCode", id = 2)
  public @Nullable String smsCode;

  @SafeParcelable.Field(getter = "getHasVerificationProof", id = 3)
  public boolean hasVerificationProof;

  @SafeParcelable.Field(getter = "getPhoneNumber", id = 4)
  public @Nullable String phoneNumber;

  @SafeParcelable.Field(getter = "getAutoCreate", id = 5)
  public boolean autoCreate;

  @SafeParcelable.Field(getter = "getTemporaryProof", id = 6)
  public @Nullable String temporaryProof;

  @SafeParcelable.Field(getter = "getMfaEnrollmentId", id = 7)
  public @Nullable String mfaEnrollmentId;

  @SafeParcelable.Constructor
  public PhoneAuthCredential(
      @SafeParcelable.Param(id = 1) @Nullable String sessionInfo,
      @SafeParcelable.Param(id = 2) @Nullable String smsCode,
      @SafeParcelable.Param(id = 3) boolean hasVerificationProof,
      @SafeParcelable.Param(id = 4) @Nullable String phoneNumber,
      @SafeParcelable.Param(id = 5) boolean autoCreate,
      @SafeParcelable.Param(id = 6) @Nullable String temporaryProof,
      @SafeParcelable.Param(id = 7) @Nullable String mfaEnrollmentId) {
      // Four shapes are accepted: the proof flag with a phone number and no enrollment ID; the
      // proof flag with an enrollment ID and no phone number; session info plus an SMS code; or a
      // phone number plus a temporary proof. TextUtils.isEmpty treats null and empty alike, so
      // createFromSessionInfo("", "123") fails the check while createFromSessionInfo("id", "123")
      // passes through the third shape.
      Preconditions.checkArgument((hasVerificationProof
              && !TextUtils.isEmpty(phoneNumber)
              && TextUtils.isEmpty(mfaEnrollmentId))
              || (hasVerificationProof
              && TextUtils.isEmpty(phoneNumber)
              && !TextUtils.isEmpty(mfaEnrollmentId))
              || (!TextUtils.isEmpty(sessionInfo)
              && !TextUtils.isEmpty(smsCode))
              || (!TextUtils.isEmpty(phoneNumber)
              && !TextUtils.isEmpty(temporaryProof)),
              "Cannot create PhoneAuthCredential without either verificationProof, sessionInfo, "
                      + "temporary proof, or enrollment ID.");

    this.sessionInfo = sessionInfo;
    this.smsCode = smsCode;
    this.hasVerificationProof = hasVerificationProof;
    this.phoneNumber = phoneNumber;
    this.autoCreate = autoCreate;
    this.temporaryProof = temporaryProof;
    this.mfaEnrollmentId = mfaEnrollmentId;
  }

  public static @NonNull PhoneAuthCredential createFromSessionInfo(
      @NonNull String verificationId, @NonNull String smsCode) {
    // Sets autoCreate to true and the proof flag to false, so only the session-info-plus-code
    // shape can satisfy the constructor check.
    return new PhoneAuthCredential(verificationId, smsCode, false, null, true, null, null);
  }

  public static @NonNull PhoneAuthCredential createFromPhoneNumber(
      @NonNull String phoneNumber, @NonNull String temporaryProof) {
    // Also sets autoCreate to true; the only shape it can pass is phone number plus temporary
    // proof.
    return new PhoneAuthCredential(null, null, false, phoneNumber, true, temporaryProof, null);
  }

  @Override
  public @NonNull String getSignInProvider() {
    return "phone";
  }

  @Override
  public @NonNull String getSignInMethod() {
    return "phone";
  }

  @NonNull
  @Override
  public final AuthCredential copyAsBase() {
    // Returns a new PhoneAuthCredential typed as the base class, so a later change to either
    // object's fields does not reach the other.
    return clone();
  }

  @NonNull
  @Override
  public final  PhoneAuthCredential clone() {
    // The copy goes through the constructor, so the argument check runs again; the SMS code is
    // read through getSmsCode rather than the field.
    return new PhoneAuthCredential(this.sessionInfo, this.getSmsCode(), this.hasVerificationProof,
            this.phoneNumber, this.autoCreate, this.temporaryProof, this.mfaEnrollmentId);
  }

  /**
   * Returns the SMS verification code.
   */
  public @Nullable String getSmsCode() {
    return this.smsCode;
  }

  /**
   * Turns automatic user creation off; the argument is ignored.
   */
  @NonNull
  public final PhoneAuthCredential disableAutoCreate(boolean autoCreate) {
    // Returns the same instance rather than a copy, so the change is seen by every holder of this
    // reference.
    this.autoCreate = false;
    return this;
  }

  public final @Nullable String getPhoneNumber() {
    return this.phoneNumber;
  }

  public final @Nullable String getSessionInfo() {
    return this.sessionInfo;
  }

  public final @Nullable String getTemporaryProof() {
    return this.temporaryProof;
  }

  public final boolean isAutoCreate() {
    return this.autoCreate;
  }

  @Override
  public final void writeToParcel(@NonNull Parcel dest, int flags) {
    // beginObjectHeader reserves the header and returns its position, which finishObjectHeader
    // needs in order to fill in the total length; every write must fall between the two calls.
    int beginPosition = SafeParcelWriter.beginObjectHeader(dest);
    // Field IDs match the @Param ids of the constructor; with writeNull set to false, a null
    // string is left out of the parcel entirely.
    SafeParcelWriter.writeString(dest, 1, this.sessionInfo, false);
    SafeParcelWriter.writeString(dest, 2, this.getSmsCode(), false);
    SafeParcelWriter.writeBoolean(dest, 3, this.hasVerificationProof);
    SafeParcelWriter.writeString(dest, 4, this.phoneNumber, false);
    SafeParcelWriter.writeBoolean(dest, 5, this.autoCreate);
    SafeParcelWriter.writeString(dest, 6, this.temporaryProof, false);
    SafeParcelWriter.writeString(dest, 7, this.mfaEnrollmentId, false);
    SafeParcelWriter.finishObjectHeader(dest, beginPosition);
  }
}
