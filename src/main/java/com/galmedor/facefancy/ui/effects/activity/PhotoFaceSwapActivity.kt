/*
 * Lets the user merge one facial feature (eyes, mouth, nose, brows or chin) from a face photo onto
 * a template photo. The template comes in by intent path and is shown large, while a face photo or
 * a replacement template comes from the image picker through onActivityResult and
 * handlePhotoSelected. Tapping a feature first checks for a face and a login. It then reuses a
 * result cached in effectsMap, or runs the unlock step, uploads both compressed files, asks the
 * server for the merge and decodes the image it returns. curFaceBitmap, curTemplateBitmap,
 * curEffectBitmap and showFacePhotoInSmallView together decide what the large and small views
 * show, and picking a new photo drops every cached result.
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
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.image.loadBitmap
import app.image.saveBitmapToCacheDir
import app.image.ImageCompressor
import app.util.ClickUtil
import app.util.StatusBarUtil
import app.ui.toast.ToastUtil
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.tbruyelle.rxpermissions2.RxPermissions
import com.galmedor.facefancy.R
import com.galmedor.facefancy.base.BaseActivity
import com.galmedor.facefancy.databinding.ActivityFaceSwapBinding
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
import java.util.HashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @desc：换脸场景：更换五官
 */
class PhotoFaceSwapActivity : BaseActivity<ActivityFaceSwapBinding>() {

    /**
     * The KEY_ values do two jobs: startMerge sends them as the edit part, and they are the keys
     * of effectsMap. The two request codes travel through the picker and back, so onActivityResult
     * and handlePhotoSelected know whether the picked photo fills the face slot or the template
     * slot.
     */
    companion object {

        const val EXTRA_PHOTO_PATH = "INTENT_EXTRA_PHOTO_PATH"
        const val KEY_EYES = "eyes"
        const val KEY_MOUTH = "mouth"
        const val KEY_NOSE = "nose"
        const val KEY_BROWS = "brows"
        const val KEY_CHIN = "chin"

        const val REQUEST_CODE_FACE = 120
        const val REQUEST_CODE_TEMPLATE = 130

        /**
         * The path is required, because loadPhotoFromIntent reads the extra with a non-null
         * assertion.
         */
        fun start(context: Context, photoPath: String) {
            val i = Intent(context, PhotoFaceSwapActivity::class.java)
            i.putExtra(EXTRA_PHOTO_PATH, photoPath)
            context.startActivity(i)
        }
    }

