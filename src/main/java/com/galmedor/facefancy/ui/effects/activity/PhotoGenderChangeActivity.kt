/*
 * Lets the user turn a photo into a male or female version through a server effect, then passes
 * the result on to a detail screen. The starting photo comes from the intent, or later from the
 * image picker. showSelectedPhoto compresses it off the main thread, stores the compressed path in
 * uploadPhotoPath and shows it as templateBitmap. A gender tap checks login and reuses a cached
 * result from genderEffectsMap if there is one; otherwise it waits for the compression job, runs
 * the unlock step, uploads the file and asks the server to convert it. Results stay cached per
 * gender until a new photo is confirmed, and updateEffectsSelectState marks whether the original,
 * male or female image is on screen.
 */
package com.galmedor.facefancy.ui.effects.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.tbruyelle.rxpermissions2.RxPermissions
import com.galmedor.facefancy.base.BaseActivity
import com.galmedor.facefancy.databinding.ActivityPhotoGenderChangeBinding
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
import app.image.loadBitmap
import app.image.saveBitmapToCacheDir
import app.image.ImageCompressor
import app.util.ClickUtil
import app.util.StatusBarUtil
import app.ui.toast.ToastUtil
import com.galmedor.facefancy.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.HashMap
import android.view.View

class PhotoGenderChangeActivity : BaseActivity<ActivityPhotoGenderChangeBinding>() {

    private val aliOssViewModel by viewModels<AliOssViewModel>()

    private val photoEffectsViewModel by viewModels<PhotoEffectsViewModel>()

    //当前要编辑的照片路径
    private var uploadPhotoPath: String = ""

    // The compression of the photo last chosen; a conversion waits for it.
    private var showPhotoJob: Job? = null

    //当前模版图
    private lateinit var templateBitmap: Bitmap

    //当前的特效图
    private var curEffectBitmap: Bitmap? = null

    //key:效果类型，value:对应效果的bitmap
    private val genderEffectsMap: HashMap<String, Bitmap> = hashMapOf()

