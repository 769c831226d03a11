/*
 * Wraps AudioManager to raise, lower and set the volume of one stream, with percentages taken
 * against that stream's maximum level. Setters return this so calls chain. getInstance keeps one
 * shared instance, so its stream type, flags and step persist between callers. Percent-based
 * setters turn a percentage into a level with ceiling or floor, clamp it to 0..100, set it, and
 * read the percentage back.
 */
package app.util;

import android.content.Context;
import android.media.AudioManager;

public class VolumeController {

    /**
     * Same numbers as AudioManager's STREAM_* codes, so they are passed straight to it.
     */
    public static final int STREAM_SYSTEM = 1; // 系统音
    public static final int STREAM_RING = 2; // 铃声
    public static final int STREAM_MUSIC = 3; // 音频，如音乐_视频的音频
    public static final int STREAM_ALARM = 4; // 闹铃

    /**
     * Used as the flags argument of increaseVolume, decreaseVolume and the step methods; the
     * percent setters always pass FLAG_NONE.
     */
    public static final int FLAG_SHOW_UI = 1; // 显示系统声音调节的UI
    public static final int FLAG_NONE = 0; // 默认

    public static final int STEP_DEFAULT = 4; // 默认的调节步长，以volume最大级别为100进行设计

    /**
     * A single shared instance keeps the application context of the first Context it was given.
     */
    public static VolumeController instance = null;
    public Context context;
    public AudioManager audioManager;
    public int streamType = STREAM_MUSIC;
    public int flags = FLAG_NONE;
    /**
     * Percentage points of the maximum that are added or removed by increaseByStep and
     * decreaseByStep.
     */
    public int step = 2;

    public VolumeController(Context context) {
        this.context = context;
        audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Later calls ignore their Context and return the first instance, with whatever stream type,
     * flags or step were set on it.
     */
    public static VolumeController getInstance(Context context) {
        if (instance == null)
            instance = new VolumeController(context.getApplicationContext());

        return instance;
    }

    public VolumeController setStreamType(@StreamType int streamType) {
        this.streamType = streamType;
        return this;
    }

    public VolumeController setFlags(@VolumeFlags int flags) {
        this.flags = flags;
        return this;
    }

    public VolumeController increaseVolume() {
        // Moves the current stream by one system-defined level; the volume UI shows only when
        // flags holds FLAG_SHOW_UI.
        audioManager.adjustStreamVolume(streamType,
                AudioManager.ADJUST_RAISE, flags);
        return this;
    }

    public VolumeController decreaseVolume() {
        audioManager.adjustStreamVolume(streamType,
                AudioManager.ADJUST_LOWER, flags);
        return this;
    }

    /**
     * @return 当前音量
     */
    public int getCurrentVolume() {
        return audioManager.getStreamVolume(streamType);
    }

    /**
     * @return 音量属性下，允许的最大音量级别
     */
    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(streamType);
    }

    /**
     * @return 已设置的音量，与最大音量百分比，已百分比显示
     */
    public int getVolumePercent() {
        // Integer division truncates: level 7 of 15 gives 700 / 15 = 46.
        return (getCurrentVolume() * 100 / getMaxVolume());
    }

    /**
     * @param percent 音量百分比值0-100之间
     * @return 设置后，与最大音量百分比
     */
    public int setVolumePercent(int percent) {
        try {
            // Rounds up. For example, 50 percent of a maximum of 15 is ceil(7.5) = 8, which reads
            // back as 800 / 15 = 53 percent.
            int volume = (int) Math
                    .ceil(percent * getMaxVolume() * 0.01);
            volume = volume <= 0 ? 0 : volume; // 稳定处理 音量设置
            volume = volume >= 100 ? 100 : volume;
            audioManager.setStreamVolume(streamType, volume, FLAG_NONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getVolumePercent();
    }

    public int setVolumePercentForStream(@StreamType int streamType, int percent) {
        try {
            // The level is computed from the maximum of the streamType argument and applied to it;
            // the returned percent reads that stream too.
            int volume = (int) Math
                    .ceil(percent * audioManager.getStreamMaxVolume(streamType) * 0.01);
            volume = volume <= 0 ? 0 : volume; // 稳定处理 音量设置
            volume = volume >= 100 ? 100 : volume;
            audioManager.setStreamVolume(streamType, volume, FLAG_NONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read back from the same stream that was set, not from the instance's streamType.
        return audioManager.getStreamVolume(streamType) * 100 / audioManager.getStreamMaxVolume(streamType);
    }

    /**
     * @param step 调节音量的步伐，0 – 100 以音量最大值为100 来看待
     * @return 设置该步长
     */
    public VolumeController setStep(int step) {
        this.step = step;
        return this;
    }

    /**
     * @return 按照自定义步长进行音量增大
     */
    public int increaseByStep() {
        try {
            // Example with maximum 15, level 7 (46 percent) and step 2: ceil(48 * 15 / 100) =
            // ceil(7.2) = 8, one level up.
            int volume = (int) Math.ceil((this.step + this.getVolumePercent()) * this.getMaxVolume() * 0.01);
            volume = volume <= 0 ? 0 : volume;// 稳定处理 音量设置
            volume = volume >= 100 ? 100 : volume;
            audioManager.setStreamVolume(this.streamType, volume, this.flags);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this.getVolumePercent();
    }

    /**
     * @return 按照自定义步长进行音量减小
     */
    public int decreaseByStep() {
        try {
            // Rounds down, so level 8 of 15 (53 percent) with step 2 gives floor(51 * 15 / 100) =
            // floor(7.65) = 7.
            int volume = (int) Math.floor((this.getVolumePercent() - this.step) * this.getMaxVolume() * 0.01);
            volume = volume <= 0 ? 0 : volume;// 稳定处理 音量设置
            volume = volume >= 100 ? 100 : volume;
            audioManager.setStreamVolume(this.streamType, volume, this.flags);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this.getVolumePercent();
    }

    public @interface VolumeFlags {
    }

    public @interface StreamType {
    }
}
