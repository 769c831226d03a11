/*
 * String preferences for the video, lock, call and VR features, kept in a CacheStore under fixed
 * keys. init must run first (AppHolder.init calls it) to set the context and the store. Before
 * that, reads return null, and removals and flagged writes do nothing, while putCacheValue tries
 * to create the store itself from appContext. Flags are stored as strings and read as true only
 * when the stored value equals "1".
 */
package video.prefs;

import android.content.Context;
import android.os.Environment;

import app.util.StringUtils;

public class VideoPrefs {

    /**
     * Fixed path under the external storage root, computed when the class is first loaded.
     */
    public static String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WallPaperVideo/cache/";


    public static CacheStore cache = null;

    public static Context appContext;

    public static final String callingStatus = "calling_status";
    public static final String callStatus = "call_status";
    public static final String callVideoUrl = "call_video_url";
    public static final String doubleClickStatus = "double_click_status";
    public static final String lockStatus = "lock_status";
    public static final String lockUrl = "lock_url";
    public static final String videoUrl = "video_url";
    public static final String videoPlayStatus = "video_play_status";
    public static final String videoVoiceStatus = "video_voice_status";
    public static final String videoPowerSaving = "video_power_saving";
    public static final String vrType = "vr_type";
    public static final String vrUrl = "vr_url";

    public static void setVideoVoiceStatus(String data) {
        // String.valueOf turns a null argument into the text "null", which the boolean readers
        // then treat as false.
        putCacheValue(videoVoiceStatus,String.valueOf(data));
    }

    public static void setVrType(String data) {
        putCacheValue(vrType,String.valueOf(data));
    }

    public static void setVrUrl(String data) {
        putCacheValue(vrUrl,String.valueOf(data));
    }

    /**
     * Returns null when the store does not exist yet; otherwise returns whatever CacheStore.get
     * gives for the key.
     */
    public static String getCacheValue(String key){
        if(cache == null){
            return null;
        }
        return cache.get(key);
    }

    public static boolean isCalling(){
        // Example: a stored "1" gives true, while "0" or "true" gives false.
        if(StringUtils.isEqual(getCacheValue(callingStatus),"1")){
            return true;
        }else{
            return false;
        }
    }

    public static boolean isCallActive(){
        if(StringUtils.isEqual(getCacheValue(callStatus),"1")){
            return true;
        }else{
            return false;
        }
    }

    public static String getCallVideoUrl() {
        return getCacheValue(callVideoUrl);
    }

    public static String getDoubleClickStatus() {
        // Defaults to "1" when the stored value counts as empty under StringUtils.isEmpty. For a
        // non-empty value the cache is read twice.
        return StringUtils.isEmpty(getCacheValue(doubleClickStatus))?"1":getCacheValue(doubleClickStatus);
    }

    public static boolean isLocked() {
        if(StringUtils.isEqual(getCacheValue(lockStatus),"1")){
            return true;
        }else{
            return false;
        }
    }

    public static String getLockUrl() {
        return getCacheValue(lockUrl);
    }

    public static String getVideoUrl() {
        return getCacheValue(videoUrl);
    }

    public static String getVideoPlayStatus() {
        // Defaults to "0" when empty, unlike the double-click default of "1".
        return StringUtils.isEmpty(getCacheValue(videoPlayStatus))?"0":getCacheValue(videoPlayStatus);
    }

    public static boolean isVideoPowerSaving() {
        if(StringUtils.isEqual(getCacheValue(videoPowerSaving),"1")){
            return true;
        }else{
            return false;
        }
    }

    public static boolean isVideoVoiceOn() {
        if(StringUtils.isEqual(getCacheValue(videoVoiceStatus),"1")){
            return true;
        }else{
            return false;
        }
    }

    public static String getVrType() {
        return getCacheValue(vrType);
    }

    public static String getVrUrl() {
        return getCacheValue(vrUrl);
    }


    /**
     * Assigns whatever CacheStore.create returns, replacing any earlier store reference.
     */
    public static void init(Context context) {
        VideoPrefs.appContext = context;
        cache = CacheStore.create(context);
    }


    public static void removeCacheValue(String key) {
        if(cache == null){
            return;
        }
        cache.remove(key);
    }

    public static void putCacheValue(String key, String value) {
        // Only this writer creates the store lazily. It relies on appContext having been set by
        // init, and if creation still yields null the write is dropped.
        if(cache == null){
            cache = CacheStore.create(appContext);
        }
        if(cache != null){
            cache.put(key, value);
        }
    }


    /**
     * timeFlag is passed straight to CacheStore.putWithFlag. Unlike putCacheValue, this skips the
     * write if init has not run.
     */
    public static void putCacheValueWithFlag(String key, String value, int timeFlag) {
        if(cache == null){
            return;
        }
        cache.putWithFlag(key,value,timeFlag);

    }

    public static void setCallingStatus(String data) {
        putCacheValue(callingStatus,String.valueOf(data));
    }

    public static void setCallStatus(String data) {
        putCacheValue(callStatus,String.valueOf(data));
    }

    public static void setCallVideoUrl(String data) {
        putCacheValue(callVideoUrl,String.valueOf(data));
    }

    public static void setDoubleClickStatus(String data) {
        putCacheValue(doubleClickStatus,String.valueOf(data));
    }

    /**
     * Stores whatever string is passed, but isLocked counts only "1" as locked, so "true" leaves
     * it unlocked.
     */
    public static void setLockStatus(String data) {
        putCacheValue(lockStatus,String.valueOf(data));
    }

    public static void setLockUrl(String data) {
        putCacheValue(lockUrl,String.valueOf(data));
    }

    public static void setVideoUrl(String data) {
        putCacheValue(videoUrl,String.valueOf(data));
    }

    public static void setVideoPlayStatus(String data) {
        putCacheValue(videoPlayStatus,String.valueOf(data));
    }

    public static void setVideoPowerSaving(String data) {
        putCacheValue(videoPowerSaving,String.valueOf(data));
    }
}
