/* Stand-in for Firebase Authentication's result of a user operation of auth/ (see FirebaseAuth): the user and the credential used. */
package com.google.firebase.auth.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import auth.credential.AdditionalUserInfo;
import auth.credential.AuthCredential;
import auth.credential.AuthResult;
import auth.credential.SignedInUser;

public final class DefaultAuthResult extends AbstractSafeParcelable implements AuthResult {
    private final SignedInUser user;
    private final AuthCredential credential;

    public DefaultAuthResult(SignedInUser user, AuthCredential credential) {
        this.user = user;
        this.credential = credential;
    }

    @Override
    public AdditionalUserInfo getAdditionalUserInfo() {
        return null;
    }

    @Override
    public AuthCredential getCredential() {
        return credential;
    }

    @Override
    public SignedInUser getUser() {
        return user;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, user, flags, false);
        SafeParcelWriter.writeParcelable(dest, 2, credential, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
