package app.util;

import android.graphics.Bitmap;

public class BitmapUtils {

    /** The bitmap scaled to the given size, filtered. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // true turns on bilinear filtering, which gives smoother results when shrinking.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
