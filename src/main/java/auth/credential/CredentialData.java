/*
 * Plain holder for the settings of an email action link. All fields are public and final and are
 * set once by the constructor, with no checks.
 */
package auth.credential;

/**
 * Settings of an email action link: where it leads and how the apps open it.
 */
public class CredentialData {
    public final String url;
    public final String iosBundleId;
    public final String iosAppStoreId;
    public final String androidPackageName;
    public final boolean androidInstallApp;
    public final String androidMinimumVersion;
    public final boolean handleCodeInApp;
    public final String localeHeader;
    /**
     * A bare int whose meaning this class doesn't define or check.
     */
    public final int requestType;
    public final String dynamicLinkDomain;

    /**
     * Arguments arrive in the same order as the fields; null strings are stored as given.
     */
    public CredentialData(String url, String iosBundleId, String iosAppStoreId, String androidPackageName,
                          boolean androidInstallApp, String androidMinimumVersion, boolean handleCodeInApp,
                          String localeHeader, int requestType, String dynamicLinkDomain) {
        this.url = url;
        this.iosBundleId = iosBundleId;
        this.iosAppStoreId = iosAppStoreId;
        this.androidPackageName = androidPackageName;
        this.androidInstallApp = androidInstallApp;
        this.androidMinimumVersion = androidMinimumVersion;
        this.handleCodeInApp = handleCodeInApp;
        this.localeHeader = localeHeader;
        this.requestType = requestType;
        this.dynamicLinkDomain = dynamicLinkDomain;
    }
}
