/*
 * Stores the signed-in user's server uid and token in the "panda_user" SharedPreferences file,
 * reached through a lazily created singleton with double-checked locking. Each call reopens the
 * file through AppHolder's application, and a key never written reads as "". Setters use apply, so
 * a new value is readable at once while the disk write runs in the background.
 */
package com.caltanex.pandasdk.core.user;

import android.content.Context;
import android.content.SharedPreferences;

import video.account.UserAccount;
import video.prefs.AppHolder;

/**
 * The signed-in user's server uid and token, kept in SharedPreferences; both are empty when signed
 * out.
 */
public class PandaUser implements UserAccount {
    private static volatile PandaUser instance;

    public static PandaUser getInstance() {
        if (instance == null) {
            synchronized (PandaUser.class) {
                if (instance == null) {
                    instance = new PandaUser();
                }
            }
        }
        return instance;
    }

    @Override
    public String getUid() {
        return preferences().getString("uid", "");
    }

    @Override
    public void setUid(String uid) {
        preferences().edit().putString("uid", uid).apply();
    }

    @Override
    public String getUserToken() {
        return preferences().getString("userToken", "");
    }

    @Override
    public void setUserToken(String userToken) {
        preferences().edit().putString("userToken", userToken).apply();
    }

    private static SharedPreferences preferences() {
        return AppHolder.getApplication().getSharedPreferences("panda_user", Context.MODE_PRIVATE);
    }
}
