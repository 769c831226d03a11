package app.common.base.image.glide;

/**
 * Told how far the image of one url has loaded.
 */
public interface ProgressListener {
    /**
     * The final call for a url passes isComplete true and percent 100.
     */
    void onProgress(boolean isComplete, int percent, long bytesRead, long totalBytes);
}
