package app.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * The content URI through which another app may read one of this app's files (the app's
 * FileProvider, see res/xml/imagepicker_file_paths.xml).
 */
public class FileUriUtils {

    public static Uri getUri(Context context, File file) {
        // A file outside the provider's configured paths makes getUriForFile throw
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".imagepicker.provider", file);
    }
}