    /**
     * This is set only by handlePhotoSelected for REQUEST_CODE_FACE. While it is null, feature
     * taps and the switch button stop with a toast.
     */
    private var curFaceBitmap: Bitmap? = null
    private var curTemplateBitmap: Bitmap? = null
    /**
     * Both paths point to the compressed copies that startMerge uploads, not to the files the user
     * picked. Each one is set together with its bitmap.
     */
    private var uploadFaceImagePath: String = ""
    private var uploadTemplateImagePath: String = ""
    private val aliOssViewModel by viewModels<AliOssViewModel>()
    private val photoEffectsViewModel by viewModels<PhotoEffectsViewModel>()
    /**
     * The dialog is built on first use and cannot be cancelled by the user. It stays up until
     * startMerge or showFeatureResult calls cancel.
     */
    private val loadingDialog by lazy {
        CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_black_loading)
            .setText(R.id.tvLoadingMsg, "Making...")
            .setThemeResId(R.style.commonDialog)
            .setLocation(CommonDialog.Location.CENTER)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .create()
    }
    /**
     * This holds the merge result now on screen. When it is non-null, Next works, and a newly
     * picked photo must first be confirmed in showConfirmReplacePhotoDialog.
     */
    private var curEffectBitmap: Bitmap? = null

    //记录每个专业修图功能的 美化以后的图片，key ： 每个功能的标识
    private val effectsMap = HashMap<String, Bitmap>()
    /**
     * The listener for the confirm button is not set here. showConfirmReplacePhotoDialog attaches
     * it on each show, so it carries that pick's request code and path. The error button only
     * dismisses the dialog.
     */
    private val replacePhotoTipDialog: CommonDialog by lazy {
        CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_replace_template_photo_tip)
            .setThemeResId(R.style.commonDialog)
            .setLocation(CommonDialog.Location.CENTER)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .setOnClickListener(R.id.tvError) {
                replacePhotoTipDialog.dismiss()
            }
            .create()
    }
    /**
     * When false, the roles swap and the face is shown large. The click handlers also read this
     * flag to choose which request code each view opens.
     */
    private var showFacePhotoInSmallView: Boolean = true //表示大图展示 模板， 小图展示 用户上传的人脸

    override fun beforeSetContent() {
        super.beforeSetContent()
        StatusBarUtil.setStatusBarLight(false, this)
    }

    /**
     * loadPhotoFromIntent starts a coroutine, so the large view is filled after initView has
     * already returned.
     */
    override fun initView() {
        uMengPageName = "更换五官"
        loadPhotoFromIntent()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.apply {
            //返回
            ivBack.setOnClickListener {
                finish()
            }
            //下一步
            ivNextStep.setOnClickListener {
                // Next needs a merge result. The result is written to a cache file, the detail
                // screen gets its path, and this screen closes.
                if (curEffectBitmap == null) {
                    ToastUtil.show(this@PhotoFaceSwapActivity, getString(R.string.please_convert_photo_first))
                    return@setOnClickListener
                }
                val saveFilePath =
                    curEffectBitmap!!.saveBitmapToCacheDir(this@PhotoFaceSwapActivity)
                PhotoEffectsDetailActivity.start(this@PhotoFaceSwapActivity, saveFilePath)
                finish()
            }
            //原图或功能图
            ivLargePic.setOnClickListener {
                if (ClickUtil.isFastClick()) {
                    return@setOnClickListener
                }
                // When the flag is true the large view holds the template or the result, so
                // tapping it picks a new template. Otherwise it holds the face. Fast repeated taps
                // are ignored.
                selectSinglePicture(if (showFacePhotoInSmallView) REQUEST_CODE_TEMPLATE else REQUEST_CODE_FACE)
            }
            //选择我的照片
            clSmallPicContainer.setOnClickListener {
                if (ClickUtil.isFastClick()) {
                    return@setOnClickListener
                }
                // The small view mirrors the large one: it holds the face when the flag is true
                // and the template otherwise.
                selectSinglePicture(if (showFacePhotoInSmallView) REQUEST_CODE_FACE else REQUEST_CODE_TEMPLATE)
            }
            //切换展示的照片
            ivSwitch.setOnClickListener {
                if (curFaceBitmap == null) {
                    ToastUtil.show(this@PhotoFaceSwapActivity, this@PhotoFaceSwapActivity.getString(R.string.please_select_facial_features_photo_first))
                    return@setOnClickListener
                }
                if (curTemplateBitmap == null) {
                    ToastUtil.show(this@PhotoFaceSwapActivity, this@PhotoFaceSwapActivity.getString(R.string.please_select_reproduction_photo_first))
                    return@setOnClickListener
                }
                // With no result yet, the two input photos swap places. Once a result exists, it
                // takes the template's place, so the template stays hidden until a new photo is
                // picked.
                if (curEffectBitmap == null) {
                    showFacePhotoInSmallView = !showFacePhotoInSmallView
                    binding.tvSmallPicLabel.text = getString(if (showFacePhotoInSmallView) R.string.facial_features_photos else R.string.reproduction)
                    binding.ivLargePic.setImageBitmap(
                        if (showFacePhotoInSmallView) curTemplateBitmap else curFaceBitmap
                    )
                    binding.ivSmallPic.setImageBitmap(
                        if (showFacePhotoInSmallView) curFaceBitmap else curTemplateBitmap
                    )
                } else {
                    showFacePhotoInSmallView = !showFacePhotoInSmallView
                    binding.tvSmallPicLabel.text = getString(if (showFacePhotoInSmallView) R.string.facial_features_photos else R.string.merger)
                    binding.ivLargePic.setImageBitmap(
                        if (showFacePhotoInSmallView) curEffectBitmap else curFaceBitmap
                    )
                    binding.ivSmallPic.setImageBitmap(
                        if (showFacePhotoInSmallView) curFaceBitmap else curEffectBitmap
                    )
                }
            }
            //点击效果
            rlEye.setOnClickListener {
                checkBeforeStartToMerge(KEY_EYES)
            }
            rlMouth.setOnClickListener {
                checkBeforeStartToMerge(KEY_MOUTH)
            }
            rlNose.setOnClickListener {
                checkBeforeStartToMerge(KEY_NOSE)
            }
            rlEyeBrow.setOnClickListener {
                checkBeforeStartToMerge(KEY_BROWS)
            }
            rlChin.setOnClickListener {
                checkBeforeStartToMerge(KEY_CHIN)
            }
        }
    }


    private fun loadPhotoFromIntent() {
        val selectPhotoPath = intent.getStringExtra(EXTRA_PHOTO_PATH)
        // The extra must be present. Compression and display happen later, inside
        // showSelectPhoto's coroutine.
        showSelectPhoto(selectPhotoPath!!)
    }

    // Requests storage permission, then opens the single-image picker
    private fun selectSinglePicture(requestCode: Int) {
        // The request code passes unchanged to startActivityForResult, so the result comes back
        // tagged with its slot. The subscription is handed to addDispose.
        val disposable = RxPermissions(this)
            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { granted ->
                if (granted) {
                    // These settings go on the picker's shared instance before each launch: a
                    // single image, camera allowed and no crop.
                    ImagePicker.getInstance().apply {
                        imageLoader = GlideImageLoader() //设置图片加载器
                        isShowCamera = true //显示拍照按钮
                        isCrop = false//不裁剪
                        isMultiMode = false //单选
                        isSaveRectangle = false
                        isEnableRecent = true
                    }
                    val intent = Intent(this@PhotoFaceSwapActivity, ImageGridActivity::class.java)
                    startActivityForResult(intent, requestCode)
                } else {
                    ToastUtil.showLong(context, "Please Enable the storage permission; otherwise, the storage cannot be used normally")
                }
            }
        addDispose(disposable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results that carry picked items are handled, so cancelling the picker changes
        // nothing. Because the picker runs in single mode, only the first item is read. If a
        // result is on screen, the user must confirm, because handlePhotoSelected discards every
        // result.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as java.util.ArrayList<ImageItem>?
                val photoPath = images!![0].path ?: return
                if (curEffectBitmap != null) {
                    showConfirmReplacePhotoDialog(requestCode, photoPath)
                } else {
                    handlePhotoSelected(requestCode, photoPath)
                }
            }
        }
    }

    private fun showConfirmReplacePhotoDialog(requestCode: Int, photoPath: String) {
        replacePhotoTipDialog.show()
        // The listener is replaced on each call, so confirming applies only the most recent pick's
        // request code and path.
        replacePhotoTipDialog.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            replacePhotoTipDialog.dismiss()
            handlePhotoSelected(requestCode, photoPath)
        }
    }

    /**
     * The method compresses the picked file, fills the slot named by the request code, and redraws
     * both views for the current flag. For example, with the flag true and only a template loaded,
     * picking a face puts it in the small view with its label, and the template stays large.
     * ivSwitch appears only once both slots are filled.
     */
    private fun handlePhotoSelected(requestCode: Int, photoPath: String): Job {
        return lifecycleScope.launch {
            // The photo is scaled to fit within 1024×1024 before it is shown or uploaded. The
            // original's EXIF attributes are copied onto the compressed file so metadata such as
            // orientation carries over. Both run on the IO dispatcher, as in showSelectPhoto.
            val newPhotoPath = withContext(Dispatchers.IO) {
                ImageCompressor.compressToBounds(photoPath, 1024, 1024).also { ImageCompressor.copyExifAttributes(photoPath, it) }
            }
            val bitmap = loadBitmap(this@PhotoFaceSwapActivity, newPhotoPath)

            when (requestCode) {
                REQUEST_CODE_FACE -> {
                    curFaceBitmap = bitmap
                    uploadFaceImagePath = newPhotoPath
                }
                REQUEST_CODE_TEMPLATE -> {
                    curTemplateBitmap = bitmap
                    uploadTemplateImagePath = newPhotoPath
                }
            }
            if (showFacePhotoInSmallView) {
                if (curFaceBitmap != null) {
                    binding.tvSmallPicLabel.text = getString(R.string.facial_features_photos)
                    binding.tvSmallPicLabel.isVisible = true
                    binding.ivSmallPic.setImageBitmap(curFaceBitmap)
                }
                if (curTemplateBitmap != null) {
                    binding.ivLargePic.setImageBitmap(curTemplateBitmap)
                }

            } else {
                if (curFaceBitmap != null) {
                    binding.ivLargePic.setImageBitmap(curFaceBitmap)
                }
                if (curTemplateBitmap != null) {
                    binding.tvSmallPicLabel.text = getString(R.string.reproduction)
                    binding.tvSmallPicLabel.isVisible = true
                    binding.ivSmallPic.setImageBitmap(curTemplateBitmap)
                }
            }
            //可切换大小图展示
            binding.ivSwitch.isVisible = curTemplateBitmap != null && curFaceBitmap != null


            //用户按住 重选两张图，重新开始 替换五官 的情况下， 现有的五官图 和 当前展示的图 要清空
            effectsMap.clear()
            // Clearing the result hides Next on the following line. updateEffectsSelectState then
            // finds nothing to match and leaves every feature unhighlighted.
            curEffectBitmap = null
            binding.ivNextStep.isVisible = curEffectBitmap != null
            updateEffectsSelectState()
        }
    }

    /**
     * The method loads the intent's photo into the template slot. It is compressed to 1024×1024
     * bounds on the IO dispatcher and then shown large. It does not touch the face slot, the small
     * label or ivSwitch.
     */
    private fun showSelectPhoto(selectPhotoPath: String): Job {
        return lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                uploadTemplateImagePath = ImageCompressor.compressToBounds(selectPhotoPath, 1024, 1024)
                ImageCompressor.copyExifAttributes(selectPhotoPath, uploadTemplateImagePath)
            }
            val bitmap = loadBitmap(this@PhotoFaceSwapActivity, uploadTemplateImagePath)
            curTemplateBitmap = bitmap
            binding.ivLargePic.setImageBitmap(curTemplateBitmap)
        }
    }

    /**
     * The method runs on every feature tap. It requires a face photo, but it does not check the
     * template here. A user who is not logged in sees the login dialog and has to tap again after
     * logging in.
     */
    private fun checkBeforeStartToMerge(featureKey: String): Job {
        return lifecycleScope.launch {
            if (curFaceBitmap == null) {
                ToastUtil.show(context, this@PhotoFaceSwapActivity.getString(R.string.please_select_facial_features_photo_first))
                return@launch
            }
            if (!UserInfoManager.isLogin()) {
                FirebaseLoginDialog().showDialog(supportFragmentManager, "FirebaseLoginDialog")
                return@launch
            }

            // A feature already merged for this pair is shown from the cache, with no upload,
            // unlock step or server call. The display, and its flag, also reset to result-large,
            // face-small.
            val cacheBitmap = effectsMap[featureKey]
            if (cacheBitmap != null) {
                curEffectBitmap = cacheBitmap
                showFacePhotoInSmallView = true
                binding.ivLargePic.setImageBitmap(curEffectBitmap)
                binding.ivSmallPic.setImageBitmap(curFaceBitmap)
                binding.tvSmallPicLabel.text = getString(R.string.facial_features_photos)
                updateEffectsSelectState()
                return@launch
            }

            // The unlock step is given a callback, and startMerge runs with whatever unlock type
            // that callback receives.
            EffectsUseManager.startUnlockStep(activity) { aiEffectUnlockType: AiEffectUnlockType ->
                startMerge(featureKey, aiEffectUnlockType)
            }
        }
    }

    /**
     * The template is uploaded first, then the face. If either upload returns null or empty, the
     * merge stops with a retry toast. The URLs are local to this call, so every feature that is
     * not cached uploads both files again.
     */
    private fun startMerge(featureKey: String, aiEffectUnlockType: AiEffectUnlockType): Job {
        return lifecycleScope.launch {
            loadingDialog.show()
            val uploadTemplateImagePathUrl =
                aliOssViewModel.uploadPhotoToAliOss(uploadTemplateImagePath, UploadDir.PHOTO_FACE_SWAP)
            if (uploadTemplateImagePathUrl.isNullOrEmpty()) {
                loadingDialog.cancel()
                ToastUtil.show(context, getString(R.string.upload_photo_fail_please_retry))
                return@launch
            }
            val uploadFacePathUrl =
                aliOssViewModel.uploadPhotoToAliOss(uploadFaceImagePath, UploadDir.PHOTO_FACIAL_CHANGE)
            if (uploadFacePathUrl.isNullOrEmpty()) {
                loadingDialog.cancel()
                ToastUtil.show(context, getString(R.string.upload_photo_fail_please_retry))
                return@launch
            }
            // originUrl is the template URL and targetUrl is the face URL. The feature key selects
            // which part is taken from targetUrl.
            val swapFacialFeatures = photoEffectsViewModel.editPhotoFaceFeatures(
                originUrl = uploadTemplateImagePathUrl,
                targetUrl = uploadFacePathUrl,
                editPart = featureKey,
                aiEffectUnlockType
            )
            // A null swapFacialFeatures means the merge failed. The loading dialog closes and
            // errorMessage is shown as a long toast.
            if (swapFacialFeatures.swapFacialFeatures != null) {
                // Type 1 returns out_url as an image URL to load. Type 2 returns out_url as
                // Base64-encoded image bytes, which are decoded locally. Any other type only closes
                // the loading dialog.
                when (swapFacialFeatures.swapFacialFeatures!!.type) {
                    1 -> {
                        // A failed download cancels this coroutine; the loading dialog closes with it.
                        val bitmap = try { loadBitmap(this@PhotoFaceSwapActivity, swapFacialFeatures.swapFacialFeatures!!.out_url) } catch (e: CancellationException) { loadingDialog.cancel(); throw e }
                        showFeatureResult(featureKey, bitmap)
                    }
                    2 -> {
                        // The Base64 payload is decoded in memory with Base64.DEFAULT and turned
                        // into a bitmap, with no second network load.
                        val bytes = Base64.decode(swapFacialFeatures.swapFacialFeatures!!.out_url, Base64.DEFAULT)
                        showFeatureResult(featureKey, BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
                    }
                    else -> loadingDialog.cancel()
                }
            } else {
                loadingDialog.cancel()
                ToastUtil.showLong(context, swapFacialFeatures.errorMessage)
            }
        }
    }

    /**
     * The result is cached under its feature key, so a later tap on the same feature skips the
     * server. The map and the current result are set before updateEffectsSelectState, because that
     * method compares one against the other.
     */
    private fun showFeatureResult(featureKey: String, bitmap: Bitmap) {
        effectsMap[featureKey] = bitmap
        curEffectBitmap = bitmap
        updateEffectsSelectState()
        // A new result always resets the layout, and its flag, to result-large, face-small,
        // matching the cached path in checkBeforeStartToMerge.
        showFacePhotoInSmallView = true
        binding.ivSmallPic.setImageBitmap(curFaceBitmap)
        binding.ivLargePic.setImageBitmap(curEffectBitmap)
        binding.tvSmallPicLabel.text = getString(R.string.facial_features_photos)
        //界面操作
        loadingDialog.cancel()
        ToastUtil.show(context, "Done")
        // Next stays visible until handlePhotoSelected clears the result.
        binding.ivNextStep.isVisible = true
    }

    /**
     * The method clears all five highlights, then selects the feature whose cached bitmap equals
     * the current result. The branches are tried in order, and the first match wins. A missing map
     * entry gives null, which never equals a non-null result. When curEffectBitmap is null,
     * nothing is selected.
     */
    private fun updateEffectsSelectState() {
        binding.rlEye.isSelected = false
        binding.rlMouth.isSelected = false
        binding.rlNose.isSelected = false
        binding.rlEyeBrow.isSelected = false
        binding.rlChin.isSelected = false
        if (curEffectBitmap != null) {
            when (curEffectBitmap) {
                effectsMap[KEY_EYES] -> {
                    binding.rlEye.isSelected = true
                }
                effectsMap[KEY_MOUTH] -> {
                    binding.rlMouth.isSelected = true
                }
                effectsMap[KEY_NOSE] -> {
                    binding.rlNose.isSelected = true
                }
                effectsMap[KEY_BROWS] -> {
                    binding.rlEyeBrow.isSelected = true
                }
                effectsMap[KEY_CHIN] -> {
                    binding.rlChin.isSelected = true
                }
            }
        }
    }
}
