package com.galmedor.facefancy.host;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

/**
 * The host's media scanner: on a device the scanner service reports each scanned file to the
 * caller's listener; the host has no such service, so each file is reported at once.
 */
@Implements(MediaScannerConnection.class)
public class ShadowMediaScannerCallback {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        // With no paths or no listener there is nothing to report.
        if (paths == null || callback == null) return;
        // Reports each path synchronously, in order, with a file URI; the mime types are ignored.
        for (String path : paths) callback.onScanCompleted(path, Uri.fromFile(new File(path)));
    }
}
