/*
 * A screen that shows one photo, sends it for a remote cutout, and passes the result on to the
 * effects detail screen. On open, the path from the intent is compressed to a copy on the IO
 * dispatcher, and the original is shown. A cutout click runs four checks in order: network,
 * existing result, login, then the unlock step. It then uploads the compressed copy, asks the view
 * model for the cutout, and turns the reply into a bitmap. That bitmap in curEffectBitmap blocks
 * further cutouts and enables the next step. Picking a replacement photo clears it.
 */
package com.galmedor.facefancy.ui.effects.activity

import android.Manifest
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
import com.bumptech.glide.Glide
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.tbruyelle.rxpermissions2.RxPermissions
import com.galmedor.facefancy.R
import com.galmedor.facefancy.base.BaseActivity
import com.galmedor.facefancy.databinding.ActivityMatchFaceBinding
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
import app.util.ClickUtil
import app.util.StatusBarUtil
import app.ui.toast.ToastUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.NetworkUtils

class PhotoMatchFaceActivity : BaseActivity<ActivityMatchFaceBinding>() {
    /**
     * 生图结果
     */
    private var curEffectBitmap: Bitmap? = null

    /**
     * 上传到oss的地址
     */
    private var uploadPhotoPath: String = ""

    /**
     * Uploads the compressed photo and returns its remote path, or null or empty on failure, which
     * startToCutPic treats as an upload error.
     */
    private val aliOssViewModel by viewModels<AliOssViewModel>()

    private val photoEffectsViewModel by viewModels<PhotoEffectsViewModel>()

    /**
     * This dialog cannot be cancelled by the user, so each exit from startToCutPic closes it:
     * upload failure, error message, missing or unknown result, and a successful bitmap.
     */
    private val loadingDialog: CommonDialog by lazy {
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
     * 错误图片更换提示
     */
    private val replacePhotoTipDialog: CommonDialog by lazy {
        // The tvError button only closes this dialog; the tvConfirm listener is set in
        // showConfirmReplacePhotoDialog instead, because it needs the path that was just picked.
        CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_replace_template_photo_tip)
            .setThemeResId(R.style.commonDialog)
            .setLocation(CommonDialog.Location.CENTER)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .setOnClickListener(R.id.tvError) { v ->
                this@PhotoMatchFaceActivity.onDismissTipClick(v)
            }
            .create()
    }

    /**
     * 在调用生图前的检查
     */
    private fun checkBeforeMake() = lifecycleScope.launch {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtil.showLong(context, getString(R.string.network_error_please_retry))
            return@launch
        }
        // A finished result blocks another run; only resetUiState, called after a confirmed
        // replacement, clears it so a new cutout can start.
        if (curEffectBitmap != null) {
            ToastUtil.showLong(context, "Done")
            return@launch
        }

        if (!UserInfoManager.isLogin()) {
            FirebaseLoginDialog().showDialog(supportFragmentManager, "FirebaseLoginDialog")
            return@launch
        }

