/*
 * Shrinks photos for upload or caching, either by decoding with a sample size, by scaling to a
 * longest-side limit, or by lowering JPEG quality, and also sets HTTPS defaults. loadScaledBitmap
 * chains the steps: it reads only the bounds, decodes subsampled, turns the result upright with
 * readExifRotation and rotateBitmap, then passes it to compressBitmapToSize. compressFileToCache
 * and scaleImageFile write their results as timestamp-named JPEG files in the app cache directory
 * and hand back the new path, falling back to the source path when no work is needed or writing
 * fails. compressToBytes returns bytes instead of a file. initDefaultSslContext and
 * hostnameVerifier set up TLS with the platform's default trust store and host check.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import app.util.BitmapUtils;

import com.galmedor.facefancy.MyApp;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class ImageUtils {
  public static final String logTag = "ImgCutAPI";
  /**
   * Longest-side limit in pixels for compressToBytes; images at or under it are returned byte for
   * byte.
   */
  public static final int maxUploadSize = 1500;

    /**
     * @Description 压缩图片，先压缩再写入缓存
     * @param filePath 源文件路径
     * @param maxSize  文件大小阈值（KB），小于该值不压缩
     * @return 压缩后的新图片路径（原图大小小于maxSize，没有经过压缩的话返回原图路径）
     */
    public static String compressFileToCache(String filePath, int maxSize) {
        File file = new File(filePath);
        // Size in whole kilobytes, rounded down; a 900 KB file with maxSize 1024 is returned
        // untouched, and a missing file has length 0, so its path comes back too.
        long s = file.length() / 1024;
        if (s < maxSize) return filePath;
        // Decoding here subsamples, uprights and quality-compresses the image; the cached copy is
        // then written at quality 100 from that bitmap.
        Bitmap compressBitmap = loadScaledBitmap(filePath);
        File outFile = new File(MyApp.Companion.getContext().getCacheDir(), System.currentTimeMillis() + ".jpg");
        //写入缓存
        try(ByteArrayOutputStream bos = new ByteArrayOutputStream();
            FileOutputStream fos = new FileOutputStream(outFile);
            BufferedOutputStream bfos = new BufferedOutputStream(fos)) {
            //实现了质量压缩返回给baos
            compressBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            //将压缩后的数据加载到bfos中
            bfos.write(bos.toByteArray());
            //这句的意思就是将bfos中的数据保存到fos中，即图片将以流的形式保存在文件中
            bfos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // Writing failed, so the original, which is still whole, is used.
            return filePath;
        }
        // The caller uses this cache path in place of filePath.
        return outFile.getAbsolutePath();
    }

    /**
     *
     * @param image 原图
     * @return 返回压缩后的图片
     * @Description 质量压缩
     */
    public static Bitmap compressBitmapToSize(Bitmap image,int decompressLimit) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality starts at 100 and drops by 10 per pass until the output is at most
        // decompressLimit KB.
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 质量压缩方法
        int t = baos.toByteArray().length / 1024;
        while (t > decompressLimit) { // 循环判断压缩后图片是否大于decompressLimit,大于继续压缩
            quality = quality - 10;// 每次减少10
            // Quality 0 is never tried: after the pass at 10 the next step reaches 0 and exits, so
            // baos still holds the quality-10 output even if that is over the limit.
            if (quality <= 0) break;
            baos.reset();// 重置
            //压缩到baos里面
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            t = baos.toByteArray().length / 1024;
            Log.i("compressImage", "option: " + quality);
            Log.i("compressImage", "compressImagSize: " + t);
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        // The chosen JPEG bytes are decoded back into a new bitmap; the input image is left as it
        // was.
        return BitmapFactory.decodeStream(bais, null, null);
    }

    /**
     * 缩放文件，写入缓存
     *
     * @param srcPath 源路径
     * @param maxSize 最大拉伸至尺寸(by side)
     * @return 缩放后图片路径
     */
    public static String scaleImageFile(String srcPath, int maxSize) {
        String result = srcPath;
        File file = new File(srcPath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//保证返回的bitmap为null
        // Only outWidth and outHeight are filled here; pixels are decoded later, and only when
        // scaling is needed.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        //拿到原图的宽度、高度
        int originWidth = options.outWidth, originHeight = options.outHeight;
        //以较长边为准，计算要缩放的比例
        int maxLength = Math.max(originWidth, originHeight);
        //原图最长边小于上传要求，不需处理
        if (maxLength <= maxSize) return result;
        //计算要缩小的比例
        float scale = maxSize / (float) maxLength;
        // Full decode of the source at its original size, which the matrix then shrinks.
        bitmap = BitmapFactory.decodeFile(file.getPath());
        Matrix matrix = new Matrix();
        // Each factor is rebuilt from the truncated target size so the result has whole-pixel
        // sides: 4000x3000 with maxSize 1500 gives scale 0.375, targets 1500 and 1125, and the
        // same factors back.
        float scaleWidth = ((int) (originWidth * scale)) / (float) originWidth,//计算缩小比例
                scaleHeight = ((int) (originHeight * scale)) / (float) originHeight;
        matrix.postScale(scaleWidth, scaleHeight);
        //缩放后图片
        Bitmap scaleImage = Bitmap.createBitmap(bitmap, 0, 0, originWidth, originHeight, matrix, true);
        // The full-size source is no longer needed once scaleImage exists, so its pixel memory is
        // released.
        if (!bitmap.isRecycled()) {
            // 回收
            bitmap.recycle();
            System.gc();
        }
        //写入缓存
        File outFile = new File(MyApp.Companion.getContext().getCacheDir(), System.currentTimeMillis() + ".jpg");
        try(ByteArrayOutputStream bos = new ByteArrayOutputStream();
            FileOutputStream fos = new FileOutputStream(outFile);
            BufferedOutputStream bfos = new BufferedOutputStream(fos)) {
            //实现了质量压缩返回给baos
            scaleImage.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            //将压缩后的数据加载到bfos中
            bfos.write(bos.toByteArray());
            //这句的意思就是将bfos中的数据保存到fos中，即图片将以流的形式保存在文件中
            bfos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // Writing failed, so the original, which is still whole, is used.
            return result;
        }
        //返回储存的新图片路径
        return outFile.getAbsolutePath();
    }


    /**
     * 读取照片旋转角度
     *
     * @param path 照片路径
     * @return 角度
     */
    public static int readExifRotation(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // A missing orientation tag counts as normal.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int rotationInDegrees = 0;
            // Only the three pure rotations map to degrees; flipped, transposed and other values
            // stay 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationInDegrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationInDegrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationInDegrees = 270;
                    break;
            }
            return rotationInDegrees;
        } catch (IOException e) {
            // An unreadable file also yields 0, so the image is used as stored.
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * 解析并压缩照片为byte[]
     * @param imgFile 照片文件
     * @return byte[]
     */
    public static byte[] compressToBytes(File imgFile) throws IOException {
        byte[] data = null;
        ByteArrayOutputStream baos = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;//保证返回的bitmap为null
            // Bounds-only decode to get the size without loading pixels.
            BitmapFactory.decodeFile(imgFile.getPath(), options);
            //拿到原图的宽度、高度
            int originWidth = options.outWidth, originHeight = options.outHeight;
            //原图最长边小于上传要求，不需处理
            int maxLength = Math.max(originWidth, originHeight);
            // Small images are returned as the raw file bytes, keeping their original encoding and
            // everything else in the file.
            if (maxLength <= maxUploadSize) {
                //读取文件
                FileInputStream in = new FileInputStream(imgFile);
                data = new byte[(int) imgFile.length()];
                in.read(data);
                in.close();
            } else {
                //计算要缩小的比例
                float scale = maxUploadSize / (float) maxLength;
                // Example: 3000x2000 gives scale 0.5, so the bitmap is resized to 1500x1000 before
                // JPEG encoding at quality 95.
                Bitmap originBitmap = BitmapFactory.decodeFile(imgFile.getPath()),//原图
                    compressBitmap = BitmapUtils.scaleBitmap(originBitmap,
                        (int) (scale * originWidth), (int) (scale * originHeight));
                //压缩到最大限值
                baos = new ByteArrayOutputStream();
                compressBitmap.compress(Bitmap.CompressFormat.JPEG, 95, baos);//质量压缩方法
                data = baos.toByteArray();
            }
            return data;
        }catch (Exception e){
            e.printStackTrace();
            // A failure reaches the caller as the declared IOException instead of null data.
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }finally {
            // baos is only created on the scaling branch, so it can still be null here.
            if (baos != null) {
                baos.close();
            }
        }
    }



    /**
     * 图片旋转
     *
     * @param bitmap  源
     * @param degrees 度
     * @return 新bitmap
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (degrees == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix m = new Matrix();
        // Rotation is about the centre, and createBitmap sizes the new bitmap to the rotated
        // bounds, so 90 or 270 swaps width and height.
        m.setRotate(degrees, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        Bitmap bmp2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        // The source is recycled, so callers must use only the returned bitmap afterwards; with 0
        // degrees or null the input comes back unrecycled.
        bitmap.recycle();
        return bmp2;
    }

    /**
     * 读取图片文件至内存中并缩小1/(scale^2) 图片尺寸大小
     *
     * @param path  图片文件路径
     * @return bitmap
     */
    //判断最大图片，并压缩到最大2M
    public static Bitmap loadScaledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//保证返回的bitmap为null
        BitmapFactory.decodeFile(path, options);
        //拿到原图的宽度、高度
        int originWidth = options.outWidth, originHeight = options.outHeight;
        // Example: 4000x3000 gives 4000/960 = 4; 3000x4000 gives 4000/1600 = 2; a square image or
        // one within the limits keeps 1.
        int inSampleSize = 1;
        //压缩原则:以宽和高中的最大值为准
        //图片宽大于高
        if (originWidth > originHeight && originWidth > 960) {
            //以宽为基准按比例
            inSampleSize = originWidth / 960;
        } else if (originWidth < originHeight && originHeight > 1600) {
            //以高为基准按比例
            inSampleSize = options.outHeight / 1600;
        }
        //就是压缩的像素个数
        if (inSampleSize <= 0)
            inSampleSize = 1;
        Log.i("BitmapUtil", "scaleImage: " + inSampleSize);
        options.inSampleSize = inSampleSize;
        // Second pass decodes real pixels using the sample size.
        options.inJustDecodeBounds =false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // The photo is turned upright before the quality pass, which then caps the JPEG at 2048
        // KB.
        bitmap = rotateBitmap(bitmap, readExifRotation(path));
        return compressBitmapToSize(bitmap, 2048);
    }




    // 使用系统默认规则校验hostname的验证器
    public static final HostnameVerifier hostnameVerifier =
            (hostname, session) -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    /**
     * 使用系统默认证书校验初始化默认SSLSocketFactory
     */
    public static void initDefaultSslContext() {
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            // Affects every later HttpsURLConnection in the process that does not set its own
            // factory.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            // On failure the previous default factory stays in place.
            e.printStackTrace();
        }

    }
}
