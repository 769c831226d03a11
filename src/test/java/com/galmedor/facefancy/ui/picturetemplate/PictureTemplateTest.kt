/*
 * Covers the picture-template flow from the home list to the save page, with native graphics so
 * that bitmaps carry real pixels. The gallery pages through templates loaded from the server, and
 * picking a face swaps it into the template or into a photo the user picked. The save page toggles
 * the effect, saves once and warns before leaving unsaved. Expected lists come straight from
 * TemplateViewModel calls, so assertions compare the screen with the server's own pages. Pickers
 * and next screens are never run: their intents are read from the activity's shadow, and their
 * results are fed back with receiveResult.
 */
package com.galmedor.facefancy.ui.picturetemplate

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.config.AppConfig
import app.picture.gallery.PictureGalleryAdapter
import app.util.ClickUtil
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

    /** The fast-click guard's last tap lives on in a static while each test's clock starts anew. */
    @Before
    fun forgetLastTap() = ClickUtil::class.java.getDeclaredField("lastClickTime").run { isAccessible = true; setLong(null, 0L) }

    /**
     * Blocks on the view model for the given id and page, with "1" passed as the third argument
     * everywhere; a null list fails at the !!.
     */
    private fun pictureTemplates(tid: String, page: Int = 1) = runBlocking { TemplateViewModel().getTemplateList(tid, page, "1") }.list!!

    /**
     * The adapter list holds only the pages loaded so far, so its size grows as the gallery loads
     * more.
     */
    private fun titles(gallery: PictureTemplateGalleryActivity) =
        (gallery.binding.viewPager2.adapter as PictureGalleryAdapter).list.map { it.data.title }

    private fun openGallery(template: FaceFancyTemplate) = Robolectric.buildActivity(PictureTemplateGalleryActivity::class.java,
        Intent(app, PictureTemplateGalleryActivity::class.java).putExtra(PictureTemplateGalleryActivity.EXTRA_PICTURE_TEMPLATE, template)).setup().get()

    @Test
    fun homeTapOpensTheGalleryOfEveryCategorysPictureTemplatesPageByPage() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The first child fragment of the home page is taken to be its template list.
        val list = (home.supportFragmentManager.fragments.first { it is HomePageFragment } as HomePageFragment)
            .childFragmentManager.fragments.first() as TemplateListFragment
        waitUntil { list.binding.picRecyclerView.adapter!!.itemCount > 0 }
        list.binding.picRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val gallery = Robolectric.buildActivity(PictureTemplateGalleryActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The value counted in told[0] is checked against the full expected size at the end.
        val told = toldRows(gallery.binding.viewPager2.adapter!!)
        // Pages 1 and 2 of id 1 together make the whole expected list; the gallery first shows the
        // first ten of them.
        val all = pictureTemplates("1") + pictureTemplates("1", 2)
        waitUntil { titles(gallery).size > 1 }
        assertEquals(all.take(10).map { it.title }, titles(gallery))
        assertEquals(all[0].title, gallery.binding.tvTitle.text)

        // Index 9 is the tenth and last loaded item, and moving to it makes the gallery load the
        // next page, after which it holds every title.
        gallery.binding.viewPager2.currentItem = 9
        waitUntil { titles(gallery).size > 10 }
        assertEquals(all.map { it.title }, titles(gallery))
        assertEquals(all.size, told[0])
    }

    /** A tap after the fast-click interval. */
    private fun tap(view: View) {
        // Moving the main looper on by one second keeps each click clear of the fast-click
        // interval; the idle afterwards runs the work the click posted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        view.performClick()
        idle()
    }

    /**
     * Tapping upload-face while signed out opens the login dialog, whose guest button signs in;
     * the wait ends once PandaUser holds a token.
     */
    private fun signedInGallery(template: FaceFancyTemplate) = openGallery(template).also { gallery ->
        tap(gallery.binding.clUploadFacePhoto)
        (gallery.supportFragmentManager.findFragmentByTag("FirebaseLoginDialog") as FirebaseLoginDialog).binding.btnAnonymousLogin.performClick()
        waitUntil { PandaUser.getInstance().userToken.isNotEmpty() }
    }

    /** Taps the button and answers the picker it opens with a photo of one colour. */
    private fun pick(gallery: PictureTemplateGalleryActivity, button: View, color: Int, size: Int) {
        tap(button)
        // The started activities are cleared after reading the picker, so swappedPage's later peek
        // sees only the save page.
        val picker = shadowOf(gallery).nextStartedActivityForResult.also { shadowOf(gallery).clearNextStartedActivities() }
        val photo = File(app.cacheDir, "$color.jpg").apply {
            // A size by size bitmap of one colour is written as a JPEG at quality 90, in a file
            // named after the colour.
            outputStream().use { Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // The answer has the picker's shape: RESULT_CODE_ITEMS with an ImageItem list holding the
        // photo's path.
        val picked = Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, arrayListOf(ImageItem().apply { path = photo.path }))
        shadowOf(gallery).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS, picked)
    }

    private fun swappedPage(gallery: PictureTemplateGalleryActivity): Pair<String, Bitmap> {
        // Waits until the save page has been started, then returns its origin URL and the decoded
        // effect file.
        waitUntil { shadowOf(gallery).peekNextStartedActivity() != null }
        val save = shadowOf(gallery).nextStartedActivity
        return save.getStringExtra(PictureSaveActivity.INTENT_EXTRA_ORIGIN_PHOTO_URL)!! to
            BitmapFactory.decodeFile(save.getStringExtra(PictureSaveActivity.INTENT_EXTRA_EFFECT_PHOTO_PATH))
    }

    /**
     * JPEG leaves the colour inexact, so red here means red above 200 with green and blue below
     * 60.
     */
    private fun isRed(pixel: Int) = Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60

    @Test
    fun pickingAFaceSwapsItIntoTheTemplateAndOpensTheSavePage() {
        val template = pictureTemplates("2")[1]
        val gallery = signedInGallery(template)
        pick(gallery, gallery.binding.clUploadFacePhoto, Color.RED, 64)
        val (origin, effect) = swappedPage(gallery)
        // The effect keeps the template image's width, and its centre is red from the face photo.
        assertEquals(template.img, origin)
        assertEquals(template.img_width.toInt(), effect.width)
        assertTrue(isRed(effect.getPixel(effect.width / 2, effect.height / 2)))
    }

    @Test
    fun aPhotoOfYourOwnReplacesTheTemplateInTheSwap() {
        val template = pictureTemplates("2")[1]
        val gallery = signedInGallery(template)
        // A 100-pixel blue photo chosen through the own-template button must show the
        // replace-success toast.
        pick(gallery, gallery.binding.clUserLocalTemplate, Color.BLUE, 100)
        assertEquals(gallery.getString(R.string.replace_photo_success), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_tv).text)
        pick(gallery, gallery.binding.clUploadFacePhoto, Color.RED, 64)
        val (origin, effect) = swappedPage(gallery)
        // The origin is now a URL under the server's media URL rather than the template image. The
        // effect is 100 pixels wide like the blue photo, its centre is red from the face, and a
        // corner stays blue from the photo.
        assertTrue(origin.startsWith(server.mediaUrl()))
        assertEquals(100, effect.width)
        assertTrue(isRed(effect.getPixel(50, 50)) && Color.blue(effect.getPixel(2, 2)) > 200)
    }

    private fun savePageIntent(): Intent {
        // The effect is a 30 by 40 blue PNG and the origin is the first template of id 2, so saved
        // pixels can be checked for blue.
        val effect = File(app.cacheDir, "effect.png").apply {
            outputStream().use { Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        return Intent(app, PictureSaveActivity::class.java)
            .putExtra(PictureSaveActivity.INTENT_EXTRA_ORIGIN_PHOTO_URL, pictureTemplates("2")[0].img)
            .putExtra(PictureSaveActivity.INTENT_EXTRA_EFFECT_PHOTO_PATH, effect.path)
    }

    private fun openSavePage() = Robolectric.buildActivity(PictureSaveActivity::class.java, savePageIntent()).setup().get().also { save ->
        waitUntil { save.binding.ivPicture.drawable != null }
    }

    @Test
    fun tapsBeforeThePicturesLoadDoNothing() {
        // Only create runs, so the clear, save and back clicks, and the dialog's save, land before
        // the pictures load. None of them may show a toast, and once the page resumes,
        // clear-effect must still be visible.
        val page = Robolectric.buildActivity(PictureSaveActivity::class.java, savePageIntent()).create()
        val save = page.get()
        save.binding.tvClearEffect.performClick()
        save.binding.tvSaveToAlbum.performClick()
        save.binding.ivBack.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSave).performClick()
        page.start().resume().visible()
        waitUntil { save.binding.ivPicture.drawable != null }
        assertEquals(View.VISIBLE, save.binding.tvClearEffect.visibility)
        assertEquals(null, ShadowToast.getLatestToast())
    }

    @Test
    fun saveShowsTheOriginalOnRequestAndWritesTheShownPictureToTheAlbumOnce() {
        // The save directory is emptied so that the single file written by the save can be
        // counted.
        File(AppConfig.savePath).apply { deleteRecursively(); mkdirs() }
        val save = openSavePage()
        // Clear-effect switches to the recovery button, and recovery switches back.
        save.binding.tvClearEffect.performClick()
        assertEquals(View.VISIBLE, save.binding.tvRecovery.visibility)
        save.binding.tvRecovery.performClick()
        assertEquals(View.VISIBLE, save.binding.tvClearEffect.visibility)

        save.binding.tvSaveToAlbum.performClick()
        waitUntil { ShadowToast.getLatestToast() != null }
        val saved = File(AppConfig.savePath).listFiles()!!
        assertEquals(1, saved.size)
        // Pixel 15,20 is the centre of the 30 by 40 effect and must be blue, meaning the picture
        // was saved with the effect on.
        val pixel = BitmapFactory.decodeFile(saved[0].path).getPixel(15, 20)
        assertTrue(Color.blue(pixel) > 240 && Color.red(pixel) < 20)
        // After a save, back finishes at once without the warning.
        save.binding.ivBack.performClick()
        assertTrue(save.isFinishing)
    }

    @Test
    fun leavingUnsavedShowsTheWarningFirst() {
        val save = openSavePage()
        save.binding.ivBack.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Unsaved, back shows the picture_not_save_tip dialog and keeps the page open; its
        // tvHaveSave button finishes it.
        assertEquals(save.getString(R.string.picture_not_save_tip), dialog.findViewById<TextView>(R.id.tvTip).text)
        assertFalse(save.isFinishing)
        dialog.findViewById<View>(R.id.tvHaveSave).performClick()
        assertTrue(save.isFinishing)
    }
}
