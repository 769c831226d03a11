/*
 * Contract for app-wide settings as getter and setter pairs: whether the splash intro video was
 * seen, a time string, the user agreement and privacy URLs, the search history string, and whether
 * to show a tip when merging videos.
 */
package video.settings;

public interface AppSettings {

    boolean getHaveSeenSplashIntroduceVideo();

    String getTime() ;

    String getUserAgreementUrl();

    String getPrivacyUrl();

    /**
     * 获取用户的搜索历史
     */
    String getUserSearchHistory();

    boolean getWhetherShowTipWhenMergeVideo();

    void setHaveSeenSplashIntroduceVideo(boolean haveSeenSplashIntroduceVideo);

    void setTime(String time) ;

    void setUserAgreementUrl(String userAgreementUrl);

    void setPrivacyUrl(String privacyUrl);

    /**
     *
     * 保存用户的搜索历史
     */
    void setUserSearchHistory(String userSearchHistory);

    void setWhetherShowTipWhenMergeVideo(boolean whetherShowTipWhenMergeVideo);

}
