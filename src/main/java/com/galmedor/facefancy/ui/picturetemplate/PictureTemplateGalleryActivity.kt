/*
 * Shows a swipeable gallery of face-swap picture templates, starting with the template passed in
 * the intent and appending more templates page by page for each category. The category list seeds
 * an ordered map of per-category load flags, and loadNextPage walks those categories in order,
 * fetching pages until one comes back empty before moving on. The ViewPager2 callback keeps
 * curPosition current and starts a load when the last page is reached. Tapping the face button
 * picks and compresses a photo, runs the unlock step, uploads the face and any replacement
 * template photo, calls the swap service, and opens PictureSaveActivity with the result saved to
 * cache. Replacing a template photo only stores a local path on the current item, which a later
 * merge uploads.
 */
package com.galmedor.facefancy.ui.picturetemplate

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.util.ClickUtil
import app.util.StatusBarUtil
import app.ui.toast.ToastUtil
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.tbruyelle.rxpermissions2.RxPermissions
import com.galmedor.facefancy.R
import com.galmedor.facefancy.base.BaseActivity
import com.galmedor.facefancy.databinding.ActivityPictureTemplateGalleryBinding
import com.galmedor.facefancy.dialog.CommonDialog
import com.galmedor.facefancy.dialog.FirebaseLoginDialog
import app.image.loadBitmap
import app.image.saveBitmapToCacheDir
import com.galmedor.facefancy.global.AiEffectUnlockType
import app.image.ImageCompressor
import app.picture.gallery.PictureGalleryAdapter
import app.picture.gallery.PictureTemplateItem
import app.picture.gallery.ScaleAlphaPageTransformer
import com.galmedor.facefancy.manager.EffectsUseManager
import com.galmedor.facefancy.manager.UserInfoManager
import com.galmedor.facefancy.net.bean.FaceFancyTemplate
import com.galmedor.facefancy.net.bean.GetFusionFaceCategory
import com.galmedor.facefancy.ui.photoselect.ImageGridActivity
import com.galmedor.facefancy.util.GlideImageLoader
import com.galmedor.facefancy.viewmodel.AliOssViewModel
import com.galmedor.facefancy.viewmodel.TemplateClassifyViewModel
import com.galmedor.facefancy.viewmodel.TemplateViewModel
import com.galmedor.facefancy.viewmodel.UploadDir
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 图片模板详情预览页
 */
class PictureTemplateGalleryActivity : BaseActivity<ActivityPictureTemplateGalleryBinding>() {

    /**
     * The request codes route picker results in selectPhotoSuccess; the extra carries the first
     * template, which parseIntent reads back as a Serializable.
     */
    companion object {
        const val TAG = "PictureTemplateGalleryActivity"
        const val REQUEST_CODE_SELECT_FACE = 120
        const val REQUEST_CODE_REPLACE_PHOTO = 130
        const val EXTRA_PICTURE_TEMPLATE = "INTENT_EXTRA_PICTURE_TEMPLATE"

        /**
         * The given template becomes item 0 of the gallery, and parseIntent expects this extra to
         * be present.
         */
        fun start(context: Context, pictureTemplate: FaceFancyTemplate) {
            val intent = Intent(context, PictureTemplateGalleryActivity::class.java)
            intent.putExtra(EXTRA_PICTURE_TEMPLATE, pictureTemplate)
            context.startActivity(intent)
        }
    }

    /**
     * Index of the page on screen, set by onPageSelected; both the merge path and the
     * replace-photo path act on the item at this index.
     */
    private var curPosition = 0
    /**
     * Page number for the category now loading; it rises after each non-empty page and resets to 1
     * when a category runs out, so every category starts from page 1.
     */
    private var loadPage = 1
    /**
     * The adapter holds this same list, so every change here must be followed by a notify call on
     * the adapter.
     */
    private var pictureTemplateList = arrayListOf<PictureTemplateItem>() //viewPager2集合
    private var pictureTemplateAdapter = PictureGalleryAdapter(this, pictureTemplateList)
    /**
     * Set after a successful face upload; only startToMerge reads it.
     */
    private var uploadFaceUrl: String = "" //用户上传的人脸地址
    /**
     * Compressed path of the chosen face photo.
     */
    private var uploadFaceImageFilePath = ""

