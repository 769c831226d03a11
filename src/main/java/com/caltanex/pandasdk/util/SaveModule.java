package com.caltanex.pandasdk.util;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Puts saved media into the gallery.
 */
public class SaveModule {
    /**
     * The file is already in a public folder: the media scanner adds it to the gallery's videos.
     */
    public static void saveVideoToAlbum(Context context, String filePath) {
        // The scan runs after this returns, with no callback, and the MIME type is given rather
        // than guessed.
        MediaScannerConnection.scanFile(context, new String[]{filePath}, new String[]{"video/mp4"}, null);
    }
}
