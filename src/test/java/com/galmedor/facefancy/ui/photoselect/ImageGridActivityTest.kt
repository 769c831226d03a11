/*
 * Checks the image picker grid against images inserted into the MediaStore. The grid and its
 * folder popup group the images by folder, with Recent first, and choosing a folder and tapping an
 * image finishes with that image's path. A store with no images gives an empty grid, and the
 * camera cell returns the captured photo. setUp grants permissions and configures the shared
 * ImagePicker singleton before each test, and cameraPhotoIsReturned then switches its camera cell
 * on. startLoaded reads the private mImageFolders by reflection and waits until the load has set
 * it, so assertions run only after the folders exist.
 */
package com.galmedor.facefancy.ui.photoselect

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import android.widget.ListView
import com.galmedor.facefancy.AppTestBase
import com.galmedor.facefancy.R
import com.galmedor.facefancy.util.GlideImageLoader
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageFolder
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.view.FolderPopUpWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ImageGridActivityTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        ImagePicker.getInstance().apply {
            imageLoader = GlideImageLoader()
            isShowCamera = false
            isCrop = false
            isEnableRecent = true
        }
    }

    /** Adds images to the device as an app does, returning their paths: "folder/name". */
    private fun device(vararg images: String) = images.map { image ->
        val resolver = app.contentResolver
        // Everything after the last slash becomes DISPLAY_NAME and everything before it
        // RELATIVE_PATH, so "DCIM/Camera/a.jpg" is inserted as a.jpg under DCIM/Camera.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, image.substringAfterLast('/'))
            put(MediaStore.Images.Media.RELATIVE_PATH, image.substringBeforeLast('/'))
        })!!
        // One byte gives the row content; the DATA column read back is the path the picker later
        // reports.
        resolver.openOutputStream(uri)!!.use { it.write(1) }
        resolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
    }

    private fun startLoaded(): ImageGridActivity {
        val activity = Robolectric.buildActivity(ImageGridActivity::class.java).setup().get()
        val folders = ImageGridActivity::class.java.getDeclaredField("mImageFolders").apply { isAccessible = true }
        waitUntil { folders.get(activity) != null }
        return activity
    }

    private fun tap(activity: ImageGridActivity, position: Int) {
        // Idling first lets the grid lay out the holder at that position before the !! needs it.
        idle()
        activity.binding.rcyImages.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * The result extra is an ArrayList of ImageItem; data must be non-null.
     */
    private fun resultPaths(data: Intent?) =
        (data!!.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<*>).map { (it as ImageItem).path }

    @Test
    fun listsImagesByFolderAndReturnsTheChosenOne() {
        // Three images in two folders, two in DCIM/Camera and one in Pictures/Screenshots; the
        // grid starts out showing all three.
        val (a, shot, c) = device("DCIM/Camera/a.jpg", "Pictures/Screenshots/b.png", "DCIM/Camera/c.jpg")
        val activity = startLoaded()
        assertEquals(3, activity.binding.rcyImages.adapter!!.itemCount)

        activity.binding.llDir.performClick()
        val popup = ImageGridActivity::class.java.getDeclaredField("mFolderPopupWindow")
            .apply { isAccessible = true }.get(activity) as FolderPopUpWindow
        val list = popup.contentView.findViewById<ListView>(R.id.imagepicker_folder_list)!!
        val folders = (0 until list.adapter.count).map { list.adapter.getItem(it) as ImageFolder }
        assertEquals("Recent", folders[0].name)
        // Each folder takes the name of its last directory, and Recent holds every image.
        assertEquals(mapOf("Recent" to setOf(a, shot, c), "Camera" to setOf(a, c), "Screenshots" to setOf(shot)),
            folders.associate { f -> f.name to f.images.map { it.path }.toSet() })
        val screenshots = folders.indexOfFirst { it.name == "Screenshots" }

        // Clicking the Screenshots row renames the grid's title and closes the popup, so position
        // 0 is then the screenshot.
        list.performItemClick(list.adapter.getView(screenshots, null, list), screenshots, 0)
        assertEquals("Screenshots", activity.binding.tvDir.text.toString())
        assertTrue(!popup.isShowing)
        tap(activity, 0)
        assertEquals(ImagePicker.RESULT_CODE_ITEMS, shadowOf(activity).resultCode)
        assertEquals(listOf(shot), resultPaths(shadowOf(activity).resultIntent))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyDeviceShowsAnEmptyGrid() {
        // With no names, nothing is inserted and the store holds no images.
        device()
        val activity = startLoaded()
        idle()
        assertEquals(0, activity.binding.rcyImages.adapter!!.itemCount)
    }

    @Test
    fun cameraPhotoIsReturned() {
        // With the camera cell shown, position 0 opens the camera instead of a.jpg.
        ImagePicker.getInstance().isShowCamera = true
        device("DCIM/Camera/a.jpg")
        val activity = startLoaded()
        tap(activity, 0)
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The capture would write to takeImageFile, so the test writes one byte there itself and
        // answers RESULT_OK with no data; the result carries that file's absolute path.
        val photo = ImagePicker.getInstance().takeImageFile.apply { writeBytes(byteArrayOf(1)) }

        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        assertEquals(listOf(photo.absolutePath), resultPaths(shadowOf(activity).resultIntent))
    }
}