    /**
     * Lazy, so the dialog is built only on the first merge; it cannot be cancelled by the user, so
     * every exit path of startToMerge has to dismiss it.
     */
    private val loadingDialog by lazy {
        CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_black_loading)
            .setThemeResId(R.style.commonDialog)
            .setText(R.id.tvLoadingMsg, "Swapping...")
            .setLocation(CommonDialog.Location.CENTER)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .create()
    }

    /**
     * Guards against overlapping page loads: the scroll callback clears it before calling
     * loadNextPage, and loadNextPage sets it back when it finds no more categories, fails, or
     * appends a page.
     */
    private var enableLoadMore = true

    private val aliOssViewModel: AliOssViewModel by viewModels()
    private val templateClassifyViewModel: TemplateClassifyViewModel by viewModels()
    private val pictureTemplateViewModel: TemplateViewModel by viewModels()

    /**
     * Asks for storage permissions, then configures the ImagePicker instance for one
     * circular-cropped face with the camera allowed and output of 1080 by 1920, and opens the grid
     * under REQUEST_CODE_SELECT_FACE. A denial only shows a toast.
     */
    private fun selectFacePhoto() {
        val selectDis = RxPermissions(this)
            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { granted ->
                if (!granted) {
                    //未授予权限
                    ToastUtil.showLong(context, "Please Enable the storage permission; otherwise, the storage cannot be used normally")
                    return@subscribe
                }
                val imagePicker = ImagePicker.getInstance()
                imagePicker.setImageLoader(GlideImageLoader())
                imagePicker.setCrop(true)
                imagePicker.setCropCircle(true)
                imagePicker.setSaveRectangle(false)
                imagePicker.setMultiMode(true)
                imagePicker.setShowCamera(true)
                imagePicker.setSelectLimit(1)
                imagePicker.setFocusWidth(1080)
                imagePicker.setFocusHeight(1920)
                imagePicker.setOutPutX(1080)
                imagePicker.setOutPutY(1920)
                val intent = Intent(this, ImageGridActivity::class.java)
                startActivityForResult(intent, REQUEST_CODE_SELECT_FACE)
            }
        // Ties the permission subscription to the activity's disposables.
        this.addDispose(selectDis)
    }

    /**
     * Handles both picker flows: takes the first selected item, compresses it to fit 1920 by 1080,
     * then either starts the unlock-and-merge flow or stores the file as the current template's
     * replacement photo. A missing result list or an empty path ends it silently.
     */
    private fun selectPhotoSuccess(requestCode: Int, data: Intent) {
        val serializableExtra = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) ?: return
        val selectedImageItem = serializableExtra as ArrayList<ImageItem>
        val selectedPhotoPath = selectedImageItem[0].path
        if (selectedPhotoPath.isNullOrEmpty()) return
        val compressImageFilePath = ImageCompressor.compressToBounds(selectedPhotoPath, 1920, 1080)
        when(requestCode) {
            REQUEST_CODE_SELECT_FACE -> {
                uploadFaceImageFilePath = compressImageFilePath
                // The merge runs only from this callback, with whichever unlock type the manager
                // reports.
                EffectsUseManager.startUnlockStep(this) { aiEffectUnlockType ->
                    startToMerge(uploadFaceImageFilePath, aiEffectUnlockType)
                }
            }
            REQUEST_CODE_REPLACE_PHOTO -> {
                // Only the local path changes; the server template stays as it is, and
                // startToMerge later uploads this file in place of the template image.
                val currentPictureItem = pictureTemplateList[curPosition]
                currentPictureItem.localTemplatePhotoPath = compressImageFilePath
                pictureTemplateAdapter.notifyItemChanged(curPosition)
                ToastUtil.showShort(this, getString(R.string.replace_photo_success))
            }
        }
    }

    /**
     * Same permission flow as selectFacePhoto, but with the camera hidden and no size or select
     * limit set here; the result comes back under REQUEST_CODE_REPLACE_PHOTO.
     */
    private fun selectTemplatePhoto() {
        val selectTemplateDis = RxPermissions(this)
            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { granted ->
                if (!granted) {
                    //未授予权限
                    ToastUtil.showLong(context, "Please Enable the storage permission; otherwise, the storage cannot be used normally")
                    return@subscribe
                }
                val imagePicker = ImagePicker.getInstance()
                imagePicker.setImageLoader(GlideImageLoader())
                imagePicker.setShowCamera(false)
                imagePicker.setCrop(true)
                imagePicker.setCropCircle(true)
                imagePicker.setSaveRectangle(false)
                imagePicker.setMultiMode(true)
                val intent = Intent(this, ImageGridActivity::class.java)
                startActivityForResult(intent, REQUEST_CODE_REPLACE_PHOTO)
            }
        addDispose(selectTemplateDis)
    }

    /**
     * Reads the current item once at the start, so swiping during the uploads does not change
     * which template is used. The steps run in order: upload the face, upload the optional
     * replacement template, call the swap service, then turn the result into a bitmap. Each
     * failure shows a toast and closes the dialog.
     */
    private fun startToMerge(faceFilePath: String, aiEffectUnlockType: AiEffectUnlockType) = lifecycleScope.launch {
        loadingDialog.show()
        val curPictureTemplateItem = pictureTemplateList[curPosition]
        val originUploadFaceUrl = aliOssViewModel.uploadPhotoToAliOss(faceFilePath, UploadDir.VIDEO_FACE_SWAP)
        if (originUploadFaceUrl == null) {
            loadingDialog.dismiss()
            ToastUtil.showShort(context, getString(R.string.merge_fail_please_retry))
            return@launch
        } else uploadFaceUrl = originUploadFaceUrl

        // When the user replaced the template photo, that file is uploaded and its URL is used;
        // otherwise the template's server image is used.
        val frameImageFilePath = curPictureTemplateItem.localTemplatePhotoPath
        var frameImageUrl: String? = null
        if (!frameImageFilePath.isNullOrEmpty()) {
            frameImageUrl = aliOssViewModel.uploadPhotoToAliOss(frameImageFilePath, UploadDir.PHOTO_FACE_SWAP)
            if (frameImageUrl == null) {
                loadingDialog.dismiss()
                ToastUtil.showShort(context, getString(R.string.merge_fail_please_retry))
                return@launch
            }
        }

        // For example, with no local photo set frameImageUrl stays null and data.img is sent; the
        // template id is sent either way.
        val curTemplateUrl = frameImageUrl ?: curPictureTemplateItem.data.img
        val curTemplateId = curPictureTemplateItem.data.id
        val swapFaceResult = pictureTemplateViewModel.getSwapFace(curTemplateUrl, curTemplateId,
            uploadFaceUrl, aiEffectUnlockType)
        // A service error message wins over any result and is shown to the user as returned.
        val errorMessage = swapFaceResult.errorMessage
        if (errorMessage != null) {
            loadingDialog.dismiss()
            ToastUtil.showShort(context, errorMessage)
            return@launch
        }
        val getSwapFace = swapFaceResult.getSwapFace
        if (getSwapFace != null) { //换脸成功
            // A type of 1 means out_url holds a URL to download. A type of 2 means it holds the
            // image as Base64 text. Any other type, or no result, only closes the dialog.
            when(getSwapFace.type) {
                1 -> {
                    // A failed download cancels this coroutine; the loading dialog closes with it.
                    val resultBitmap = try { loadBitmap(this@PictureTemplateGalleryActivity, getSwapFace.out_url) } catch (e: CancellationException) { loadingDialog.dismiss(); throw e }
                    onFaceSwapSuccess(curTemplateUrl, resultBitmap)
                }
                2 -> {
                    // The Base64 text is decoded to bytes and then to a bitmap in memory, so this
                    // case needs no download.
                    val resultBitmapBytes = Base64.decode(getSwapFace.out_url, Base64.DEFAULT)
                    val bitmap = BitmapFactory.decodeByteArray(resultBitmapBytes, 0, resultBitmapBytes.size)
                    onFaceSwapSuccess(curTemplateUrl, bitmap)
                }
                else -> loadingDialog.dismiss()
            }
        } else loadingDialog.dismiss()
    }

    /**
     * 换脸成功
     */
    private fun onFaceSwapSuccess(templateUrl: String, bitmap: Bitmap) {
        // Closes the dialog first, then writes the bitmap to the cache directory and passes that
        // path, with the template URL that was actually sent, to the save screen.
        loadingDialog.dismiss()
        val bitmapPath = bitmap.saveBitmapToCacheDir(this)
        PictureSaveActivity.start(this, templateUrl, bitmapPath)
    }

    /**
     * 分类列表获取结果
     */
    private fun onClassifyListLoaded(templateClassify: List<GetFusionFaceCategory>?) {
        // A null list means the category request failed; nothing more loads and the gallery holds
        // only the first template.
        if (templateClassify == null) {
            ToastUtil.showShort(context, getString(R.string.get_classify_list_fail_please_retry))
            return
        }
        // Every category starts unloaded; an id repeated in the list keeps a single entry since
        // map keys are unique, and the list order decides the loading order.
        templateClassify.forEach {
            classifyLoadStateMap[it.id] = false
        }
        // This first load runs without clearing enableLoadMore.
        loadNextPage()
    }

    /**
     * Returns the first category, in insertion order, not yet marked loaded, or an empty string
     * when all are. For example, with {a: true, b: false, c: false} it returns "b".
     */
    private fun getNextPageClassifyId(): String {
        for ((classifyId, isLoaded) in classifyLoadStateMap) {
            if (!isLoaded) return classifyId
        }
        return ""
    }

    /**
     * True while any category is still unloaded; the scroll callback checks it before starting a
     * load.
     */
    private fun hasNextPage(): Boolean {
        classifyLoadStateMap.forEach { (_, isLoaded) ->
            if (!isLoaded) return true
        }
        return false
    }

    /**
     * 模板分类的加载状态
     */
    private var classifyLoadStateMap = linkedMapOf<String, Boolean>()

    /**
     * Fetches one page of the next unfinished category and appends it to the gallery. For example,
     * category A returns templates for pages 1 and 2, so loadPage becomes 3; page 3 comes back
     * empty, so A is marked done, loadPage resets to 1, and the method calls itself to fetch page
     * 1 of the next category. It recurses once per empty category until it finds templates or runs
     * out.
     */
    private fun loadNextPage(): Job = lifecycleScope.launch {
        val classifyId = getNextPageClassifyId()
        if (classifyId.isEmpty()) { //没有下一页
            enableLoadMore = true
            ToastUtil.showShort(context, getString(R.string.no_more_tip))
            return@launch
        }
        val templateListResult = pictureTemplateViewModel.getTemplateList(classifyId, loadPage, "1")
        if (templateListResult.errorMessage != null) { //获取失败
            enableLoadMore = true
            ToastUtil.showShort(context, getString(R.string.network_error_please_retry))
            return@launch
        }
        val templates = templateListResult.list
        if (templates != null && templates.isEmpty()) { //该分类下没有更多模板
            classifyLoadStateMap[classifyId] = true //标记该分类已加载完
            loadPage = 1
            loadNextPage() //加载下一个分类下的模板
            return@launch
        }
        if (templates != null && templates.isNotEmpty()) {
            loadPage++ //控制下次请求的分页参数
            enableLoadMore = true
            // Remembered so the adapter is told only about the new range at the end of the list.
            val oldSize = pictureTemplateList.size
            // Drops only a template whose id equals item 0, the one passed in the intent, so it is
            // not shown twice; other repeats pass through.
            val filterTemplates = templates.filter {
                val firstTemplateId = pictureTemplateList[0].data.id
                it.id != firstTemplateId //过滤重复数据
            }
            filterTemplates.forEach {
                pictureTemplateList.add(PictureTemplateItem(it))
            }
            pictureTemplateAdapter.notifyItemRangeInserted(oldSize, filterTemplates.size)
        }
    }

    /**
     * Keeps three pages on each side alive and applies the scale-and-alpha transformer; the child
     * at index 0 is ViewPager2's inner RecyclerView, whose overscroll effect is turned off here.
     */
    private fun initViewPager2() {
        val appCompositePageTransformer = CompositePageTransformer()
        appCompositePageTransformer.addTransformer(ScaleAlphaPageTransformer())
        binding.viewPager2.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        binding.viewPager2.offscreenPageLimit = 3
        binding.viewPager2.adapter = pictureTemplateAdapter
        binding.viewPager2.setPageTransformer(appCompositePageTransformer)
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            private var isScrolling = false

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Loading starts only once scrolling has stopped on the last item, more categories
                // remain and no load is running; clearing the flag first stops repeated idle
                // events from starting a second request.
                if (state == ViewPager2.SCROLL_STATE_IDLE
                    && binding.viewPager2.currentItem == pictureTemplateList.size - 1
                    && hasNextPage()
                    && enableLoadMore) { //滑到底了
                    enableLoadMore = false
                    loadNextPage() //加载下一页模板
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                isScrolling = positionOffset > 0f
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps curPosition in step with the visible page and shows that template's title.
                curPosition = position
                binding.tvTitle.text = pictureTemplateList[position].data.title
            }
        })
    }

    private fun initEvents() {
        binding.ivBack.setOnClickListener(::onBackClick)
        binding.clUploadFacePhoto.setOnClickListener(::onFaceClick)
        binding.clUserLocalTemplate.setOnClickListener(::onTemplateClick)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onFaceClick(view: View) {
        // Both upload buttons drop rapid repeat taps and ask logged-out users to sign in before
        // any picker opens.
        if (ClickUtil.isFastClick()) return
        if (!UserInfoManager.isLogin()) {
            ToastUtil.showShort(this, getString(R.string.please_login_first))
            FirebaseLoginDialog().showDialog(supportFragmentManager, "FirebaseLoginDialog")
            return
        }
        selectFacePhoto()
    }

    private fun onTemplateClick(view: View) {
        if (ClickUtil.isFastClick()) return
        if (!UserInfoManager.isLogin()) {
            ToastUtil.showShort(this, getString(R.string.please_login_first))
            FirebaseLoginDialog().showDialog(supportFragmentManager, "FirebaseLoginDialog")
            return
        }
        selectTemplatePhoto()
    }

    /**
     * Inserts the intent template at index 0; this has to run before any page load, since the
     * duplicate filter in loadNextPage reads item 0.
     */
    private fun parseIntent() {
        val firstPictureTemplate = intent.getSerializableExtra(EXTRA_PICTURE_TEMPLATE) as FaceFancyTemplate
        pictureTemplateList.add(0, PictureTemplateItem(firstPictureTemplate))
    }

    override fun beforeSetContent() {
        super.beforeSetContent()
        StatusBarUtil.setStatusBarLight(false, this)
    }

    /**
     * The order matters: the list gets its first item, listeners are set, the pager is bound, and
     * only then does the category request start loading more pages.
     */
    override fun initView() {
        uMengPageName = "图片模板列表页面"
        parseIntent()
        initEvents()
        initViewPager2()
        //加载模板分类
        templateClassifyViewModel.getTemplateClassify().observe(this, ::onClassifyListLoaded)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with no data, such as a cancelled picker, are ignored; resultCode itself is not
        // checked.
        if (data == null) return
        selectPhotoSuccess(requestCode, data)
    }

}
