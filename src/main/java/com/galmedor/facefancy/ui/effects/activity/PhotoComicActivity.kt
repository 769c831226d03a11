/*
 * Lets the user turn one photo into several server-generated comic-style variants and pick one to
 * carry forward. The photo path from the launch intent is scaled and compressed into a cache file,
 * which becomes uploadPhotoPath and templateBitmap. Tapping an effect tile passes network and
 * login checks, then either reuses a result cached in comicEffectsMap or runs an unlock step,
 * uploads the file, submits a task and decodes the returned image. curEffectBitmap holds what is
 * on screen, and the tile highlight is always derived from it. Picking a new photo asks for
 * confirmation and clears all cached results before loading it.
 */
package com.galmedor.facefancy.ui.effects.activity

import android.Manifest
import android.annotation.SuppressLint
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
import app.image.ImageUtils
import app.util.NetworkUtils
import app.util.ClickUtil
import app.util.StatusBarUtil
import app.util.ToastUtil
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.tbruyelle.rxpermissions2.RxPermissions
import com.galmedor.facefancy.R
import com.galmedor.facefancy.base.BaseActivity
import com.galmedor.facefancy.databinding.ActivityPhotoComicBinding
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Must be launched with EXTRA_PHOTO_PATH, as start does; initView loads that photo first, then
 * wires the click listeners.
 */
class PhotoComicActivity : BaseActivity<ActivityPhotoComicBinding>() {
    private val aliOssViewModel : AliOssViewModel by viewModels<AliOssViewModel>()
    private val photoEffectsViewModel : PhotoEffectsViewModel by viewModels<PhotoEffectsViewModel>()

    /**
     * Path of the prepared copy of the chosen photo. showSelectedPhoto writes it twice on the IO
     * dispatcher, and startToConvertPhoto uploads whatever it holds when the unlock callback
     * fires.
     */
    private var uploadPhotoPath = ""

    /**
     * Bitmap of the unconverted photo. It also marks the "no effect" state, because
     * updateEffectsSelectState compares curEffectBitmap against it.
     */
    private lateinit var templateBitmap: Bitmap
    /**
     * Null means no conversion has finished since the last photo load. The clean-effect and
     * next-step actions refuse to act while it is null.
     */
    private var curEffectBitmap: Bitmap? = null
    /**
     * Converted results keyed by effect key, for example EFFECT_ANIME. A hit lets
     * checkBeforeConvertPhoto skip the upload and unlock steps. resetUiState empties it when the
     * photo is replaced.
     */
    private val comicEffectsMap = HashMap<String, Bitmap>()

