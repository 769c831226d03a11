/*
 * Lets the user pick a single image from the device's albums or the camera, optionally crop it,
 * and return it to the caller as the activity result. The shared ImagePicker from getInstance
 * holds the selection, crop setting and folder list for every step. Folders come from
 * ImageDataSource's callback, which fills the folder adapter and the grid. A tap or a captured
 * photo becomes the only selected item, then goes either to ImageCropActivity or straight back to
 * the caller. The camera and crop results come back through onActivityResult.
 */
package com.galmedor.facefancy.ui.photoselect

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.GridLayoutManager
import app.util.StatusBarUtil
import app.ui.toast.ToastUtil
import app.image.dpToPx
import com.lzy.imagepicker.ImageDataSource
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.adapter.ImageFolderAdapter
import com.lzy.imagepicker.adapter.ImageRecyclerAdapter
import com.lzy.imagepicker.bean.ImageFolder
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageCropActivity
import com.lzy.imagepicker.view.FolderPopUpWindow
import com.lzy.imagepicker.view.GridSpacingItemDecoration
import com.galmedor.facefancy.R
import com.galmedor.facefancy.base.BaseActivity
import com.galmedor.facefancy.databinding.ActivityImageGridBinding

/**
 * 选择图片页面
 */
class ImageGridActivity : BaseActivity<ActivityImageGridBinding>() {

    companion object {
        const val TAG = "ImageGridActivity"
        /**
         * Request codes matched in onRequestPermissionsResult; they only need to differ from each
         * other.
         */
        const val REQUEST_STORAGE_PERMISSION = 0x01
        const val REQUEST_CAMERA_PERMISSION = 0x02
    }

    private lateinit var mFolderPopupWindow: FolderPopUpWindow
    /**
     * Stays null until the first ImageDataSource callback, so the folder bar ignores taps before
     * then.
     */
    private var mImageFolders: List<ImageFolder>? = null

    /**
     * Both adapters start with null data and are created on first use, when the grid is set up or
     * the first load callback runs.
     */
    private val imageAdapter: ImageRecyclerAdapter
        by lazy { ImageRecyclerAdapter(this, null) }
    private val imageFolderAdapter: ImageFolderAdapter
        by lazy { ImageFolderAdapter(this, null) }

    /**
     * Assigned in initImagePicker, which initView runs before anything that reads this field.
     */
    private lateinit var imagePicker: ImagePicker

    /**
     * Order matters: the picker must be set before the data source callback and the image click
     * handlers use it.
     */
    override fun initView() {
        uMengPageName = "相册选择页"
        initImagePicker()
        initImagesRecyclerView()
        initImagesDataSource()
        initEvents()
    }

    override fun beforeSetContent() {
        super.beforeSetContent()
        StatusBarUtil.setStatusBarLight(false, this)
    }

    /**
     * The camera branch feeds back into cropCheck, so a captured photo may lead to a second round
     * trip through the crop branch below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 从拍照页面返回
        if (requestCode == ImagePicker.REQUEST_CODE_TAKE && resultCode == Activity.RESULT_OK) {
            // Taking a photo does not go through the MediaStore load, so the captured file is
            // handed to ImagePicker.galleryAddPic before the path is used as an ImageItem.
            ImagePicker.galleryAddPic(this, imagePicker.takeImageFile)
            // The new item carries only the captured file's path.
            val imageItem = ImageItem()
            imageItem.path = imagePicker.takeImageFile.absolutePath
            // Clearing first keeps a single selection, with the photo at index 0.
            imagePicker.clearSelectedImages()
            // 将拍照的图片设为选中
            imagePicker.addSelectedImageItem(0, imageItem, true)
            // 按设置进入裁剪或直接返回
            cropCheck()
        }
        // 从裁剪页面返回，直接关闭
        if (requestCode == ImagePicker.REQUEST_CODE_CROP && resultCode == Activity.RESULT_OK) {
            val intent = Intent()
            // The cropped items are sent on to the caller under the same extra key and result code
            // that setReturnImageAndFinish uses.
            val images =
                data!!.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
            intent.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, images)
            setResult(ImagePicker.RESULT_CODE_ITEMS, intent)
            finish()
        }
    }

    // 申请权限回调
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // An empty grantResults array counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A storage grant simply reruns the full folder load.
                initImagesDataSource()
            } else {
                ToastUtil.show(context, getString(R.string.can_not_select_photo_tip))
            }
            return
        }
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 打开拍照页面
                imagePicker.takePicture(
                        this,
                        ImagePicker.REQUEST_CODE_TAKE
                )
            } else {
                ToastUtil.show(context, getString(R.string.can_not_open_camera_tip))
            }
        }
    }

    /**
     * Restores the picker's saved state when the activity is recreated, after a save by
     * onSaveInstanceState below.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // 恢复图片选择器的状态
        ImagePicker.getInstance().restoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存图片选择器的状态
        ImagePicker.getInstance().saveInstanceState(outState)
    }

    /**
     * 选择图片后的处理，需要裁剪时进入裁剪页面，否则直接返回
     */
    private fun cropCheck() {
        // The picker's crop flag alone decides whether the image goes to the crop screen or
        // straight back.
        if (imagePicker.isCrop) {
            startCropPhoto()
        }
        else{
            setReturnImageAndFinish()
        }
    }

