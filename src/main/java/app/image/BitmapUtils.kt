/*
 * Provides Android helpers for images and screens: suspending Glide loads that return a Bitmap, a
 * media-scanner call that yields a Uri, dp/px conversion, display size lookup, a Glide call that
 * fills an ImageView, bitmap saving, toasts and activity starts. The suspend helpers turn
 * callbacks into coroutines by resuming from whichever callback fires. saveBitmap does all the
 * writing, and the two directory variants only choose the parent folder they pass to it.
 */
package app.image

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.config.AppConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.io.BufferedOutputStream
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Resumes with the bitmap from onResourceReady; a failed load cancels the caller's coroutine, so it
 * ends there instead of staying suspended.
 */
suspend fun loadBitmap(host:Activity,path: String) = suspendCancellableCoroutine<Bitmap> { continuation ->
    Glide.with(host).asBitmap().load(path).into(
        object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                continuation.resume(resource)

            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                continuation.cancel()
            }
        }
    )
}

/**
 * Works like loadBitmap, but Glide.with(Fragment) ties the request to the fragment's lifecycle
 * instead of the activity's, and a failed load also cancels the caller.
 */
suspend fun loadBitmapForFragment(host:Fragment,path: String) = suspendCancellableCoroutine<Bitmap> { continuation ->
    Glide.with(host).asBitmap().load(path).into(
        object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                continuation.resume(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                continuation.cancel()
            }
        }
    )
}

/**
 * The callback's uri is null when scanning fails, so the result is nullable.
 */
suspend fun scanFileForUri(context: Context, file: File) =
    suspendCoroutine<Uri?> { continuation ->
        MediaScannerConnection.scanFile(
            context,
            arrayOf(file.path),
            null
        ) { _, uri ->
            continuation.resume(uri)
        }
    }
/**
 * Adds 0.5 before truncating, so the result rounds: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0,
 * which is 28 px.
 */
fun Context.dpToPx(dp:Int):Int{
    val density = resources.displayMetrics.density
    return (dp * density + 0.5F).toInt()
}
/**
 * Reads the default display's metrics from the window manager into a fresh DisplayMetrics instead
 * of using the context's resources; getDisplayWidth below does the same for the width.
 */
fun Context.getDisplayHeight():Int{
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(outMetrics)
    return outMetrics.heightPixels
}
fun Context.getDisplayWidth():Int{
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(outMetrics)
    return outMetrics.widthPixels
}
/**
 * Loads the rewritten URL, crossfades from the placeholder, and center-crops both ordinary results
 * and WebpDrawable results.
 */
fun loadImage(context:Context,imageView: ImageView,path:String?,placeholderId:Int){
    // A null path stays null; a path that already has a query gets the process parameter after "&".
    val realPath=path?.let { "$it${if ('?' in it) '&' else '?'}x-oss-process=image/quality,q_80/format,webp" }
    // One transformation instance serves both the general transform and the optional one for WebpDrawable.
    val bitmapTransformation=CenterCrop()
    Glide.with(context).load(realPath)
        .transition(DrawableTransitionOptions.withCrossFade())
        .placeholder(placeholderId)
        .transform(bitmapTransformation)
        .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(bitmapTransformation))
        .into(imageView)
}
fun Activity.showLongToast(msg:String){
    Toast.makeText(this,msg, Toast.LENGTH_LONG).show()
}
fun Context.showLongToastForContext(msg:String){
    Toast.makeText(this,msg, Toast.LENGTH_LONG).show()
}
/**
 * requireContext throws when the fragment is not attached, so call this only while it is attached.
 */
fun Fragment.showLongToastForFragment(msg:String){
    Toast.makeText(requireContext(),msg, Toast.LENGTH_LONG).show()
}
/**
 * Reverses dpToPx with the same rounding: 28 px at density 2.75 gives about 10.18 + 0.5, which
 * truncates to 10 dp.
 */
fun Context.pxToDp(px:Int):Int{
    val density = resources.displayMetrics.density
    return (px / density + 0.5F).toInt()
}
/**
 * Names the file after the current time in milliseconds plus an extension: WEBP gives webp, PNG
 * gives png, and every other format, JPEG included, gives jpg.
 */
fun Bitmap.saveBitmap(parent:String,bitmapFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG):String{
    val format=when(bitmapFormat){
        Bitmap.CompressFormat.WEBP->"webp"
        Bitmap.CompressFormat.PNG->"png"
        else->"jpg"
    }
    val target=File(parent,"${System.currentTimeMillis()}.$format")
    try {
        // Both use blocks close their streams even when compress throws; quality 100 is passed to
        // compress.
        target.outputStream().use {
            BufferedOutputStream(it).use {bos->
                this.compress(bitmapFormat,100,bos)
                bos.flush()
            }
        }
    }catch (e:Exception){
        // Any exception, such as a missing parent folder, is printed and swallowed, and the
        // absolute path is returned whether or not the write finished.
        e.printStackTrace()
    }
    return target.absolutePath
}
/**
 * saveBitmap does not create folders, so AppConfig.savePath must already exist.
 */
fun Bitmap.saveBitmapToDefaultDir(bitmapFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG):String{
    return saveBitmap(AppConfig.savePath,bitmapFormat)
}

fun Bitmap.saveBitmapToCacheDir(context:Context,bitmapFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG):String{
    return saveBitmap(context.cacheDir.path,bitmapFormat)
}
fun Activity.showShortToast(msg:String){
    Toast.makeText(this,msg, Toast.LENGTH_SHORT).show()
}
fun Context.showShortToastForContext(msg:String){
    Toast.makeText(this,msg, Toast.LENGTH_SHORT).show()
}
fun Fragment.showShortToastForFragment(msg:String){
    Toast.makeText(requireContext(),msg, Toast.LENGTH_SHORT).show()
}
fun Activity.startActivityTo(cls: Class<*>){
    startActivity(Intent(this,cls))
}
/**
 * When the fragment has no activity, the safe call skips the start.
 */
fun Fragment.startFragmentActivityTo(cls: Class<*>){
  activity?.startActivity(Intent(activity,cls))
}
