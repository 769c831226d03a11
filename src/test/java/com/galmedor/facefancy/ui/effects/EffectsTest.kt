/*
 * Runs the photo effect screens against the test server, using generated photos as input. open
 * writes a two-colour PNG, starts the screen with its path and waits for the large picture.
 * runEffect signs in as a guest on the first tap, repeats the tap to run the effect, waits for the
 * next-step button and checks that the picture changed. answerSuccess swaps ApiClient's service
 * for a proxy that answers the named methods with an empty success and counts the calls. The
 * @After hook puts the real service back, so later tests use the real API again.
 */
package com.galmedor.facefancy.ui.effects

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.config.AppConfig
import app.net.api.ApiService
import app.network.ApiClient
import com.caltanex.pandasdk.base.BaseJson
import com.caltanex.pandasdk.base.JsonHeader
import com.caltanex.pandasdk.core.user.PandaUser
import com.galmedor.facefancy.AppTestBase
import com.galmedor.facefancy.R
import com.galmedor.facefancy.dialog.FirebaseLoginDialog
import com.galmedor.facefancy.manager.UserInfoManager
import com.galmedor.facefancy.net.bean.GetFaceEdit
import com.galmedor.facefancy.ui.HomeActivity
import com.galmedor.facefancy.ui.effects.activity.*
import com.galmedor.facefancy.ui.mine.activity.MineActivity
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

