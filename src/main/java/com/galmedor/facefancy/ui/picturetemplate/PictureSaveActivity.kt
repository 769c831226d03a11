/*
 * Shows an edited photo alongside its original and lets the user save whichever is displayed to
 * the device album. `start` passes the original URL and edited file path as intent extras.
 * `parseIntent` reads them, loads both bitmaps and shows the edited one first. The clear and
 * recovery buttons swap which bitmap is shown, and save writes that bitmap. Leaving before a save
 * succeeds opens a confirmation dialog instead of closing.
 */
package com.galmedor.facefancy.ui.picturetemplate

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.image.loadBitmap
import app.image.saveBitmapToDefaultDir
import app.image.scanFileForUri
import app.util.StatusBarUtil
import app.ui.toast.ToastUtil
import com.galmedor.facefancy.R
import com.galmedor.facefancy.base.BaseActivity
import com.galmedor.facefancy.databinding.ActivityPictureSaveBinding
import com.galmedor.facefancy.dialog.CommonDialog
import kotlinx.coroutines.launch
import java.io.File

class PictureSaveActivity : BaseActivity<ActivityPictureSaveBinding>() {
    private lateinit var originPhotoUrl: String
    private lateinit var effectPhotoPath: String

    private lateinit var originBitmap: Bitmap
    private lateinit var effectBitmap: Bitmap
    /**
     * Tracks the bitmap currently in `ivPicture`; its initialization doubles as the signal that
     * both loads have finished.
     */
    private lateinit var curShowBitmap: Bitmap

    /**
     * Becomes true only when a save coroutine completes, after which back closes the screen
     * directly.
     */
    private var hasSavePhoto: Boolean = false
    override fun beforeSetContent() {
        super.beforeSetContent()
        StatusBarUtil.setStatusBarLight(false, this)
    }

    override fun initView() {
        uMengPageName = "保存图片换脸"

        parseIntent()
        initEvents()
    }

    private fun initEvents() {
        binding.apply {
            ivBack.setOnClickListener { onBackClick() }
            tvClearEffect.setOnClickListener { onClearEffectClick() }
            tvRecovery.setOnClickListener { onRecoveryClick() }
            tvSaveToAlbum.setOnClickListener { onSaveToAlbumClick() }
        }
    }

    private fun onBackClick() {
        // Unsaved work routes back through the dialog, which either leaves or triggers a save.
        if (!hasSavePhoto) {
            savePhotoTipDialog.show()
            return
        }

        finish()
    }

    private fun onClearEffectClick() {
        if (!::curShowBitmap.isInitialized) return
        // Only one of the clear and recovery buttons is visible at a time, so each toggle hides
        // itself and reveals the other.
        showCurBitmap(originBitmap)
        binding.tvRecovery.visibility = View.VISIBLE
        binding.tvClearEffect.visibility = View.GONE
    }

    private fun onRecoveryClick() {
        if (!::curShowBitmap.isInitialized) return
        showCurBitmap(effectBitmap)
        binding.tvRecovery.visibility = View.GONE
        binding.tvClearEffect.visibility = View.VISIBLE
    }

    private fun onSaveToAlbumClick() {
        if (!::curShowBitmap.isInitialized) return
        saveToAlbum(curShowBitmap)
    }

    /**
     * Bitmaps load inside a coroutine, so the lateinit bitmaps stay unset until both loads finish;
     * clear, recovery and save do nothing until curShowBitmap is set here.
     */
    private fun parseIntent() = lifecycleScope.launch {
        originPhotoUrl = intent.getStringExtra(INTENT_EXTRA_ORIGIN_PHOTO_URL)!!
        effectPhotoPath = intent.getStringExtra(INTENT_EXTRA_EFFECT_PHOTO_PATH)!!

        originBitmap = loadBitmap(this@PictureSaveActivity, originPhotoUrl)
        effectBitmap = loadBitmap(this@PictureSaveActivity, effectPhotoPath)

        showCurBitmap(effectBitmap)
    }

    /**
     * Steps run in order: write the file, scan it so the album picks it up, show the toast, and
     * only then mark the photo saved.
     */
    private fun saveToAlbum(bitmap: Bitmap?) = lifecycleScope.launch {
        val filePath = bitmap?.saveBitmapToDefaultDir()
        val saveFile = File(filePath)
        scanFileForUri(context, saveFile)
        ToastUtil.showShort(context, getString(R.string.save_to_album_success))
        hasSavePhoto = true
    }

    private fun showCurBitmap(bitmap: Bitmap) {
        binding.ivPicture.setImageBitmap(bitmap)
        // Updated on every swap, so saving writes whichever version the user last chose.
        curShowBitmap = bitmap
    }

    /**
     * Built lazily on first back press, so referring to itself inside the click handlers is
     * resolved by then.
     */
    private val savePhotoTipDialog: CommonDialog by lazy {
        CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_not_save_photo_tip)
            .setThemeResId(R.style.commonDialog)
            .setLocation(CommonDialog.Location.CENTER)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .setOnClickListener(R.id.tvHaveSave) {
                savePhotoTipDialog.dismiss()
                finish()
            }
            .setOnClickListener(R.id.tvSave) {
                savePhotoTipDialog.dismiss()
                onSaveToAlbumClick()
            }
            .create()
    }

    companion object {
        const val INTENT_EXTRA_ORIGIN_PHOTO_URL = "INTENT_EXTRA_ORIGIN_PHOTO_URL"
        const val INTENT_EXTRA_EFFECT_PHOTO_PATH = "INTENT_EXTRA_EFFECT_PHOTO_PATH"

        /**
         * Both strings must be non-null because `parseIntent` reads the extras with `!!`.
         */
        fun start(context: Context, originPhotoUrl: String, effectPhotoPath: String) {
            val intent = Intent(context, PictureSaveActivity::class.java)
            intent.putExtra(INTENT_EXTRA_ORIGIN_PHOTO_URL, originPhotoUrl)
            intent.putExtra(INTENT_EXTRA_EFFECT_PHOTO_PATH, effectPhotoPath)
            context.startActivity(intent)
        }
    }
}
