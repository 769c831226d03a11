/*
 * Previews the photo at the path passed in the intent and lets the user retake or confirm it.
 * Retake reopens TakePhotoActivity. Confirm sets the path on the START_VIDEO_MERGER_TASK_2 channel
 * of LiveDataBus. Both close this screen.
 */
package com.galmedor.facefancy.ui.takephoto

import android.content.Context
import android.content.Intent
import com.bumptech.glide.Glide
import com.galmedor.facefancy.base.BaseActivity
import com.galmedor.facefancy.databinding.ActivityConfirmPhotoBinding
import com.galmedor.facefancy.livedatabus.LiveDataBus
import com.galmedor.facefancy.livedatabus.LiveDataConstant

/**
 * Shows the photo just taken: retake goes back to the camera, confirm hands the photo's local path
 * to the video template screen (START_VIDEO_MERGER_TASK_2).
 */
class ConfirmPhotoActivity : BaseActivity<ActivityConfirmPhotoBinding>() {

    companion object {
        private const val EXTRA_PHOTO_PATH = "EXTRA_PHOTO_PATH"
        /**
         * The only shown way to set EXTRA_PHOTO_PATH, which initView requires.
         */
        fun start(context: Context, photoPath: String) {
            context.startActivity(Intent(context, ConfirmPhotoActivity::class.java).putExtra(EXTRA_PHOTO_PATH, photoPath))
        }
    }

    override fun initView() {
        // The !! throws if the activity was started without the extra.
        val photoPath = intent.getStringExtra(EXTRA_PHOTO_PATH)!!
        Glide.with(this).load(photoPath).into(binding.ivPhoto)
        binding.tvReTakePhoto.setOnClickListener {
            // The camera is started before this screen finishes, so the user lands back on it
            // rather than on the screen below.
            TakePhotoActivity.start(context)
            finish()
        }
        binding.tvConfirm.setOnClickListener {
            // Whatever observes this key receives the path. This screen finishes right after and
            // keeps nothing.
            LiveDataBus.get().with(LiveDataConstant.START_VIDEO_MERGER_TASK_2).value = photoPath
            finish()
        }
    }
}
