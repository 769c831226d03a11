/*
 * Loads the photo at EXTRA_PHOTO_PATH into resultBitmap and shows it. The save button writes that
 * bitmap to the album and scans it. The horizontal effect list sends the same photo path to
 * EffectsFragment.startEffect, so another effect can be applied to this result.
 */
package com.galmedor.facefancy.ui.effects.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.image.loadBitmap
import app.image.saveBitmapToDefaultDir
import app.image.scanFileForUri
import app.ui.effects.EffectsDetailAdapter
import app.ui.toast.ToastUtil
import com.galmedor.facefancy.R
import com.galmedor.facefancy.base.BaseActivity
import com.galmedor.facefancy.databinding.ActivityPhotoEffectsDetailBinding
import com.galmedor.facefancy.global.AiEffect
import com.galmedor.facefancy.ui.effects.EffectsFragment
import com.galmedor.facefancy.viewmodel.PhotoEffectsViewModel
import kotlinx.coroutines.launch
import java.io.File

//照片特效结果页：展示、保存到相册，或接着做其他特效
class PhotoEffectsDetailActivity : BaseActivity<ActivityPhotoEffectsDetailBinding>() {
    private val photoEffectsViewModel by viewModels<PhotoEffectsViewModel>()
    private val effectsAdapter = EffectsDetailAdapter()
    /**
     * Set from the required extra in initView; if the extra is missing, the !! throws.
     */
    private lateinit var photoPath: String
    /**
     * Null until the loading coroutine finishes, so a save tap before then does nothing.
     */
    private var resultBitmap: Bitmap? = null

    override fun initView() {
        uMengPageName = "特效详情"
        photoPath = intent.getStringExtra(EXTRA_PHOTO_PATH)!!
        lifecycleScope.launch {
            resultBitmap = loadBitmap(this@PhotoEffectsDetailActivity, photoPath)
            binding.ivLargePic.setImageBitmap(resultBitmap)
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSave.setOnClickListener { resultBitmap?.let { saveToAlbum(it) } }
        binding.rcyEffects.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rcyEffects.adapter = effectsAdapter
        effectsAdapter.setOnItemClickListener { _, _, position ->
            val effect = AiEffect.fromPositionInfo(effectsAdapter.data[position].position_info)
            // A position_info that matches no AiEffect is ignored.
            if (effect != null) EffectsFragment.startEffect(this, effect, photoPath)
        }
        photoEffectsViewModel.getVisibleEffectList().observe(this) { result ->
            effectsAdapter.setList(result.data)
        }
    }

    private fun saveToAlbum(bitmap: Bitmap) = lifecycleScope.launch {
        // The save directory is created first; mkdirs does nothing if it already exists.
        File(app.config.AppConfig.savePath).mkdirs()
        val saveFile = File(bitmap.saveBitmapToDefaultDir())
        // Scanning the saved file makes it visible to the media store and the gallery.
        scanFileForUri(context, saveFile)
        ToastUtil.showShort(context, getString(R.string.save_to_album_success))
    }

    companion object {
        const val EXTRA_PHOTO_PATH = "INTENT_EXTRA_PHOTO_PATH"

        /**
         * Puts the given file path under EXTRA_PHOTO_PATH, which initView requires.
         */
        fun start(context: Context, photoPath: String) {
            val starter = Intent(context, PhotoEffectsDetailActivity::class.java)
            starter.putExtra(EXTRA_PHOTO_PATH, photoPath)
            context.startActivity(starter)
        }
    }
}
