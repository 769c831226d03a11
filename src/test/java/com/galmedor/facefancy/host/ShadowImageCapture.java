package com.galmedor.facefancy.host;

import android.net.Uri;

import androidx.camera.core.ImageCapture;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.Executor;

import javax.imageio.ImageIO;

/**
 * The host's camera (with ShadowProcessCameraProvider): a device has a camera sensor, the host has
 * none, so taking a picture to a file writes a small JPEG there (a face-coloured square) and reports
 * it saved, as CameraX does.
 */
@Implements(ImageCapture.class)
public class ShadowImageCapture {

    @Implementation
    protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor,
            ImageCapture.OnImageSavedCallback callback) {
        File file = options.getFile();
        // 240 by 320. Red runs 200 to 239 and green 150 to 209 with position, so the picture is
        // not one flat colour.
        BufferedImage photo = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 320; y++) {
            for (int x = 0; x < 240; x++) {
                photo.setRGB(x, y, new Color(200 + x % 40, 150 + y % 60, 120).getRGB());
            }
        }
        try {
            // A failed write throws instead of reporting a save.
            ImageIO.write(photo, "jpg", file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The callback runs on the caller's executor, as in CameraX, and only after the file
        // exists.
        executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(file))));
    }
}