    companion object {

        // Identifies this screen's own picker request in onActivityResult, so results for other
        // requests are ignored there.
        const val IMAGE_PICKER_REQUEST_CODE = 120

        const val EXTRA_PHOTO_PATH = "INTENT_EXTRA_PHOTO_PATH"

        //男
        const val GENDER_MALE = "0"

        //女
        const val GENDER_FEMALE = "1"

        // parseIntent reads this extra with !!, so the screen must be opened with a non-null photo
        // path.
        fun start(context: Context, photoPath: String) {
            val intent = Intent(context, PhotoGenderChangeActivity::class.java).apply {
                putExtra(EXTRA_PHOTO_PATH, photoPath)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Reading the intent starts the first compression job before any listener is set, so
     * showPhotoJob is already assigned by the time a gender button can be tapped.
     */
    override fun initView() {
        uMengPageName = "性别转换"
        parseIntent()
        initEvents()
    }

    override fun beforeSetContent() {
        super.beforeSetContent()
        StatusBarUtil.setStatusBarLight(false, this)
    }

    private fun initEvents() {
        binding.ivBack.setOnClickListener { finish() }
        // Next step writes the bitmap on screen to the cache directory, hands that file path to
        // the detail screen and closes this one. Before any conversion the field is null, so it
        // only shows a toast.
        binding.ivNextStep.setOnClickListener {
            if (curEffectBitmap == null) {
                ToastUtil.showLong(this, getString(R.string.please_convert_photo_first))
                return@setOnClickListener
            }
            val path = curEffectBitmap!!.saveBitmapToCacheDir(this@PhotoGenderChangeActivity)
            PhotoEffectsDetailActivity.start(this@PhotoGenderChangeActivity, path)
            finish()
        }
        binding.ivLargePic.setOnClickListener {
            //防抖处理
            if (ClickUtil.isFastClick()) return@setOnClickListener
            selectPhotoFromLocal()
        }
        // Showing the original reuses templateBitmap as the current bitmap, so
        // updateEffectsSelectState matches its first branch and selects the clean button; cached
        // gender results stay in the map for later taps.
        binding.clCleanEffect.setOnClickListener {
            if (curEffectBitmap == null) {
                ToastUtil.showLong(this, getString(R.string.please_convert_photo_first))
                return@setOnClickListener
            }
            curEffectBitmap = templateBitmap
            binding.ivLargePic.setImageBitmap(templateBitmap)
            updateEffectsSelectState()
        }
        binding.rlMale.setOnClickListener {
            checkBeforeConvertPhoto(GENDER_MALE)
        }
        binding.rlFemale.setOnClickListener {
            checkBeforeConvertPhoto(GENDER_FEMALE)
        }
    }

    /**
     * Runs in lifecycleScope so it can suspend on showPhotoJob.join() without blocking the main
     * thread. Example: after a male conversion, a second male tap finds genderEffectsMap["0"] and
     * just shows it, with no upload and no unlock step.
     */
    private fun checkBeforeConvertPhoto(genderType: String) = lifecycleScope.launch {
        if (!UserInfoManager.isLogin()) {
            FirebaseLoginDialog().showDialog(supportFragmentManager, "FirebaseLoginDialog")
            return@launch
        }
        val existEffectBitmap = genderEffectsMap[genderType]
        if (existEffectBitmap != null) {
            curEffectBitmap = existEffectBitmap
            binding.ivLargePic.setImageBitmap(curEffectBitmap)
            updateEffectsSelectState()
            return@launch
        }
        // The conversion waits for the chosen photo's compression, then only starts after the
        // unlock step succeeds, and it receives the unlock type that was used so the server
        // request can carry it.
        showPhotoJob?.join()
        EffectsUseManager.startUnlockStep(activity) {
            startToConvertPhoto(
                this@PhotoGenderChangeActivity.uploadPhotoPath,
                genderType,
                it
            )
        }
    }

    /**
     * The loading dialog cannot be closed by the user, so each exit path below cancels it itself
     * before returning.
     */
    private fun startToConvertPhoto(
        targetPhotoPath: String,
        genderType: String,
        unlockType: AiEffectUnlockType
    ) = lifecycleScope.launch {
        //显示等待弹窗
        loadingDialog.show()
        //先上传到阿里云oss
        val ossObjectName = aliOssViewModel.uploadPhotoToAliOss(
            targetPhotoPath,
            UploadDir.PHOTO_GENDER_CHANGE
        )
        // A null or empty object name is treated as a failed upload, so no conversion request is
        // sent.
        if (ossObjectName.isNullOrEmpty()) {
            loadingDialog.cancel()
            ToastUtil.showLong(
                context,
                getString(R.string.upload_photo_fail_please_retry)
            )
            return@launch
        }
        val response = photoEffectsViewModel.editPhotoFaceGender(
            ossObjectName,
            genderType,
            unlockType
        )
        // Any non-empty errorMessage takes precedence over the rest of the response and is shown
        // as it is.
        if (!response.errorMessage.isNullOrEmpty()) {
            loadingDialog.cancel()
            ToastUtil.showLong(context, response.errorMessage)
            return@launch
        }
        // A missing faceEdit with no error message closes the loading dialog and returns.
        val faceEditInfo = response.getFaceEdit ?: return@launch loadingDialog.cancel()
        // Type 1 means out_url is a link to download. Type 2 means out_url holds the image itself
        // as Base64. Any other type only closes the dialog.
        when (faceEditInfo.type) {
            1 -> {//返回链接，需要通过网络下载对应的图片
                val imageUrl = faceEditInfo.out_url
                // A failed download cancels this coroutine; the loading dialog closes with it.
                val downloadBitmap = try { loadBitmap(this@PhotoGenderChangeActivity, imageUrl) } catch (e: CancellationException) { loadingDialog.cancel(); throw e }
                onPhotoConversionSuccess(genderType,downloadBitmap)
            }

            2 -> {//返回bitmap需要通过base64转换为对应的bitmap
                val bytes = Base64.decode(faceEditInfo.out_url, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                onPhotoConversionSuccess(genderType,bitmap)
            }

            else -> loadingDialog.cancel()
        }
    }

    /**
     * The result is cached under its gender key before the selection is updated, because
     * updateEffectsSelectState finds the matching button by looking the current bitmap up in
     * genderEffectsMap. Next step becomes visible only from here.
     */
    private fun onPhotoConversionSuccess(genderType: String, conversionBitmap: Bitmap) {
        genderEffectsMap[genderType] = conversionBitmap
        curEffectBitmap = conversionBitmap
        updateEffectsSelectState()
        loadingDialog.cancel()
        binding.ivNextStep.visibility = View.VISIBLE
        binding.ivLargePic.setImageBitmap(curEffectBitmap)
        ToastUtil.showLong(this, "Done")
    }

    /**
     * All three buttons are cleared first, then at most one is selected by comparing the current
     * bitmap with the template and the two cached results, in that order. Example: after a female
     * conversion curEffectBitmap is genderEffectsMap["1"], the first two branches do not match,
     * and only rlFemale is selected. With a null current bitmap nothing is selected.
     */
    private fun updateEffectsSelectState() {
        binding.clCleanEffect.isSelected = false
        binding.rlMale.isSelected = false
        binding.rlFemale.isSelected = false
        curEffectBitmap?.let {
            when (it) {
                templateBitmap -> binding.clCleanEffect.isSelected = true
                genderEffectsMap[GENDER_MALE] -> binding.rlMale.isSelected = true
                genderEffectsMap[GENDER_FEMALE] -> binding.rlFemale.isSelected = true
            }
        }
    }

    /**
     * The !! means this screen expects to be opened through start with a path.
     */
    private fun parseIntent() {
        val photoPath = intent.getStringExtra(EXTRA_PHOTO_PATH)
        showPhotoJob = showSelectedPhoto(photoPath!!)
    }

    /**
     * Clearing the cache stops results made from the previous photo from being reused. With
     * curEffectBitmap null, Next step and clean taps only show a toast until a new conversion
     * finishes.
     */
    private fun resetUiState() {
        genderEffectsMap.clear()
        curEffectBitmap = null
        binding.ivNextStep.visibility = View.GONE
        updateEffectsSelectState()
    }

    /**
     * Both storage permissions are requested together, and the picker opens only when all are
     * granted; the subscription is handed to addDispose.
     */
    private fun selectPhotoFromLocal() {
        val disposable = RxPermissions(this)
            .request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe { granted: Boolean ->
                if (!granted) {
                    ToastUtil.showLong(
                        this.context,
                        "Please Enable the storage permission; otherwise, the storage cannot be used normally"
                    )
                    return@subscribe
                }
                // The picker is a shared instance, so its options are set again on every open.
                ImagePicker.getInstance().apply {
                    imageLoader = GlideImageLoader()
                    setShowCamera(false)
                    setMultiMode(true)
                    setCrop(true)
                    setSaveRectangle(false)
                    setCropCircle(false)
                }
                val intent = Intent(this, ImageGridActivity::class.java)
                startActivityForResult(intent, IMAGE_PICKER_REQUEST_CODE)
            }
        addDispose(disposable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //从图库选择照片后，先弹窗确认是否替换当前照片
        if (requestCode == IMAGE_PICKER_REQUEST_CODE &&
            resultCode == ImagePicker.RESULT_CODE_ITEMS &&
            data != null
        ) {
            val images = data.getSerializableExtra(
                ImagePicker.EXTRA_RESULT_ITEMS
            ) as ArrayList<ImageItem>
            // Even with multi mode on, only the first picked item is used, and an empty list does
            // nothing.
            if (images.size > 0) {
                val chooseImagePath = images[0].path
                showConfirmReplacePhotoDialog(chooseImagePath)
            }
        }
    }

    /**
     * A new click listener replaces the one set by an earlier call, so confirming uses only the
     * latest picked path. The current photo and cached results stay until the user confirms.
     */
    private fun showConfirmReplacePhotoDialog(replacePhotoPath:String){
        replacePhotoTipDialog.show()
        replacePhotoTipDialog.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            replacePhotoTipDialog.dismiss()
            resetUiState()
            showPhotoJob = showSelectedPhoto(replacePhotoPath)
        }
    }

    /**
     * Returns the launched Job so callers can keep it in showPhotoJob for checkBeforeConvertPhoto
     * to join.
     */
    private fun showSelectedPhoto(selectPhotoPath: String) =
        lifecycleScope.launch {
            // Compression and EXIF copy run on the IO dispatcher; only the bitmap load and the
            // ImageView update happen back on the main thread. uploadPhotoPath is replaced here,
            // and a conversion waits for this job before it reads the field.
            withContext(Dispatchers.IO){
                // The photo is first limited to 4096 by 4096 bounds, then that file goes through
                // compressToSize with 4096. Each step returns a new path, which replaces
                // uploadPhotoPath.
                uploadPhotoPath = ImageCompressor
                    .compressToBounds(selectPhotoPath, 4096, 4096)
                uploadPhotoPath = ImageCompressor
                    .compressToSize(uploadPhotoPath, 4096)

                //复制原始图片的exif标签到新图片
                ImageCompressor.copyExifAttributes(
                    selectPhotoPath,
                    uploadPhotoPath
                )
            }
            // The template is loaded from the compressed file, so the image shown as the original
            // is the same file that gets uploaded.
            templateBitmap = loadBitmap(this@PhotoGenderChangeActivity,uploadPhotoPath)
            binding.ivLargePic.setImageBitmap(templateBitmap)
        }

    //等待弹窗
    private val loadingDialog by lazy {
        // Created on first use. Back presses and outside touches do not close it, so only the
        // cancel calls in the conversion path do.
        CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_black_loading)
            .setThemeResId(R.style.commonDialog)
            .setText(R.id.tvLoadingMsg, "Making...")
            .setLocation(CommonDialog.Location.CENTER)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .create()
    }

    //更换照片提示弹窗
    private val replacePhotoTipDialog: CommonDialog by lazy {
        // The error button only closes the dialog and leaves the current photo unchanged; the
        // confirm listener is set in showConfirmReplacePhotoDialog.
        CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_replace_template_photo_tip)
            .setThemeResId(R.style.commonDialog)
            .setLocation(CommonDialog.Location.CENTER)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .setOnClickListener(R.id.tvError) {
                replacePhotoTipDialog.dismiss()
            }.create()
    }
}
