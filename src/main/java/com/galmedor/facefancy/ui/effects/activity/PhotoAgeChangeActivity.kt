/*
 * Shows a photo passed in by path, lets the user turn it into childhood, youth, middle-age or
 * old-age versions through a server conversion, and passes the shown image on to
 * PhotoEffectsDetailActivity. showSelectedPhoto compresses the photo into uploadPhotoPath and
 * loads it as templateBitmap. Its Job is kept in showPhotoJob, which checkBeforeConvertPhoto joins
 * before startToConvertPhoto uploads that file and requests the conversion. Each result is cached
 * in ageEffectsMap by age type, and updateEffectsSelectState marks the button that matches
 * curEffectBitmap. Picking a new photo clears the cache and repeats the compression.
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
import app.util.NetworkUtils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.tbruyelle.rxpermissions2.RxPermissions
import app.util.ClickUtil
import app.util.StatusBarUtil
import app.ui.toast.ToastUtil
import com.galmedor.facefancy.R
import com.galmedor.facefancy.base.BaseActivity
import com.galmedor.facefancy.databinding.ActivityPhotoAgeChangeBinding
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//照片-年龄变化页面
class PhotoAgeChangeActivity : BaseActivity<ActivityPhotoAgeChangeBinding>() {

    //压缩后待上传的图片路径
    private var uploadPhotoPath = ""

    // The compression of the photo last chosen; a conversion waits for it.
    private var showPhotoJob: Job? = null

    /**
     * The image in the large view: null until a conversion succeeds or is shown from the cache,
     * then either templateBitmap or one of the values in ageEffectsMap; the next-step and clean
     * buttons refuse to act while it is null.
     */
    private var curEffectBitmap: Bitmap? = null
    /**
     * Set only when showSelectedPhoto finishes, so it holds the compressed photo and is what the
     * clean button restores.
     */
    private lateinit var templateBitmap: Bitmap

    //存放生成的照片
    //key type , value 风格图
    private val ageEffectsMap = hashMapOf<String, Bitmap>()

    private val aliOssViewModel by viewModels<AliOssViewModel>()
    private val photoEffectsViewModel by viewModels<PhotoEffectsViewModel>()
    /**
     * Cannot be dismissed by the user, so it stays up until startToConvertPhoto or
     * onPhotoConversionSuccess calls cancel on it.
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

    //主动替换图片时候的提示对话框
    private val replacePhotoTipDialog: CommonDialog by lazy {
        // The confirm button's listener is attached separately in showConfirmReplacePhotoDialog,
        // each time with the newly picked path.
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

    /**
     * parseIntent starts compressing the launch photo before the listeners are set, so a
     * conversion tapped early can wait on showPhotoJob.
     */
    override fun initView() {
        uMengPageName = "年龄变化"
        parseIntent()
        initEvents()
    }

    /**设置点击监听*/
    private fun initEvents() {
        binding.ivBack.setOnClickListener { finish() }
        // Saves whatever curEffectBitmap currently is, so after the clean button this passes on
        // the uncompared template photo rather than a converted one.
        binding.ivNextStep.setOnClickListener {
            if (curEffectBitmap == null) {
                ToastUtil.showShort(this, getString(R.string.please_convert_photo_first))
                return@setOnClickListener
            }
            val photoPath = curEffectBitmap!!.saveBitmapToCacheDir(this)
            PhotoEffectsDetailActivity.start(this, photoPath)
            finish()
        }
        binding.ivLargePic.setOnClickListener {
            // A tap that ClickUtil.isFastClick reports as too quick is ignored, so the picker is
            // not opened twice.
            if (ClickUtil.isFastClick()) {
                return@setOnClickListener
            }
            selectPhotoFromLocal()
        }
        binding.clCleanEffect.setOnClickListener {
            if (curEffectBitmap == null) {
                ToastUtil.showShort(this, getString(R.string.please_convert_photo_first))
                return@setOnClickListener
            }
            // Pointing curEffectBitmap at templateBitmap lets updateEffectsSelectState select the
            // clean button, since the template is checked first there.
            curEffectBitmap = templateBitmap
            binding.ivLargePic.setImageBitmap(templateBitmap)
            updateEffectsSelectState()
        }
        binding.rlChildhood.setOnClickListener { checkBeforeConvertPhoto(AGE_TYPE_CHILDHOOD) }
        binding.rlYouth.setOnClickListener { checkBeforeConvertPhoto(AGE_TYPE_YOUTH) }
        binding.rlMiddleAge.setOnClickListener { checkBeforeConvertPhoto(AGE_TYPE_MIDDLE_AGE) }
        binding.rlOldAge.setOnClickListener { checkBeforeConvertPhoto(AGE_TYPE_OLD_AGE) }

    }

    private fun parseIntent() {
        // Non-null asserted; start always puts this extra, so the activity must be launched
        // through it or with the same key.
        val photoPath: String = intent.getStringExtra(EXTRA_PHOTO_PATH)!!
        showPhotoJob = showSelectedPhoto(photoPath)
    }

    /**
     * Cached results belong to the old photo, so they are dropped; with curEffectBitmap null,
     * updateEffectsSelectState leaves every button unselected.
     */
    private fun resetUiState() {
        ageEffectsMap.clear()
        this.curEffectBitmap = null
        binding.ivNextStep.visibility = View.GONE
        updateEffectsSelectState()
    }

    private fun selectPhotoFromLocal() {
        // The picker only opens once both storage permissions are granted; a refusal just shows a
        // toast. The result returns through onActivityResult with REQUEST_CODE_PICK_IMAGE.
        val disposable =
            RxPermissions(this).request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe { granted ->
                if (!granted) {
                    ToastUtil.showShort(
                        context,
                        "Please Enable the storage permission; otherwise, the storage cannot be used normally"
                    )
                    return@subscribe
                }
                // ImagePicker is a shared instance, so its options are set again on every pick
                // before the grid is opened.
                val imagePicker = ImagePicker.getInstance()
                imagePicker.setImageLoader(GlideImageLoader())
                imagePicker.setShowCamera(false)
                imagePicker.setMultiMode(true)
                imagePicker.setCrop(true)
                imagePicker.setSaveRectangle(false)
                imagePicker.setCropCircle(false)
                startActivityForResult(Intent(this, ImageGridActivity::class.java), REQUEST_CODE_PICK_IMAGE)
            }
        // The subscription is handed to addDispose rather than kept here.
        addDispose(disposable)
    }

    /**
     * Returns the launched Job so callers can store it in showPhotoJob. The second ImageCompressor
     * pass reads the first pass's output, and EXIF attributes are copied from the original file
     * onto the final one; the bitmap is loaded and shown after the IO block.
     */
    private fun showSelectedPhoto(selectPhotoPath: String) = lifecycleScope.launch {
        withContext(Dispatchers.IO) {
            uploadPhotoPath = ImageCompressor.compressToBounds(selectPhotoPath, 4096, 4096)
            uploadPhotoPath = ImageCompressor.compressToSize(uploadPhotoPath, 4096)
            ImageCompressor.copyExifAttributes(selectPhotoPath, uploadPhotoPath)
        }
        templateBitmap = loadBitmap(this@PhotoAgeChangeActivity, uploadPhotoPath)
        binding.ivLargePic.setImageBitmap(templateBitmap)
    }

    //开始把图片传给服务器转换，并展示成功后的图片
    private fun startToConvertPhoto(
        targetPhotoPath: String,
        ageType: String,
        aiEffectUnlockType: AiEffectUnlockType
    ) = lifecycleScope.launch {
        loadingDialog.show()
        // A null or empty URL means the upload failed; the photo is not sent for conversion.
        val ossImgUrl = aliOssViewModel.uploadPhotoToAliOss(targetPhotoPath, UploadDir.PHOTO_AGE_CHANGE)
        if (ossImgUrl.isNullOrEmpty()) {
            loadingDialog.cancel()
            ToastUtil.showShort(
                context,
                getString(R.string.upload_photo_fail_please_retry)
            )
            return@launch
        }

        // ageType is one of the AGE_TYPE strings, and the unlock type comes from
        // EffectsUseManager's callback.
        val faceEditResult =
            photoEffectsViewModel.editPhotoFaceAge(ossImgUrl, ageType, aiEffectUnlockType)
        // Any non-empty errorMessage wins over returned data: the dialog closes and the message is
        // toasted.
        if (faceEditResult.errorMessage.isNullOrEmpty().not()) {
            loadingDialog.cancel()
            ToastUtil.showShort(context, faceEditResult.errorMessage)
            return@launch
        }
        // A result with neither an error message nor faceEdit cancels loadingDialog and returns.
        val data=faceEditResult.getFaceEdit?:return@launch loadingDialog.cancel()
        // Only types 1 and 2 are handled; any other type also cancels loadingDialog and stores
        // nothing.
        when (data.type) {
            //url
            1 -> {
                // A failed download cancels this coroutine; the loading dialog closes with it.
                val conversionBitmap=try { loadBitmap(this@PhotoAgeChangeActivity, data.out_url) } catch (e: CancellationException) { loadingDialog.cancel(); throw e }
                onPhotoConversionSuccess(ageType,conversionBitmap)
            }
            //base64编码的图片
            2 -> {
                // For type 2, out_url carries the image bytes as Base64 text rather than an
                // address.
                val bytes = Base64.decode(data.out_url, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                onPhotoConversionSuccess(ageType,bitmap)
            }
            else -> loadingDialog.cancel()
        }
    }


    /**
     * The checks run in order: network, login, cache, then unlock. A cached result is therefore
     * shown only when online and logged in. For example, tapping youth a second time with key "2"
     * already in ageEffectsMap shows that bitmap with no upload.
     */
    private fun checkBeforeConvertPhoto(ageType: String) = lifecycleScope.launch {
        //检测网络
        if (NetworkUtils.isNetworkConnected(context).not()) {
            ToastUtil.showShort(
                context,
                getString(R.string.network_error_please_retry)
            )
            return@launch
        }

        //未登录
        if (UserInfoManager.isLogin().not()) {
            val loginDialog = FirebaseLoginDialog()
            loginDialog.showDialog(supportFragmentManager, "FirebaseLoginDialog")
            return@launch
        }

        //该风格已经做过照片了，直接展示
        val bitmap = ageEffectsMap[ageType]
        if (bitmap != null) {
            curEffectBitmap = bitmap
            binding.ivLargePic.setImageBitmap(curEffectBitmap)
            updateEffectsSelectState()
            return@launch
        }

        //开始转换
        // The chosen photo's compression finishes first, so its file is the one uploaded.
        showPhotoJob?.join()
        // uploadPhotoPath is read when the unlock callback runs, after the join above.
        EffectsUseManager.startUnlockStep(activity) { unlockType ->
            startToConvertPhoto(uploadPhotoPath, ageType, unlockType)
        }

    }

    /**
     * Clears all five selections and then selects at most one, the first in order whose bitmap
     * equals curEffectBitmap; a missing cache entry is null and never matches.
     */
    private fun updateEffectsSelectState() {
        binding.clCleanEffect.isSelected = false
        binding.rlChildhood.isSelected = false
        binding.rlYouth.isSelected = false
        binding.rlMiddleAge.isSelected = false
        binding.rlOldAge.isSelected = false
        curEffectBitmap?.let {
            when (it) {
                templateBitmap -> {
                    binding.clCleanEffect.isSelected = true
                }
                ageEffectsMap[AGE_TYPE_CHILDHOOD] -> {
                    binding.rlChildhood.isSelected = true
                }
                ageEffectsMap[AGE_TYPE_YOUTH] -> {
                    binding.rlYouth.isSelected = true
                }
                ageEffectsMap[AGE_TYPE_MIDDLE_AGE] -> {
                    binding.rlMiddleAge.isSelected = true
                }
                ageEffectsMap[AGE_TYPE_OLD_AGE] -> {
                    binding.rlOldAge.isSelected = true
                }
            }
        }
    }

    /**
     * The result is cached before updateEffectsSelectState runs, so the button for ageType finds
     * its bitmap and is selected; the next-step button is shown from here on.
     */
    private fun onPhotoConversionSuccess(ageType: String, conversionBitmap: Bitmap) {
        ageEffectsMap[ageType] = conversionBitmap
        curEffectBitmap = conversionBitmap
        updateEffectsSelectState()
        loadingDialog.cancel()
        binding.ivNextStep.visibility = View.VISIBLE
        binding.ivLargePic.setImageBitmap(curEffectBitmap)
        ToastUtil.showShort(this, "Done")
    }

    private fun showConfirmReplacePhotoDialog(replacePhotoPath: String) {
        // setOnClickListener replaces any earlier listener, so only the most recently picked path
        // is applied on confirm.
        replacePhotoTipDialog.show()
        replacePhotoTipDialog.findViewById<TextView>(R.id.tvConfirm).apply {
            setOnClickListener {
                replacePhotoTipDialog.dismiss()
                resetUiState()
                // The new Job replaces the old one in showPhotoJob, so later conversions wait for
                // this photo's compression.
                showPhotoJob = showSelectedPhoto(replacePhotoPath)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result carrying picked items is handled. Of those, the first selected
        // image is used, and an empty list does nothing.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            //添加图片返回
            val images =
                data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
            if (images.size > 0) {
                val chooseImagePath = images[0].path
                // The pick is not applied at once; the user must confirm the replacement first.
                showConfirmReplacePhotoDialog(chooseImagePath)
            }
        }
    }


    /**
     * The AGE_TYPE strings are both the keys of ageEffectsMap and the ageType sent with
     * editPhotoFaceAge.
     */
    companion object {
        //主动选择照片的请求码
        const val REQUEST_CODE_PICK_IMAGE = 120

        const val EXTRA_PHOTO_PATH = "INTENT_EXTRA_PHOTO_PATH"

        //不同的风格的type
        const val AGE_TYPE_CHILDHOOD = "1"

        const val AGE_TYPE_YOUTH = "2"

        const val AGE_TYPE_MIDDLE_AGE = "3"

        const val AGE_TYPE_OLD_AGE = "4"

        /**
         * Puts the photo path under EXTRA_PHOTO_PATH, which parseIntent requires.
         */
        fun start(context: Context, photoPath: String) {
            val starter = Intent(context, PhotoAgeChangeActivity::class.java)
            starter.putExtra(EXTRA_PHOTO_PATH, photoPath)
            context.startActivity(starter)
        }
    }


}
