package com.galmedor.facefancy.host;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's camera (with ShadowImageCapture): the host lists no camera to open, so binding the
 * preview and capture to the screen's lifecycle opens none; the capture is then taken by
 * ShadowImageCapture.
 */
@Implements(ProcessCameraProvider.class)
public class ShadowProcessCameraProvider {

    @Implementation
    protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        // No camera is bound, so the caller gets null and must not use the returned Camera.
        return null;
    }
}