    /**
     * The dialog cannot be cancelled by the user. Only code closes it: the failure branches of
     * startToConvertPhoto cancel it, and onPhotoConversionSuccess dismisses it.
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

    @SuppressLint("CheckResult")
    private fun selectPhotoFromLocal() {
        val rxPermissions = RxPermissions(this)
        val disposable = rxPermissions.request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe { granted ->
            if (granted) { //授权成功
                // ImagePicker is a shared instance, so these settings are reapplied on every pick.
                // Multi mode is on, and onActivityResult uses only images[0].
                val imagePicker = ImagePicker.getInstance()
                imagePicker.setImageLoader(GlideImageLoader()) //设置图片加载器
                imagePicker.setShowCamera(false) //不显示拍照按钮
                imagePicker.setMultiMode(true)
                imagePicker.setCrop(true) //允许裁剪
                imagePicker.setSaveRectangle(false)
                imagePicker.setCropCircle(false)
                val intent = Intent(this, ImageGridActivity::class.java)
                // The picked items come back in onActivityResult under REQUEST_CODE_PICK.
                startActivityForResult(intent, REQUEST_CODE_PICK)
            } else {
                ToastUtil.showLongQuietly(
                    context,
                    "Please Enable the storage permission; otherwise, the storage cannot be used normally"
                )
            }
        }
        addDispose(disposable)
    }

    //弹窗提示，是否替换已选择的图片
    private val replacePhotoTipDialog: CommonDialog by lazy {
        // Built once, on first access. The cancel button only dismisses the dialog; the confirm
        // button's listener is attached on each call of showConfirmReplacePhotoDialog.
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

    /**
     * The confirm listener is set on every call, replacing the previous one. Confirming therefore
     * always applies the path from the most recent pick.
     */
    private fun showConfirmReplacePhotoDialog(replacePhotoPath: String) {
        replacePhotoTipDialog.show()
        replacePhotoTipDialog.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            replacePhotoTipDialog.dismiss()
            // Results cached for the old photo are cleared before the new photo loads, so a tile
            // can never show a conversion of the previous image.
            resetUiState()
            showSelectedPhoto(replacePhotoPath)
        }
    }

    /**
     * File work runs on Dispatchers.IO; the bitmap is then loaded and shown back in
     * lifecycleScope. Callers do not wait for the returned Job, so uploadPhotoPath and
     * templateBitmap change some time after the call.
     */
    private fun showSelectedPhoto(selectPhotoPath: String) = lifecycleScope.launch {
        withContext(Dispatchers.IO) {
            //1，压缩图片到2000像素
            uploadPhotoPath = ImageUtils.scaleImageFile(selectPhotoPath, 2000)

            //2，压缩图片文件大小
            uploadPhotoPath = ImageUtils.compressFileToCache(uploadPhotoPath, 10 * 1024)

            // Runs after both rewrites so the EXIF attributes of the original land on the final
            // file that gets uploaded.
            ImageCompressor.copyExifAttributes(selectPhotoPath, uploadPhotoPath)
        }

        //加载本地图片
        templateBitmap = loadBitmap(this@PhotoComicActivity, uploadPhotoPath)
        binding.ivLargePic.setImageBitmap(templateBitmap)
    }

    /**
     * Every early exit cancels loadingDialog and shows a toast before returning. The success paths
     * hand the bitmap to onPhotoConversionSuccess, which closes the dialog.
     */
    private fun startToConvertPhoto(
        targetPhotoPath: String,
        comicType: String,
        unlockType: AiEffectUnlockType
    ) = lifecycleScope.launch {
        //1,显示正在转换的loading弹窗
        loadingDialog.show()

        //2，上传图片到阿里云
        val ossPhotoPath = aliOssViewModel.uploadPhotoToAliOss(
            targetPhotoPath,
            UploadDir.PHOTO_COMIC
        )
        // A null or empty remote path counts as an upload failure, and no task is submitted to the
        // server.
        if (ossPhotoPath.isNullOrEmpty()) {
            loadingDialog.cancel()
            ToastUtil.showShortQuietly(context, getString(R.string.upload_photo_fail_please_retry))
            return@launch
        }

        //3，提交任务到服务器
        val taskResult = photoEffectsViewModel.comicPhoto(ossPhotoPath, comicType,unlockType)
        // A null photoComicResult means the task failed. Its errorMessage is shown to the user as
        // is.
        val comicResult = taskResult.photoComicResult
        if (comicResult == null) {
            loadingDialog.cancel()
            ToastUtil.showLongQuietly(context, taskResult.errorMessage)
            return@launch
        }

        // Type 1 means out_url is loaded as an image location. Type 2 means out_url holds
        // Base64-encoded image bytes that are decoded in memory. Any other type only closes the
        // loading dialog.
        when (comicResult.type) {
            1 -> {
                val imageUrl = comicResult.out_url
                // A failed download cancels this coroutine; the loading dialog closes with it.
                val convertedBitmap = try { loadBitmap(this@PhotoComicActivity, imageUrl) } catch (e: CancellationException) { loadingDialog.cancel(); throw e }
                // The bitmap is stored under comicType, so later taps on the same tile reuse it
                // without another upload.
                onPhotoConversionSuccess(comicType, convertedBitmap)
            }

            2 -> {
                // Base64编码数据转Bitmap
                val bytes = Base64.decode(comicResult.out_url, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                onPhotoConversionSuccess(comicType, bitmap)
            }

            else -> loadingDialog.cancel()
        }
    }

    /**
     * The gates run in a fixed order: network, then login, then cache, then unlock. Cached results
     * therefore still require a connection and a login. Example: tapping anime converts the photo;
     * tapping 3d and then anime again shows the cached anime bitmap with no upload.
     */
    private fun checkBeforeConvertPhoto(comicType: String) = lifecycleScope.launch {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtil.showShortQuietly(context, getString(R.string.network_error_please_retry))
            return@launch
        }

        //检查是否已登录，未登录，弹出登录弹窗
        if (!UserInfoManager.isLogin()) {
            FirebaseLoginDialog().show(this@PhotoComicActivity.supportFragmentManager, "FirebaseLoginDialog")
            return@launch
        }

        //是否已经处理过当前图片，处理过，不需要再次处理
        val savedBitmap = comicEffectsMap[comicType]
        if (savedBitmap != null) {
            curEffectBitmap = savedBitmap
            binding.ivLargePic.setImageBitmap(curEffectBitmap)
            updateEffectsSelectState()
            return@launch
        }

        // When startUnlockStep invokes the callback, its argument is forwarded as the unlock type
        // and the conversion starts with the current uploadPhotoPath.
        EffectsUseManager.startUnlockStep(activity) {
            startToConvertPhoto(uploadPhotoPath, comicType,it)
        }
    }

    /**
     * The result is stored and made current before the selection is refreshed, so the new tile is
     * the one highlighted. The next-step button becomes visible here and is hidden again only by
     * resetUiState.
     */
    private fun onPhotoConversionSuccess(comicType: String, convertedBitmap: Bitmap) {
        comicEffectsMap[comicType] = convertedBitmap
        curEffectBitmap = convertedBitmap
        updateEffectsSelectState()

        loadingDialog.dismiss()
        binding.ivNextStep.visibility = View.VISIBLE
        binding.ivLargePic.setImageBitmap(curEffectBitmap)

        ToastUtil.showShortQuietly(context,"Done")
    }

    /**
     * All six tiles are cleared first. curEffectBitmap is then compared with ==, first to
     * templateBitmap and then to each cached effect in a fixed order, and only the first match is
     * selected. Example: with 3d and anime cached and the anime result showing, the 3d check fails
     * and rlJapanAnime is selected.
     */
    private fun updateEffectsSelectState() {
        binding.clCleanEffect.isSelected = false

        binding.rl3dEffect.isSelected = false
        binding.rlJapanAnime.isSelected = false
        binding.rlHandDrawn.isSelected = false
        binding.rlArtstyle.isSelected = false
        binding.rlSketch.isSelected = false

        // With nothing converted, every tile stays deselected.
        if (curEffectBitmap == null) return

        //未使用任何特效
        if (curEffectBitmap == templateBitmap) {
            binding.clCleanEffect.isSelected = true
            return
        }

        if (curEffectBitmap == comicEffectsMap[EFFECT_3D]) {
            binding.rl3dEffect.isSelected = true
            return
        }

        if (curEffectBitmap == comicEffectsMap[EFFECT_ANIME]) {
            binding.rlJapanAnime.isSelected = true
            return
        }

        if (curEffectBitmap == comicEffectsMap[EFFECT_HAND_DRAWN]) {
            binding.rlHandDrawn.isSelected = true
            return
        }

        if (curEffectBitmap == comicEffectsMap[EFFECT_ART_STYLE]) {
            binding.rlArtstyle.isSelected = true
            return
        }

        if (curEffectBitmap == comicEffectsMap[EFFECT_SKETCH]) {
            binding.rlSketch.isSelected = true
            return
        }
    }

    //清除之前处理过的结果
    private fun resetUiState() {
        // templateBitmap is left as is here; showSelectedPhoto replaces it after this reset.
        comicEffectsMap.clear()
        curEffectBitmap = null
        binding.ivNextStep.visibility = View.GONE
        updateEffectsSelectState()
    }


    private fun initEvents() {
        binding.ivBack.setOnClickListener { finish() }

        // The current bitmap is written to a cache file and only its path is passed on. This
        // screen then finishes, so going back does not return to it.
        binding.ivNextStep.setOnClickListener {
            if (curEffectBitmap == null) {
                ToastUtil.showLongQuietly(this, getString(R.string.please_convert_photo_first))
                return@setOnClickListener
            }

            //保存图片文件到本地缓存
            val resultBitmapFilePath = curEffectBitmap!!.saveBitmapToCacheDir(
                this
            )

            //跳转到展示界面
            PhotoEffectsDetailActivity.start(
                this,
                resultBitmapFilePath
            )

            finish()
        }

        binding.ivLargePic.setOnClickListener {
            // The tap is ignored when ClickUtil.isFastClick reports true, so a quick double tap
            // does not start two permission requests.
            if (ClickUtil.isFastClick()) return@setOnClickListener
            selectPhotoFromLocal()
        }

        //清除变为AI特效，恢复到原始状态
        binding.clCleanEffect.setOnClickListener {
            if (curEffectBitmap == null) {
                ToastUtil.showLongQuietly(this, getString(R.string.please_convert_photo_first))
                return@setOnClickListener
            }

            // Only the displayed bitmap changes; the cached conversions are kept, so tapping an
            // effect tile again restores it immediately.
            curEffectBitmap = templateBitmap
            binding.ivLargePic.setImageBitmap(templateBitmap)
            updateEffectsSelectState()
        }

        binding.rl3dEffect.setOnClickListener {
            // The same key is sent to the server as comicType and used as the cache key in
            // comicEffectsMap.
            checkBeforeConvertPhoto(EFFECT_3D)
        }

        binding.rlJapanAnime.setOnClickListener {
            checkBeforeConvertPhoto(EFFECT_ANIME)
        }
        binding.rlHandDrawn.setOnClickListener {
            checkBeforeConvertPhoto(EFFECT_HAND_DRAWN)
        }
        binding.rlArtstyle.setOnClickListener {
            checkBeforeConvertPhoto(EFFECT_ART_STYLE)
        }
        binding.rlSketch.setOnClickListener {
            checkBeforeConvertPhoto(EFFECT_SKETCH)
        }
    }


    private fun parseIntent() {
        val photoPath = intent.getStringExtra(EXTRA_PHOTO_PATH)
        // The extra is dereferenced with !!, so the intent must carry a path.
        showSelectedPhoto(photoPath!!)
    }

    override fun beforeSetContent() {
        super.beforeSetContent()
        StatusBarUtil.setStatusBarLight(false, this)
    }

    override fun initView() {
        uMengPageName = "动漫化"
        // parseIntent only starts the asynchronous photo load; the listeners are attached before
        // that load completes.
        parseIntent()
        initEvents()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only picker results that return items are handled. Any other result code, or a null
        // intent, leaves the current photo in place.
        if (requestCode == REQUEST_CODE_PICK && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                val images: ArrayList<ImageItem> =
                    data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
                // An empty selection is ignored. Otherwise the first path goes to the confirm
                // dialog instead of replacing the photo right away.
                if (images.size <= 0) return

                val chooseImagePath = images[0].path
                showConfirmReplacePhotoDialog(chooseImagePath)
            }
        }
    }

    companion object {
        const val REQUEST_CODE_PICK: Int = 120
        const val EXTRA_PHOTO_PATH: String = "INTENT_EXTRA_PHOTO_PATH"
        const val EFFECT_3D = "3d"
        const val EFFECT_ANIME = "anime"
        const val EFFECT_HAND_DRAWN = "handdrawn"
        const val EFFECT_ART_STYLE = "artstyle"
        const val EFFECT_SKETCH = "sketch"
        /**
         * Puts photoPath under EXTRA_PHOTO_PATH, which parseIntent reads when the screen starts.
         */
        fun start(context: Context, photoPath: String) {
            val intent = Intent(context, PhotoComicActivity::class.java)
            intent.putExtra(EXTRA_PHOTO_PATH, photoPath)
            context.startActivity(intent)
        }
    }
}
