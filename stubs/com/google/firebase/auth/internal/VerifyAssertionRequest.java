/*
 * Stand-in for Firebase Authentication's internal provider sign-in request (see FirebaseAuth): the
 * token fields a provider credential in auth/ gives, in its order, parcelled as they are.
 */
package com.google.firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class VerifyAssertionRequest implements Parcelable {
    public static final Creator<VerifyAssertionRequest> CREATOR = new Creator<VerifyAssertionRequest>() {
        @Override
        public VerifyAssertionRequest createFromParcel(Parcel source) {
            return new VerifyAssertionRequest(source.createStringArray());
        }

        @Override
        public VerifyAssertionRequest[] newArray(int size) {
            return new VerifyAssertionRequest[size];
        }
    };
    private final String[] fields;

    public VerifyAssertionRequest(String... fields) {
        this.fields = fields;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(fields);
    }
}
