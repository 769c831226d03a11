package app.config;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.facefancy";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 16;
    public static final String VERSION_NAME = "1.6";
    public static final boolean ENABLE_LOGGING = false;
    public static final boolean ENABLE_CRASH_REPORT = false;
}