/**
 * Native graphics lets bitmaps keep real pixels, which the colour checks below depend on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EffectsTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun grant() {
        // Storage access is granted before each test, for the photo picker and for saving.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** A photo on the device: the colour with a top half in another. */
    private fun photo(name: String, color: Int, top: Int = Color.WHITE) = File(app.cacheDir, name).apply {
        // The photo is 64×64 in the main colour.
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        // Only rows 0–31 get the top colour, so any pixel with y at 32 or above, such as (32, 60),
        // shows the main colour.
        Canvas(bitmap).apply { clipRect(0, 0, 64, 32); drawColor(top) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    /**
     * Set on the first call to answerSuccess and used by restoreApi, so the real service is
     * restored even after a test fails.
     */
    private var realApi: ApiService? = null

    @After
    fun restoreApi() {
        realApi?.let { ApiClient.apiService = it }
    }

    /** The API answers these methods with success and the given content (none: neither a result nor a message); returns their call count. */
    private fun answerSuccess(vararg methods: String, content: Any? = null): () -> Int {
        val real = ApiClient.getApiService().also { realApi = it }
        var calls = 0
        // Each listed method returns a BaseJson with an empty header and the given content, and
        // adds one to the call count. Any other method is passed to the real service.
        ApiClient.apiService = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, m, args ->
            if (m.name in methods) BaseJson<Any>().apply { header = JsonHeader(); this.content = content; calls++ }
            else try { m.invoke(real, *args) } catch (e: InvocationTargetException) { throw e.targetException }
        } as ApiService
        // The count is read through a closure, so each call gives the current total, not the total
        // at the time of setup.
        return { calls }
    }

    /**
     * Null until the large picture holds a bitmap, which is what open waits for.
     */
    private fun shown(a: AppCompatActivity) = (a.findViewById<ImageView>(R.id.ivLargePic).drawable as? BitmapDrawable)?.bitmap
    /**
     * The toast text is read from a view inside the toast's own layout, so toasts without that
     * view give null.
     */
    private fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_tv)?.text?.toString()
    /**
     * Builds the reply the image picker gives, holding one item with the given path.
     */
    private fun pickResult(path: String) = Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, arrayListOf(ImageItem().apply { this.path = path }))

    private fun <A : AppCompatActivity> open(cls: Class<A>): A {
        // The photo is blue at the bottom and white at the top.
        val intent = Intent(app, cls).putExtra("INTENT_EXTRA_PHOTO_PATH", photo("photo.png", Color.rgb(90, 140, 200)))
        return Robolectric.buildActivity(cls, intent).setup().get().also { a -> waitUntil { shown(a) != null } }
    }

    /** Taps the style signed out: the login dialog opens; signs in as a guest there. */
    private fun tapSignedOutAndSignIn(a: AppCompatActivity, style: Int) {
        a.findViewById<View>(style).performClick()
        idle()
        // The dialog is found by this tag, so the cast fails if another fragment holds it.
        val dialog = a.supportFragmentManager.findFragmentByTag("FirebaseLoginDialog") as FirebaseLoginDialog
        dialog.binding.btnAnonymousLogin.performClick()
        waitUntil { UserInfoManager.isLogin() }
    }

    /** Runs the screen's effect: login, upload, the API; returns the shown result. */
    private fun <A : AppCompatActivity> runEffect(cls: Class<A>, style: Int, prepare: (A) -> Unit = {}): Pair<A, Bitmap> {
        // template keeps the first bitmap so it can be compared with the result later.
        val a = open(cls)
        val template = shown(a)!!
        // prepare runs before sign-in, so changes such as replacing the photo come before the
        // effect.
        prepare(a)
        tapSignedOutAndSignIn(a, style)
        // The first tap only opened the login dialog, so this second tap runs the effect.
        a.findViewById<View>(style).performClick()
        // The next-step button appears once a result is shown.
        waitUntil { a.findViewById<View>(R.id.ivNextStep).visibility == View.VISIBLE }
        val result = shown(a)!!
        // Compares pixels, so the effect must produce an actual change.
        assertFalse(template.sameAs(result))
        return a to result
    }

    @Test
    fun effectsPageListsTheServersPhotoEffectsAndOpensTheTappedOneWithThePickedPhoto() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Tab 2 opens the effects page.
        home.binding.llTabs.getChildAt(2).performClick()
        idle()
        val page = home.supportFragmentManager.fragments.first { it is EffectsFragment } as EffectsFragment
        val adapter = page.binding.rcyEffects.adapter as app.ui.effects.FunctionPositionAdapter
        waitUntil { adapter.itemCount > 0 }
        // Positions are listed in the server's order.
        assertEquals(listOf("Facial_Changes", "Picture_Animation", "Portrait_Cutout", "Photo_Restoration", "Age_Conversion", "Gender_Conversion"),
            adapter.data.map { it.effect.position_info })

        // Position 1 is Picture_Animation, which first asks for a photo.
        page.binding.rcyEffects.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val pick = shadowOf(home).nextStartedActivityForResult
        // The picked path comes back from the picker and is passed on to the effect screen.
        shadowOf(home).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS, pickResult("/sdcard/a.jpg"))
        val started = shadowOf(home).nextStartedActivity
        // Picture_Animation opens the comic screen with the picked photo.
        assertEquals(PhotoComicActivity::class.java.name, started.component!!.className)
        assertEquals("/sdcard/a.jpg", started.getStringExtra("INTENT_EXTRA_PHOTO_PATH"))

        page.binding.ivMine.performClick()
        // The mine icon opens the mine screen.
        assertEquals(MineActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun ageChangeShowsTheResultAndASecondTapUsesTheCache() {
        val (a, result) = runEffect(PhotoAgeChangeActivity::class.java, R.id.rlYouth)
        // Clearing the effect and tapping the same style again gives back the same bitmap object,
        // so the result is reused, not fetched again.
        a.binding.clCleanEffect.performClick()
        a.binding.rlYouth.performClick()
        idle()
        assertSame(result, shown(a))
    }

    @Test
    fun replacingThePhotoAfterConfirmDropsItsResults() {
        val (a, _) = runEffect(PhotoAgeChangeActivity::class.java, R.id.rlChildhood)
        // Tapping the large picture after a result starts the picker to replace the photo.
        a.binding.ivLargePic.performClick()
        idle()
        val pick = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS, pickResult(photo("other.png", Color.GREEN)))
        // The confirm dialog asks before the result is dropped.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        // Pixel (32, 60) is in the new photo's green bottom half, so a green value above 200 means
        // the new photo is shown.
        waitUntil { Color.green(shown(a)!!.getPixel(32, 60)) > 200 }
        assertEquals(View.GONE, a.binding.ivNextStep.visibility)
        // The style is deselected together with its result.
        assertFalse(a.binding.rlChildhood.isSelected)
    }

    @Test
    fun comic() { runEffect(PhotoComicActivity::class.java, R.id.rlSketch) }

    @Test
    fun portraitCutoutKeepsThePhotoWhenItsReplacementIsDismissed() {
        val (_, result) = runEffect(PhotoMatchFaceActivity::class.java, R.id.tvCutoutPhoto) { a ->
            a.findViewById<View>(R.id.ivLargePic).performClick()
            idle()
            val pick = shadowOf(a).nextStartedActivityForResult
            shadowOf(a).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS, pickResult(photo("other.png", Color.GREEN)))
            // Dismissing the confirm dialog with tvError keeps the first photo.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvError).performClick()
        }
        // The result's bottom keeps the first photo's blue, so the effect ran on the kept photo,
        // not on the green one.
        assertEquals(Color.rgb(90, 140, 200), result.getPixel(32, 60))
    }

    @Test
    fun photoFix() { runEffect(PhotoFixActivity::class.java, R.id.tvFixPhoto) }

    @Test
    fun faceSwapTakesTheFeatureFromTheSecondPhotoAndShowsTheResultLargeAfterASwitch() {
        val (a, _) = runEffect(PhotoFaceSwapActivity::class.java, R.id.rlEye) { a ->
            a.binding.clSmallPicContainer.performClick()
            idle()
            val pick = shadowOf(a).nextStartedActivityForResult
            // An all-red second photo, from which the feature is taken.
            shadowOf(a).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS, pickResult(photo("face.png", Color.RED, Color.RED)))
            waitUntil { a.binding.ivSmallPic.drawable != null }
            // The switch makes the result the large picture.
            a.binding.ivSwitch.performClick()
        }
        // The result is large, so a tap there replaces the template it was made from.
        a.binding.ivLargePic.performClick()
        idle()
        // A tap on the large picture opens the picker with the template request code.
        assertEquals(PhotoFaceSwapActivity.REQUEST_CODE_TEMPLATE, shadowOf(a).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun aFailedCallShowsTheErrorAndKeepsThePhoto() {
        val a = open(PhotoAgeChangeActivity::class.java)
        val template = shown(a)
        tapSignedOutAndSignIn(a, R.id.rl_old_age)
        // An expired token makes the effect call fail after sign-in has succeeded.
        PandaUser.getInstance().userToken = "expired"
        a.binding.rlOldAge.performClick()
        // The error appears as a "please login" toast.
        waitUntil { toastText() == "please login" }
        // Same object as before, so the photo was not replaced.
        assertSame(template, shown(a))
        assertEquals(View.GONE, a.binding.ivNextStep.visibility)
    }

    @Test
    fun aReplyWithNeitherResultNorMessageClosesTheLoadingDialog() {
        // With no content, the reply holds neither a result nor a message.
        val calls = answerSuccess("getEditFace", "getPortraitMatting")
        listOf(PhotoAgeChangeActivity::class.java to R.id.rlYouth, PhotoGenderChangeActivity::class.java to R.id.rlMale,
            PhotoMatchFaceActivity::class.java to R.id.tvCutoutPhoto).forEachIndexed { i, (cls, style) ->
            val a = open(cls)
            // Only the first screen needs a sign-in, because the login carries over to the other
            // screens.
            if (i == 0) tapSignedOutAndSignIn(a, style)
            a.findViewById<View>(style).performClick()
            // Each screen adds one call, so the i-th screen waits for i + 1 calls.
            waitUntil { calls() == i + 1 }
            // The loading dialog must be closed, even though the reply gave no result to show.
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
    }

    @Test
    fun aResultThatCannotBeDownloadedClosesTheLoadingDialog() {
        val a = open(PhotoAgeChangeActivity::class.java)
        // Sign-in happens before answerSuccess, so the login itself still uses the real API.
        tapSignedOutAndSignIn(a, R.id.rlYouth)
        // The reply names a media file the server does not have, so the download fails.
        val calls = answerSuccess("getEditFace", content = GetFaceEdit(1, server.mediaUrl() + "missing.png"))
        a.binding.rlYouth.performClick()
        waitUntil { calls() == 1 }
        // The dialog closes after the failed download, not as soon as the call returns.
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
    }

    @Test
    fun nextOpensTheDetailPageAndSaveWritesThePictureOnce() {
        val (a, _) = runEffect(PhotoGenderChangeActivity::class.java, R.id.rlMale)
        a.binding.ivNextStep.performClick()
        // The intent the result screen started is used to build the detail screen.
        val detail = Robolectric.buildActivity(PhotoEffectsDetailActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        waitUntil { shown(detail) != null }
        // The detail page lists the 6 effects.
        waitUntil { detail.binding.rcyEffects.adapter!!.itemCount == 6 }
        detail.binding.tvSave.performClick()
        idle()
        // Exactly one file is in the save folder after one tap on save.
        val saved = File(AppConfig.savePath).listFiles()!!.map { it.path }
        assertEquals(1, saved.size)
        waitUntil { toastText() != null }
        // Success is reported with the app's save toast.
        assertEquals(app.getString(R.string.save_to_album_success), toastText())
    }
}
