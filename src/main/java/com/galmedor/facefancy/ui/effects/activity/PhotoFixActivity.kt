/*
 * Fixes one photo through a server effect. showSelectedPhoto compresses the chosen photo on the IO
 * dispatcher into uploadPhotoPath and shows it as templateBitmap. The fix button runs
 * checkBeforeFixPhoto, which passes network, sign-in and unlock checks before startToFixPhoto
 * runs. startToFixPhoto uploads the file, requests the fix with the upload URL and unlock type,
 * and decodes the answer into curEffectBitmap. Tapping the picture picks a replacement, which
 * after confirmation clears the result and starts over; next step saves the result to the cache
 * and opens PhotoEffectsDetailActivity.
 */
package com.galmedor.facefancy.ui.effects.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.image.loadBitmap
import app.image.saveBitmapToCacheDir
import app.image.ImageCompressor
import app.ui.toast.ToastUtil
import app.util.ClickUtil
import app.util.NetworkUtils
import app.util.StatusBarUtil
import com.galmedor.facefancy.R
import com.galmedor.facefancy.base.BaseActivity
import com.galmedor.facefancy.databinding.ActivityPhotoFixBinding
import com.galmedor.facefancy.dialog.CommonDialog
import com.galmedor.facefancy.dialog.FirebaseLoginDialog
import com.galmedor.facefancy.global.AiEffectUnlockType
import com.galmedor.facefancy.manager.EffectsUseManager
import com.galmedor.facefancy.manager.UserInfoManager
import com.galmedor.facefancy.ui.photoselect.ImageGridActivity
import com.galmedor.facefancy.util.GlideImageLoader
import com.galmedor.facefancy.viewmodel.AliOssViewModel
import com.galmedor.facefancy.viewmodel.PhotoEffectsViewModel
import com.galmedor.facefancy.viewmodel.UploadDir
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//照片修复页面
class PhotoFixActivity : BaseActivity<ActivityPhotoFixBinding>() {
    /**
     * Path of the compressed copy that gets uploaded; empty until showSelectedPhoto's IO step
     * returns.
     */
    private var uploadPhotoPath = ""
    /**
     * The compressed original, which tvViewOriginImg shows again.
     */
    private var templateBitmap: Bitmap? = null
    /**
     * Non-null once a fix has succeeded for the current photo. It enables next step, makes a
     * further fix tap just show it, and is cleared when the photo is replaced.
     */
    private var curEffectBitmap: Bitmap? = null

