package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import c.b.i0;
import c.b.j0;

import e.j.a.c.f.x.l0.b_2;
import e.j.a.c.f.x.l0.c_2;
import e.j.a.c.f.x.y;

/**
 * An {@link AuthCredential} for phone sign-in.
 *
 * <p>A copy can be made using {@link #clone()}.
 */
@c_2.a(creator = "PhoneAuthCredentialCreator")
public class PhoneAuthCredential extends AuthCredential implements Cloneable {

  /**
   * Generated creator for the annotated field IDs below.
   */
  public static final @i0 Parcelable.Creator<PhoneAuthCredential> CREATOR =
      new PhoneAuthCredentialCreator();

  /**
   * The ids here must match the parcel IDs written in writeToParcel and the constructor ids.
   */
  @c_2.c_3(getter = "getSessionInfo", id = 1)
  public @j0 String sessionInfo;

  @c_2.c_3(getter = "getSmsCode", id = 2)
  public @j0 String smsCode;

  @c_2.c_3(getter = "getHasVerificationProof", id = 3)
  public boolean hasVerificationProof;

  @c_2.c_3(getter = "getPhoneNumber", id = 4)
  public @j0 String phoneNumber;

  @c_2.c_3(getter = "getAutoCreate", id = 5)
  public boolean autoCreate;

  @c_2.c_3(getter = "getTemporaryProof", id = 6)
  public @j0 String temporaryProof;

  @c_2.c_3(getter = "getMfaEnrollmentId", id = 7)
  public @j0 String mfaEnrollmentId;

  /**
   * Constructor used by the creator; parameter ids map parcel fields by ID, not by position.
   */
  @c_2.b_2
  public PhoneAuthCredential(
      @c_2.e_2(id = 1) @j0 String sessionInfo,
      @c_2.e_2(id = 2) @j0 String smsCode,
      @c_2.e_2(id = 3) boolean hasVerificationProof,
      @c_2.e_2(id = 4) @j0 String phoneNumber,
      @c_2.e_2(id = 5) boolean autoCreate,
      @c_2.e_2(id = 6) @j0 String temporaryProof,
      @c_2.e_2(id = 7) @j0 String mfaEnrollmentId) {
      // Requires at least one complete proof: a verification proof with exactly one of phone
      // number or enrollment ID, session info with an SMS code, or a phone number with a temporary
      // proof. Otherwise the check fails with the given message.
      y.b((hasVerificationProof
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

  public static @i0 PhoneAuthCredential createFromSessionInfo(
      @i0 String verificationId, @i0 String smsCode) {
    // Session and code path: the invariant holds only if both are non-empty.
    return new PhoneAuthCredential(verificationId, smsCode, false, null, true, null, null);
  }

  public static @i0 PhoneAuthCredential createFromPhoneNumber(
      @i0 String phoneNumber, @i0 String temporaryProof) {
    // Phone and temporary-proof path: both must be non-empty.
    return new PhoneAuthCredential(null, null, false, phoneNumber, true, temporaryProof, null);
  }

  @Override
  public @i0 String getProviderId() {
    return "phone";
  }

  @Override
  public @i0 String getSignInMethod() {
    return "phone";
  }

  @i0
  @Override
  public final AuthCredential copyAsBase() {
    // Returns a new instance, so changing the copy leaves this one untouched.
    return clone();
  }

  @i0
  @Override
  public final  PhoneAuthCredential clone() {
    // Re-runs the constructor check; a credential that passed it once passes again.
    return new PhoneAuthCredential(this.sessionInfo, this.getSmsCode(), this.hasVerificationProof,
            this.phoneNumber, this.autoCreate, this.temporaryProof, this.mfaEnrollmentId);
  }

  /**
   * Returns the SMS verification code.
   */
  public @j0 String getSmsCode() {
    return this.smsCode;
  }

  /**
   * Turns automatic user creation off; the argument is ignored.
   */
  @i0
  public final PhoneAuthCredential disableAutoCreate(boolean autoCreate) {
    // Always sets false whatever is passed, and mutates this instance in place.
    this.autoCreate = false;
    return this;
  }

  public final @j0 String getPhoneNumber() {
    return this.phoneNumber;
  }

  public final @j0 String getSessionInfo() {
    return this.sessionInfo;
  }

  public final @j0 String getTemporaryProof() {
    return this.temporaryProof;
  }

  public final boolean isAutoCreate() {
    return this.autoCreate;
  }

  @Override
  public final void writeToParcel(@i0 Parcel dest, int flags) {
    // Reserves a header whose length is filled in by the closing call.
    int beginPosition = b_2.a(dest);
    b_2.Y(dest, 1, this.sessionInfo, false);
    // Writes through the getter, which an override could change.
    b_2.Y(dest, 2, this.getSmsCode(), false);
    b_2.g(dest, 3, this.hasVerificationProof);
    b_2.Y(dest, 4, this.phoneNumber, false);
    b_2.g(dest, 5, this.autoCreate);
    b_2.Y(dest, 6, this.temporaryProof, false);
    b_2.Y(dest, 7, this.mfaEnrollmentId, false);
    // Closes the header; the creator's end check depends on this length.
    b_2.b(dest, beginPosition);
  }
}