    private fun initEvents() {
        // 返回按钮
        binding.btnBack.setOnClickListener { finish() }
        // 相册文件夹弹窗
        binding.llDir.setOnClickListener {
            if (mImageFolders == null) return@setOnClickListener
            showFolderPopupWindow()
        }
    }

    private fun initImagePicker() {
        // Clearing wipes selections and data left in the shared picker by an earlier use.
        imagePicker = ImagePicker.getInstance()
        // 清空传入的图片数据
        imagePicker.clear()
    }

    /**
     * 加载图片数据
     */
    private fun initImagesDataSource() {
        // The callback receives every folder found; the grid shows the first folder's images.
        ImageDataSource(
                this,
                null
        ) { imageFolders ->
            mImageFolders = imageFolders
            imagePicker.setImageFolders(imageFolders)
            imageFolderAdapter.refreshData(imageFolders)
            // An empty folder list clears the grid instead of indexing folder 0.
            if (imageFolders.isEmpty()) {
                imageAdapter.refreshData(null)
            } else {
                imageAdapter.refreshData(imageFolders[0].images)
            }
        }
    }

    /**
     * 初始化图片列表
     */
    private fun initImagesRecyclerView() {
        // 图片列表布局管理器
        binding.rcyImages.setLayoutManager(GridLayoutManager(context, 3))
        // 列表间距
        binding.rcyImages.addItemDecoration(
                GridSpacingItemDecoration(
                        3,
                        dpToPx(2),
                        false
                )
        )
        // The grid has 3 columns with 2dp spacing, matching the column count given to
        // GridSpacingItemDecoration.
        binding.rcyImages.setAdapter(imageAdapter)
        // 图片点击事件
        imageAdapter.setOnImageItemClickListener { _: View?, item: ImageItem, position: Int ->
            var position = position
            // 开启相机时需要处理位置，重置数据
            if (imagePicker.isShowCamera) position -= 1
            // When the camera cell is shown it occupies adapter slot 0, so an image tapped at
            // adapter position 4 is stored at index 3; the selection is cleared so only this item
            // is returned.
            imagePicker.clearSelectedImages()
            imagePicker.addSelectedImageItem(position, item, true)
            if (imagePicker.isCrop) {
                startCropPhoto()
            }
            else{
                setReturnImageAndFinish()
            }
        }
    }

    private fun setReturnImageAndFinish() {
        val intent = Intent()
        // Returns the picker's whole selected list, which the click and camera paths leave holding
        // exactly one item.
        intent.putExtra(
                ImagePicker.EXTRA_RESULT_ITEMS,
                imagePicker.selectedImages
        ) //单选不需要裁剪，返回数据
        setResult(ImagePicker.RESULT_CODE_ITEMS, intent) //单选不需要裁剪，返回数据
        finish()
    }

    /**
     * 显示相册弹窗
     */
    private fun showFolderPopupWindow() {
        // Each call builds a new popup around the shared folder adapter, so the folder list is not
        // rebuilt.
        mFolderPopupWindow = FolderPopUpWindow(
                this,
                imageFolderAdapter
        )
        // The footer bar's height is passed to the popup as its margin.
        mFolderPopupWindow.setMargin(binding.footerBar.height)
        mFolderPopupWindow.setOnItemClickListener { adapterView: AdapterView<*>, _: View?, position: Int, _: Long ->
            imageFolderAdapter.setSelectIndex(position)
            // The chosen folder is recorded in both the adapter and the picker, then its images
            // and name replace the grid contents and the title.
            imagePicker.setCurrentImageFolderPosition(position)
            mFolderPopupWindow.dismiss()
            val imageFolder = adapterView.adapter
                .getItem(position) as ImageFolder
            imageAdapter.refreshData(imageFolder.images)
            binding.tvDir.text = imageFolder.name
        }
        imageFolderAdapter.refreshData(mImageFolders)
        if (mFolderPopupWindow.isShowing) {
            mFolderPopupWindow.dismiss()
        } else {
            // 显示弹窗并定位到当前选中的相册
            mFolderPopupWindow.showAtLocation(binding.footerBar, Gravity.NO_GRAVITY, 0, 0)
            // Scrolls to one entry before the selected folder unless it is the first: a selected
            // index of 3 gives setSelection(2), and 0 stays 0.
            var index: Int = imageFolderAdapter.selectIndex
            if (index != 0) index -= 1
            mFolderPopupWindow.setSelection(index)
        }
    }

    /**
     * 跳转至图片裁剪页面
     */
    private fun startCropPhoto() {
        // No extras are attached; the result is handled by the REQUEST_CODE_CROP branch of
        // onActivityResult, which closes this screen.
        startActivityForResult(
                Intent(
                        this,
                        ImageCropActivity::class.java
                ), ImagePicker.REQUEST_CODE_CROP
        )
    }
}