    private val aliOssViewModel by viewModels<AliOssViewModel>()
    private val photoEffectsViewModel by viewModels<PhotoEffectsViewModel>()
    /**
     * Built on first use. Back and outside taps cannot cancel it, so it stays until
     * startToFixPhoto closes it.
     */
    private val loadingDialog by lazy {
        CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_black_loading)
            .setThemeResId(R.style.commonDialog)
            .setText(R.id.tvLoadingMsg, "Making...")
            .setLocation(CommonDialog.Location.CENTER)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .create()
    }
    /**
     * The tvError listener refers to the dialog itself, which works because the click runs after
     * the lazy value exists. tvConfirm's listener is set in onActivityResult for each pick.
     */
    private val replacePhotoTipDialog: CommonDialog by lazy {
        CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_replace_template_photo_tip)
            .setThemeResId(R.style.commonDialog)
            .setLocation(CommonDialog.Location.CENTER)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .setOnClickListener(R.id.tvError) { replacePhotoTipDialog.dismiss() }
            .create()
    }

    override fun beforeSetContent() {
        super.beforeSetContent()
        StatusBarUtil.setStatusBarLight(false, this)
    }

    override fun initView() {
        uMengPageName = "照片修复"
        showSelectedPhoto(intent.getStringExtra(EXTRA_PHOTO_PATH)!!)
        binding.ivBack.setOnClickListener { finish() }
        binding.tvFixPhoto.setOnClickListener { checkBeforeFixPhoto() }
        binding.tvViewOriginImg.setOnClickListener { binding.ivLargePic.setImageBitmap(templateBitmap) }
        binding.tvViewEffectImg.setOnClickListener { curEffectBitmap?.let { binding.ivLargePic.setImageBitmap(it) } }
        binding.ivLargePic.setOnClickListener {
            // isFastClick drops quick repeated taps, so the picker does not open twice.
            if (ClickUtil.isFastClick()) return@setOnClickListener
            ImagePicker.getInstance().apply {
                imageLoader = GlideImageLoader()
                isShowCamera = false
                isMultiMode = false
                isCrop = false
            }
            startActivityForResult(Intent(this, ImageGridActivity::class.java), REQUEST_CODE_PICK_IMAGE)
        }
        binding.ivNextStep.setOnClickListener {
            val bitmap = curEffectBitmap ?: return@setOnClickListener
            // The detail screen takes a file path, so the bitmap is written to the cache first.
            // finish removes this screen from the back stack.
            PhotoEffectsDetailActivity.start(this, bitmap.saveBitmapToCacheDir(this))
            finish()
        }
    }

    private fun showSelectedPhoto(selectPhotoPath: String) = lifecycleScope.launch {
        // Compression and the EXIF copy run off the main thread; the bitmap is loaded and shown
        // only after both finish.
        withContext(Dispatchers.IO) {
            uploadPhotoPath = ImageCompressor.compressToBounds(selectPhotoPath, 4096, 4096)
            ImageCompressor.copyExifAttributes(selectPhotoPath, uploadPhotoPath)
        }
        templateBitmap = loadBitmap(this@PhotoFixActivity, uploadPhotoPath)
        binding.ivLargePic.setImageBitmap(templateBitmap)
    }

    private fun checkBeforeFixPhoto() {
        // Checks run in this order: network, sign-in, an existing result, then unlocking. So
        // nothing is unlocked while offline or signed out.
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtil.showShort(context, getString(R.string.network_error_please_retry))
            return
        }
        if (!UserInfoManager.isLogin()) {
            // After signing in, the user must tap the fix button again; the fix does not continue
            // by itself.
            FirebaseLoginDialog().showDialog(supportFragmentManager, "FirebaseLoginDialog")
            return
        }
        //已修复过，直接展示
        curEffectBitmap?.let {
            binding.ivLargePic.setImageBitmap(it)
            return
        }
        // The lambda receives how this use was unlocked, and that type is sent with the fix
        // request.
        EffectsUseManager.startUnlockStep(activity) { startToFixPhoto(uploadPhotoPath, it) }
    }

    private fun startToFixPhoto(targetPhotoPath: String, unlockType: AiEffectUnlockType) = lifecycleScope.launch {
        loadingDialog.show()
        val ossImgUrl = aliOssViewModel.uploadPhotoToAliOss(targetPhotoPath, UploadDir.PHOTO_FIX)
        // A null or empty URL means the upload failed; the dialog is closed before the toast.
        if (ossImgUrl.isNullOrEmpty()) {
            loadingDialog.cancel()
            ToastUtil.showShort(context, getString(R.string.upload_photo_fail_please_retry))
            return@launch
        }
        val fixResult = photoEffectsViewModel.photoFix(ossImgUrl, unlockType)
        val data = fixResult.photoFix
        if (data == null) {
            loadingDialog.cancel()
            ToastUtil.showShort(context, fixResult.errorMessage)
            return@launch
        }
        // Type 1 is downloaded from out_url, and every other type is read as base64. For example,
        // type 2 decodes out_url's text to bytes and then to a Bitmap.
        val bitmap = when (data.type) {
            // A failed download cancels this coroutine; the loading dialog closes with it.
            1 -> try { loadBitmap(this@PhotoFixActivity, data.out_url) } catch (e: CancellationException) { loadingDialog.cancel(); throw e }
            else -> Base64.decode(data.out_url, Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        }
        curEffectBitmap = bitmap
        loadingDialog.cancel()
        binding.ivNextStep.visibility = View.VISIBLE
        binding.ivLargePic.setImageBitmap(bitmap)
        ToastUtil.showShort(context, "Done")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            @Suppress("UNCHECKED_CAST")
            val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
            if (images.isEmpty()) return
            // Replacing the photo discards the current result, so the user confirms first.
            replacePhotoTipDialog.show()
            // Looked up after show so the dialog's content exists. The listener is set anew on
            // each pick, so it uses this pick's images.
            replacePhotoTipDialog.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                replacePhotoTipDialog.dismiss()
                // Cleared so checkBeforeFixPhoto runs a new fix for the new photo instead of
                // showing the old result.
                curEffectBitmap = null
                binding.ivNextStep.visibility = View.GONE
                showSelectedPhoto(images[0].path)
            }
        }
    }

    companion object {
        const val REQUEST_CODE_PICK_IMAGE = 120
        const val EXTRA_PHOTO_PATH = "INTENT_EXTRA_PHOTO_PATH"

        fun start(context: Context, photoPath: String) {
            val starter = Intent(context, PhotoFixActivity::class.java)
            starter.putExtra(EXTRA_PHOTO_PATH, photoPath)
            context.startActivity(starter)
        }
    }
}
