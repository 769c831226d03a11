package app.config;

import android.os.Environment;

/**
 * Fixed addresses: where saved works and pictures go, and the policy pages used until the server's
 * config gives others.
 */
public class AppConfig {
    /**
     * The path is built once, when the class loads. The folder is not created here.
     */
    public static final String savePath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM).getAbsolutePath() + "/FaceFancy";
    public static final String policyUrl = "https://api.service.example/pages/privacy.html";
    public static final String agreementUrl = "https://api.service.example/pages/agreement.html";
}
