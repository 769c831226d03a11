/*
 * Shows a CameraX preview, takes a photo into the app cache, then hands the file path to
 * ConfirmPhotoActivity and closes. bindCamera binds the preview and the one ImageCapture to the
 * chosen camera. It runs at start and again each time the flip button toggles between the front
 * and back cameras. takePhoto captures through that same ImageCapture.
 */
package com.galmedor.facefancy.ui.takephoto

import android.content.Context
import android.content.Intent
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.ui.toast.ToastUtil
import app.util.ClickUtil
import com.galmedor.facefancy.base.BaseActivity
import com.galmedor.facefancy.databinding.ActivityTakePhotoBinding
import java.io.File

/**
 * The camera screen: a CameraX preview and capture; the photo taken goes to ConfirmPhotoActivity.
 */
class TakePhotoActivity : BaseActivity<ActivityTakePhotoBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TakePhotoActivity::class.java))
        }
    }

    /**
     * One ImageCapture is created on first use and reused across rebinds, so takePhoto captures
     * from the camera bound last.
     */
    private val imageCapture by lazy { ImageCapture.Builder().build() }
    /**
     * The screen opens on the front camera.
     */
    private var cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivFlipCamera.setOnClickListener {
            // The selector is flipped first, then bindCamera rebinds with the new value.
            cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
                CameraSelector.DEFAULT_BACK_CAMERA
            } else {
                CameraSelector.DEFAULT_FRONT_CAMERA
            }
            bindCamera()
        }
        binding.ivTakePhoto.setOnClickListener { takePhoto() }
        bindCamera()
    }

    private fun bindCamera() {
        // The provider comes as a future. The listener runs on the main executor once it is ready,
        // and it reads cameraSelector at that moment, not when bindCamera was called.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
            val cameraProvider = cameraProviderFuture.get()
            // Everything bound before, including the previous camera's preview and capture, is
            // released so the same ImageCapture can be bound to the new camera.
            cameraProvider.unbindAll()
            // Bound to this activity's lifecycle, so CameraX opens and closes the camera with it.
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
        }, ContextCompat.getMainExecutor(this))
    }

    private fun takePhoto() {
        // A fast repeat tap is ignored.
        if (ClickUtil.isFastClick()) return
        // The millisecond timestamp gives each photo its own name in the cache directory.
        val photoFile = File(cacheDir, "take_photo_${System.currentTimeMillis()}.jpg")
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // Runs on the main executor. Only the path is passed on, and this screen
                    // closes, so a retake starts a new camera screen.
                    ConfirmPhotoActivity.start(context, photoFile.absolutePath)
                    finish()
                }

                override fun onError(exception: ImageCaptureException) {
                    ToastUtil.show(context, exception.localizedMessage)
                }
            })
    }
}
