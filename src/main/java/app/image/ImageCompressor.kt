/*
 * Produces smaller JPEG copies of image files in the app cache directory and copies EXIF tags
 * between two files. compressToSize returns the input path when the file is already under the
 * limit; otherwise decodeSampled subsamples on decode and passes the bitmap to
 * ImageUtils.compressBitmapToSize. compressToBounds instead scales the full image with a matrix so
 * that it fits a width by height box. Both encode at quality 100 into a file named by the current
 * milliseconds and return its absolute path.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.text.TextUtils
import android.util.Log
import com.galmedor.facefancy.MyApp
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Field
import kotlin.math.min

/**
 * 图片压缩与属性拷贝工具。
 */
object ImageCompressor {

    const val TAG = "MyImgCutUtil"

    /**
     * A first pass reads only the bounds; the sample size is the integer part of the long side
     * over 960 for landscape or 1600 for portrait, so 4000x3000 gives 4000/960 = 4.16, which
     * becomes 4, while square images stay at 1.
     */
    private fun decodeSampled(path: String, maxKb: Int): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        val width = options.outWidth
        val height = options.outHeight
        var sampleSize = 1
        if (width > height && width > 960) {
            sampleSize = (width / 960f).toInt()
        } else if (width < height && height > 1600) {
            sampleSize = (options.outHeight / 1600f).toInt()
        }
        options.inSampleSize = if (sampleSize > 0) sampleSize else 1
        // Turning bounds-only mode off makes the second decode load real pixels at the chosen
        // sample size.
        options.inJustDecodeBounds = false
        return ImageUtils.compressBitmapToSize(BitmapFactory.decodeFile(path, options), maxKb)
    }

    fun compressToSize(filePath: String, sizeKb: Int): String {
        val file = File(filePath)
        // Integer division: a 1500-byte file is 1 KB, so with sizeKb 2 it is returned untouched,
        // while a file of exactly sizeKb whole KB is processed.
        if (file.length() / 1024 < sizeKb) {
            return filePath
        }
        var bitmap = decodeSampled(filePath, sizeKb)
        val outputFile = File(MyApp.getContext().cacheDir, "${System.currentTimeMillis()}.jpg")
        // The JPEG is encoded fully into memory before being written; each use block closes its
        // stream, innermost first.
        ByteArrayOutputStream().use { byteArrayOutputStream ->
            FileOutputStream(outputFile).use { fileOutputStream ->
                BufferedOutputStream(fileOutputStream).use { bufferedOutputStream ->
                    bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                    bufferedOutputStream.write(byteArrayOutputStream.toByteArray())
                    bufferedOutputStream.flush()
                }
            }
        }
        return outputFile.absolutePath
    }

    fun compressToBounds(filePath: String, width: Int, height: Int): String {
        val file = File(filePath)
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, options)
        val imgWidth = options.outWidth
        val imgHeight = options.outHeight
        // Only images larger than the box on at least one side are scaled.
        if (imgWidth <= width && imgHeight <= height) {
            return filePath
        }

        val sx = width / imgWidth.toFloat()
        val sy = height / imgHeight.toFloat()
        // The smaller factor keeps the aspect ratio: 4000x3000 into 1080x1920 gives sx 0.27 and sy
        // 0.64, so scale 0.27 yields about 1080x810.
        val scale = min(sx, sy)

        val matrix = Matrix().apply { postScale(scale, scale) }
        val originalBitmap = BitmapFactory.decodeFile(file.path)
        // The whole source is the crop area, and filtering smooths the downscaled pixels.
        val bitmap = Bitmap.createBitmap(originalBitmap, 0, 0, imgWidth, imgHeight, matrix, true)
        Log.d(TAG, "压缩后宽：${bitmap.width},压缩后高：${bitmap.height}")

        // The full-size bitmap is released once the scaled copy exists, to free its memory before
        // encoding.
        if (!originalBitmap.isRecycled) {
            originalBitmap.recycle()
            System.gc()
        }
        val outputFile = File(MyApp.getContext().cacheDir, "${System.currentTimeMillis()}.jpg")
        ByteArrayOutputStream().use { byteArrayOutputStream ->
            FileOutputStream(outputFile).use { fileOutputStream ->
                BufferedOutputStream(fileOutputStream).use { bufferedOutputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                    bufferedOutputStream.write(byteArrayOutputStream.toByteArray())
                    bufferedOutputStream.flush()
                }
            }
        }
        return outputFile.absolutePath
    }

    /**
     * 拷贝 EXIF 信息（ExifInterface 中以 TAG 开头的字段）。
     */
    fun copyExifAttributes(oldFilePath: String, newFilePath: String) {
        // Any failure is only printed, so the target file may end up with no copied tags.
        try {
            val oldExif = ExifInterface(oldFilePath)
            val newExif = ExifInterface(newFilePath)
            // Public fields whose names start with TAG are read by reflection, and each one's
            // static value is used as the attribute name.
            val attributes: Array<Field> = ExifInterface::class.java.fields
            for (attribute in attributes) {
                val fieldName = attribute.name
                if (!TextUtils.isEmpty(fieldName) && fieldName.startsWith("TAG")) {
                    val propertyName = attribute[ExifInterface::class.java].toString()
                    val value = oldExif.getAttribute(propertyName)
                    // Tags missing from the source are skipped, so the target keeps its own value
                    // for them.
                    value?.let { newExif.setAttribute(propertyName, value) }
                }
            }
            // The copied values reach newFilePath only when they are saved here.
            newExif.saveAttributes()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
