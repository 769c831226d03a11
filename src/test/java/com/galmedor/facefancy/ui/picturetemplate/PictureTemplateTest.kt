package com.galmedor.facefancy.ui.picturetemplate

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.config2.AppConfig
import app.picture.gallery.PictureGalleryAdapter
import com.caltanex.pandasdk.core.user.PandaUser
import com.galmedor.facefancy.AppTestBase
import com.galmedor.facefancy.R
import com.galmedor.facefancy.dialog.FirebaseLoginDialog
import com.galmedor.facefancy.net.bean.FaceFancyTemplate
import com.galmedor.facefancy.ui.HomeActivity
import com.galmedor.facefancy.ui.homepage.fragment.HomePageFragment
import com.galmedor.facefancy.ui.homepage.fragment.TemplateListFragment
import com.galmedor.facefancy.viewmodel.TemplateViewModel
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureTemplateTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun grantStorage() = shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun pictureTemplates(tid: String, page: Int = 1) = runBlocking { TemplateViewModel().getTemplateList(tid, page, "1") }.list!!

    private fun titles(gallery: PictureTemplateGalleryActivity) =
        (gallery.binding.viewPager2.adapter as PictureGalleryAdapter).list.map { it.data.title }

    private fun openGallery(template: FaceFancyTemplate) = Robolectric.buildActivity(PictureTemplateGalleryActivity::class.java,
        Intent(app, PictureTemplateGalleryActivity::class.java).putExtra(PictureTemplateGalleryActivity.EXTRA_PICTURE_TEMPLATE, template)).setup().get()

    @Test
    fun homeTapOpensTheGalleryOfEveryCategorysPictureTemplatesPageByPage() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = (home.supportFragmentManager.fragments.first { it is HomePageFragment } as HomePageFragment)
            .childFragmentManager.fragments.first() as TemplateListFragment
        waitUntil { list.binding.picRecyclerView.adapter!!.itemCount > 0 }
        list.binding.picRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val gallery = Robolectric.buildActivity(PictureTemplateGalleryActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val all = pictureTemplates("1") + pictureTemplates("1", 2)
        waitUntil { titles(gallery).size > 1 }
        assertEquals(all.take(10).map { it.title }, titles(gallery))
        assertEquals(all[0].title, gallery.binding.tvTitle.text)

        gallery.binding.viewPager2.currentItem = 9
        waitUntil { titles(gallery).size > 10 }
        assertEquals(all.map { it.title }, titles(gallery))
    }

    /** A tap after the fast-click interval; the host's clock starts near 0. */
    private fun tapUploadFace(gallery: PictureTemplateGalleryActivity) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        gallery.binding.clUploadFacePhoto.performClick()
        idle()
    }

    @Test
    fun pickingAFaceSwapsItIntoTheTemplateAndOpensTheSavePage() {
        val template = pictureTemplates("2")[1]
        val gallery = openGallery(template)
        tapUploadFace(gallery)
        (gallery.supportFragmentManager.findFragmentByTag("FirebaseLoginDialog") as FirebaseLoginDialog).binding.btnAnonymousLogin.performClick()
        waitUntil { PandaUser.getInstance().userToken.isNotEmpty() }
        tapUploadFace(gallery)
        val picker = shadowOf(gallery).nextStartedActivityForResult.also { shadowOf(gallery).clearNextStartedActivities() }
        val face = File(app.cacheDir, "face.jpg").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val picked = Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, arrayListOf(ImageItem().apply { path = face.path }))
        shadowOf(gallery).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS, picked)
        waitUntil { shadowOf(gallery).peekNextStartedActivity() != null }

        val save = shadowOf(gallery).nextStartedActivity
        assertEquals(template.img, save.getStringExtra(PictureSaveActivity.INTENT_EXTRA_ORIGIN_PHOTO_URL))
        val effect = BitmapFactory.decodeFile(save.getStringExtra(PictureSaveActivity.INTENT_EXTRA_EFFECT_PHOTO_PATH))
        assertEquals(template.img_width.toInt(), effect.width)
        val center = effect.getPixel(effect.width / 2, effect.height / 2)
        assertTrue(Color.red(center) > 200 && Color.green(center) < 60)
    }

    private fun openSavePage(): PictureSaveActivity {
        val effect = File(app.cacheDir, "effect.png").apply {
            outputStream().use { Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val intent = Intent(app, PictureSaveActivity::class.java)
            .putExtra(PictureSaveActivity.INTENT_EXTRA_ORIGIN_PHOTO_URL, pictureTemplates("2")[0].img)
            .putExtra(PictureSaveActivity.INTENT_EXTRA_EFFECT_PHOTO_PATH, effect.path)
        return Robolectric.buildActivity(PictureSaveActivity::class.java, intent).setup().get().also { save ->
            waitUntil { save.binding.ivPicture.drawable != null }
        }
    }

    @Test
    fun saveShowsTheOriginalOnRequestAndWritesTheShownPictureToTheAlbumOnce() {
        File(AppConfig.savePath).apply { deleteRecursively(); mkdirs() }
        val save = openSavePage()
        save.binding.tvClearEffect.performClick()
        assertEquals(View.VISIBLE, save.binding.tvRecovery.visibility)
        save.binding.tvRecovery.performClick()
        assertEquals(View.VISIBLE, save.binding.tvClearEffect.visibility)

        save.binding.tvSaveToAlbum.performClick()
        waitUntil { ShadowToast.getLatestToast() != null }
        val saved = File(AppConfig.savePath).listFiles()!!
        assertEquals(1, saved.size)
        val pixel = BitmapFactory.decodeFile(saved[0].path).getPixel(15, 20)
        assertTrue(Color.blue(pixel) > 240 && Color.red(pixel) < 20)
        save.binding.ivBack.performClick()
        assertTrue(save.isFinishing)
    }

    @Test
    fun leavingUnsavedShowsTheWarningFirst() {
        val save = openSavePage()
        save.binding.ivBack.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(save.getString(R.string.picture_not_save_tip), dialog.findViewById<TextView>(R.id.tvTip).text)
        assertFalse(save.isFinishing)
        dialog.findViewById<View>(R.id.tvHaveSave).performClick()
        assertTrue(save.isFinishing)
    }
}
