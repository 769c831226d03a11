/*
 * Keeps the app's settings in the "panda_config" SharedPreferences file behind a lazily created
 * singleton. The object holds no values of its own. Every getter and setter calls preferences(),
 * which looks the file up through AppHolder's application each time, so AppHolder must hold the
 * application before first use. A key never written reads as its default.
 */
package com.caltanex.pandasdk.core.config;

import android.content.Context;
import android.content.SharedPreferences;

import video.prefs.AppHolder;
import video.settings.AppSettings;

/**
 * The app's settings, kept in SharedPreferences so they last across starts.
 */
public class PandaConfig implements AppSettings {
    /**
     * volatile so a thread reading it outside the lock in getInstance sees a fully constructed
     * instance.
     */
    private static volatile PandaConfig instance;

    public static PandaConfig getInstance() {
        if (instance == null) {
            synchronized (PandaConfig.class) {
                if (instance == null) {
                    instance = new PandaConfig();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean getHaveSeenSplashIntroduceVideo() {
        return preferences().getBoolean("haveSeenSplashIntroduceVideo", false);
    }

    @Override
    public String getTime() {
        return preferences().getString("time", "");
    }

    @Override
    public String getUserAgreementUrl() {
        return preferences().getString("userAgreementUrl", "");
    }

    @Override
    public String getPrivacyUrl() {
        return preferences().getString("privacyUrl", "");
    }

    @Override
    public String getUserSearchHistory() {
        return preferences().getString("userSearchHistory", "");
    }

    @Override
    public boolean getWhetherShowTipWhenMergeVideo() {
        // Unlike the other flag, this one defaults to true, so the merge tip shows until it is
        // turned off.
        return preferences().getBoolean("whetherShowTipWhenMergeVideo", true);
    }

    @Override
    public void setHaveSeenSplashIntroduceVideo(boolean haveSeenSplashIntroduceVideo) {
        // apply updates the in-memory values at once, so the next getter sees the new value. It
        // writes the file in the background and reports no failure.
        preferences().edit().putBoolean("haveSeenSplashIntroduceVideo", haveSeenSplashIntroduceVideo).apply();
    }

    @Override
    public void setTime(String time) {
        preferences().edit().putString("time", time).apply();
    }

    @Override
    public void setUserAgreementUrl(String userAgreementUrl) {
        preferences().edit().putString("userAgreementUrl", userAgreementUrl).apply();
    }

    @Override
    public void setPrivacyUrl(String privacyUrl) {
        preferences().edit().putString("privacyUrl", privacyUrl).apply();
    }

    @Override
    public void setUserSearchHistory(String userSearchHistory) {
        preferences().edit().putString("userSearchHistory", userSearchHistory).apply();
    }

    @Override
    public void setWhetherShowTipWhenMergeVideo(boolean whetherShowTipWhenMergeVideo) {
        preferences().edit().putBoolean("whetherShowTipWhenMergeVideo", whetherShowTipWhenMergeVideo).apply();
    }

    private static SharedPreferences preferences() {
        // MODE_PRIVATE keeps the file to this app. Getters and setters share this one file name,
        // so writes and reads meet.
        return AppHolder.getApplication().getSharedPreferences("panda_config", Context.MODE_PRIVATE);
    }
}
