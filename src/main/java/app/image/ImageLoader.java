/*
 * Static helpers that each start a Glide request from the given context, load one model (a
 * resource id or a URL string) and bind the result to an ImageView. Some also set placeholder and
 * error drawables, and two can append a fixed JPEG query suffix to the URL first. No state is kept
 * between calls.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import app.image.glide.GlideUtils;

public class ImageLoader {
    public static void loadResource(Context context, int id, ImageView view) {
        GlideUtils.withContext(context).load(id).into(view);
    }

    public static void loadUrlWithPlaceholders(Context context, String url, @DrawableRes int placeholder, @DrawableRes int error, ImageView view) {
        GlideUtils.withContext(context).load(url).placeholder(placeholder).error(error).into(view);
    }

    public static void loadUrl(Context context, String url, ImageView view) {
        GlideUtils.withContext(context).load(url).into(view);
    }

    public static void loadUrlMaybeJpeg(Context context, String urlReal, ImageView view, boolean isJpeg) {
        String url = urlReal;
        if (isJpeg) {
            // The suffix is appended as-is with a leading '?', so it forms the query string only
            // when urlReal has none of its own; with isJpeg false the URL passes through
            // unchanged.
            url = url + "?x-oss-process=image/format,jpg/quality,q_90";
        }
        GlideUtils.withContext(context).load(url).into(view);
    }

    public static void loadUrlMaybeJpegWithPlaceholders(Context context, String urlReal, ImageView view, boolean isJpeg, @DrawableRes int placeholder, @DrawableRes int error) {
        String url = urlReal;
        if (isJpeg) {
            url = url + "?x-oss-process=image/format,jpg/quality,q_90";
        }
        GlideUtils.withContext(context).load(url).placeholder(placeholder).error(error).into(view);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        GlideUtils.withContext(context).load(url).into(view);
    }
}
