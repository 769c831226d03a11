/*
 * Stand-in for ImagePicker's ImageDataSource (com.lzy.imagepicker, not served): reads the device's
 * images from MediaStore, newest first, groups them by folder and hands the folders to the
 * listener on the main thread. Without the storage permission it asks for it instead, under the
 * request code that the grid screen answers by loading again.
 */
package com.lzy.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galmedor.facefancy.R;
import com.lzy.imagepicker.bean.ImageFolder;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImageDataSource {
    private static final int REQUEST_PERMISSION_STORAGE = 0x01;

    public interface OnImagesLoadedListener {
        void onImagesLoaded(List<ImageFolder> imageFolders);
    }

    /** @param path the one folder to load, or null for all of them */
    public ImageDataSource(Activity activity, String path, OnImagesLoadedListener listener) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
            return;
        }
        ContentResolver resolver = activity.getContentResolver();
        String recent = ImagePicker.getInstance().isEnableRecent() ? activity.getString(R.string.imagepicker_recent) : null;
        // Loads on a plain thread, unlike ImagePicker, which loads through the activity's
        // LoaderManager.
        new Thread(() -> {
            List<ImageFolder> folders = load(resolver, path, recent);
            activity.runOnUiThread(() -> listener.onImagesLoaded(folders));
        }).start();
    }

    /** A row whose file is gone (MediaStore can keep it a while) is left out. */
    private static List<ImageFolder> load(ContentResolver resolver, String path, String recentName) {
        Map<String, ImageFolder> folders = new LinkedHashMap<>();
        ImageFolder all = new ImageFolder();
        all.name = recentName;
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                path == null ? null : MediaStore.Images.Media.DATA + " like ?",
                path == null ? null : new String[]{path + "%"},
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try (cursor) {
                while (cursor.moveToNext()) {
                    File file = new File(cursor.getString(0));
                    if (!file.isFile()) continue;
                    ImageItem item = new ImageItem();
                    item.path = file.getAbsolutePath();
                    File parent = file.getParentFile();
                    ImageFolder folder = folders.get(parent.getAbsolutePath());
                    if (folder == null) {
                        folder = new ImageFolder();
                        folder.name = parent.getName();
                        folders.put(parent.getAbsolutePath(), folder);
                    }
                    folder.images.add(item);
                    all.images.add(item);
                }
            }
        }
        List<ImageFolder> list = new ArrayList<>();
        if (recentName != null && !all.images.isEmpty()) list.add(all);
        list.addAll(folders.values());
        return list;
    }
}