        // The cut starts only after the unlock step reports a type. It uses whatever path
        // uploadPhotoPath holds at that moment. Only showSelectedPhoto writes that field.
        EffectsUseManager.startUnlockStep(activity) { unlockType ->
            startToCutPic(uploadPhotoPath, unlockType)
        }
    }

    /**
     * Runs the upload, then the cutout request with the uploaded path and the unlock type, then
     * builds the result bitmap.
     */
    private fun startToCutPic(targetPhotoPath: String, unlockType: AiEffectUnlockType) =
        lifecycleScope.launch {
            loadingDialog.show()
            val uploadResultPath = aliOssViewModel.uploadPhotoToAliOss(targetPhotoPath,
                UploadDir.PHOTO_MATCH_FACE)
            if (uploadResultPath.isNullOrEmpty()) {
                loadingDialog.cancel()
                ToastUtil.showLong(context, getString(R.string.upload_photo_fail_please_retry))
                return@launch
            }
            // A non-empty errorMessage wins over any result in the same reply: the message is
            // shown and the result is ignored.
            val resultBean = photoEffectsViewModel.cutOutPhoto(uploadResultPath, unlockType)
            val errMsg = resultBean.errorMessage
            if (!errMsg.isNullOrEmpty()) {
                loadingDialog.cancel()
                ToastUtil.showLong(context, errMsg)
                return@launch
            }
            // Only types 1 and 2 turn into a bitmap. Type 1 loads out_url as an image location,
            // and type 2 decodes it as Base64 image bytes. No result, or another type, only closes
            // the loading dialog.
            resultBean.photoMatchMatchResult?.let {
                when (it.type) {
                    1 -> {
                        // A failed download cancels this coroutine; the loading dialog closes with it.
                        val inputBitmap = try { loadBitmap(this@PhotoMatchFaceActivity, it.out_url) } catch (e: CancellationException) { loadingDialog.cancel(); throw e }
                        onMattingBitmapPrepare(inputBitmap)
                    }
                    2 -> {
                        val base64 = it.out_url
                        // With Base64.DEFAULT the out_url text is decoded as plain Base64 into raw
                        // image bytes, and BitmapFactory then decodes the whole array as an image.
                        val bytes = Base64.decode(base64, Base64.DEFAULT)
                        val inputBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        onMattingBitmapPrepare(inputBitmap)
                    }
                    else -> loadingDialog.cancel()
                }

            } ?: loadingDialog.cancel()
        }

    /**
     * Compression runs first on the IO dispatcher, and the preview is loaded only after it
     * returns. The preview always shows the original file. The compressed copy is used only for
     * upload.
     */
    private fun showSelectedPhoto(selectPhotoPath: String) = lifecycleScope.launch {
        //1、压缩图片到规定大小
        withContext(Dispatchers.IO) {
            uploadPhotoPath =
                ImageCompressor.compressToBounds(selectPhotoPath, 1500, 1500)
            // Copies the original file's EXIF attributes onto the compressed copy, so that
            // metadata goes along with the upload.
            ImageCompressor.copyExifAttributes(selectPhotoPath, uploadPhotoPath)
        }
        //2、展示出来
        Glide.with(activity)
            .load(selectPhotoPath)
            .into(binding.ivLargePic)
    }

    /**
     * parseIntent runs before initEvent, so the first photo starts compressing before any click
     * handler is bound.
     */
    override fun initView() {
        uMengPageName = "智能抠图"
        parseIntent()
        initEvent()
    }

    override fun beforeSetContent() {
        super.beforeSetContent()
        StatusBarUtil.setStatusBarLight(false, this)
    }

    private fun initEvent() {
        binding.ivBack.setOnClickListener(this::onBackClick)
        binding.ivLargePic.setOnClickListener(this::onLargePicClick)
        binding.ivNextStep.setOnClickListener(this::onNextStepClick)
        binding.tvCutoutPhoto.setOnClickListener(this::onCutoutClick)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBackClick(v: View) {
        finish()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onLargePicClick(v: View) {
        // ClickUtil.isFastClick drops a quick second tap, so the permission request and picker are
        // not opened twice.
        if (ClickUtil.isFastClick()) return
        selectPhotoFromLocal()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNextStepClick(v: View) {
        val loadedBitmap = curEffectBitmap
        // Without a cutout result there is nothing to pass on, so the user is told to convert
        // first.
        if (loadedBitmap == null) {
            ToastUtil.showShort(
                this@PhotoMatchFaceActivity,
                getString(R.string.please_convert_photo_first)
            )
            return
        }
        // The result is written to the cache directory as PNG. Only its path goes to the detail
        // screen, and this screen then finishes.
        val cachePath = loadedBitmap.saveBitmapToCacheDir(
            this@PhotoMatchFaceActivity,
            Bitmap.CompressFormat.PNG
        )
        PhotoEffectsDetailActivity.start(this, cachePath)
        finish()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCutoutClick(v: View) {
        checkBeforeMake()
    }

    /**
     * Called on the coroutine for both result types. It closes the loading dialog, shows the
     * next-step button, stores the bitmap that checkBeforeMake and onNextStepClick read, and
     * replaces the preview with it.
     */
    private fun onMattingBitmapPrepare(bitmap: Bitmap) {
        loadingDialog.cancel()
        binding.ivNextStep.visibility = View.VISIBLE
        curEffectBitmap = bitmap //保存最终结果
        binding.ivLargePic.setImageBitmap(curEffectBitmap)
        ToastUtil.showShort(this@PhotoMatchFaceActivity, "Done")
    }

    private fun parseIntent() {
        // The extra is required, and start() always sets it. Launching this screen any other way
        // without it throws at the !! here.
        val selectPhotoPath = intent.getStringExtra(INTENT_EXTRA_PHOTO_PATH)!!
        showSelectedPhoto(selectPhotoPath)
    }

    private fun resetUiState() {
        // Clearing the result lets checkBeforeMake run a new cutout for the replacement photo.
        curEffectBitmap = null
    }

    private fun selectPhotoFromLocal() {
        val rxPermissions = RxPermissions(this)
        // With RxPermissions, request emits a single boolean that is true only when both storage
        // permissions are granted.
        val disposable = rxPermissions
            .request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe { granted ->
                onPermissionResult(granted)
            }
        // The subscription goes to addDispose instead of being kept here.
        addDispose(disposable)
    }

    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // The picker is a shared instance, so it is set up again before each launch.
            // Multi-select is on, but onActivityResult uses only the first item.
            ImagePicker.getInstance().apply {
                imageLoader = GlideImageLoader()
                setCrop(true)
                setShowCamera(false)
                setCropCircle(false)
                setSaveRectangle(false)
                setMultiMode(true)
            }
            startActivityForResult(
                Intent(
                    this@PhotoMatchFaceActivity,
                    ImageGridActivity::class.java
                ), REQUEST_PICK_PHOTO
            )
        } else {
            ToastUtil.showShort(
                context,
                "Please Enable the storage permission; otherwise, the storage cannot be used normally"
            )
        }
    }

    private fun showConfirmReplacePhotoDialog(replacePhotoPath: String) {
        // The confirm listener is set again on each show, so the click always carries the latest
        // picked path, not one from an earlier pick.
        replacePhotoTipDialog.show()
        replacePhotoTipDialog.findViewById<TextView>(R.id.tvConfirm)
            .setOnClickListener {
                onConfirmReplaceClick(replacePhotoPath, it)
            }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onConfirmReplaceClick(replacePhotoPath: String, v: View) {
        replacePhotoTipDialog.dismiss()
        resetUiState() //初始化对象
        // Compression of the new photo rewrites uploadPhotoPath, and the preview switches to the
        // new original.
        showSelectedPhoto(replacePhotoPath)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDismissTipClick(v: View) {
        replacePhotoTipDialog.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a picker result with RESULT_CODE_ITEMS counts; a cancelled pick or another request
        // code leaves the screen unchanged.
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == ImagePicker.RESULT_CODE_ITEMS
        ) {
            if (data != null) {
                @Suppress("UNCHECKED_CAST")
                val imageItems =
                    data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
                // An empty list does nothing. Otherwise the first item's path waits for
                // confirmation in the replace dialog before anything is reset.
                if (imageItems.size > 0) {
                    showConfirmReplacePhotoDialog(imageItems[0].path)
                }
            }
        }
    }

    companion object {
        const val INTENT_EXTRA_PHOTO_PATH = "INTENT_EXTRA_PHOTO_PATH"
        /**
         * Request code passed to startActivityForResult and matched in onActivityResult to
         * recognise the picker's reply.
         */
        const val REQUEST_PICK_PHOTO = 120
        const val STATE_ONE = 1
        const val STATE_TWO = 2

        /**
         * Sets the photo path extra that parseIntent requires, then starts this screen from the
         * given context.
         */
        fun start(context: Context, photoPath: String) {
            val intent = Intent(context, PhotoMatchFaceActivity::class.java)
            intent.putExtra(INTENT_EXTRA_PHOTO_PATH, photoPath)
            context.startActivity(intent)
        }
    }

}
