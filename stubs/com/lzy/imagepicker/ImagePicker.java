/*
 * Stand-in for the ImagePicker library (com.lzy.imagepicker), which no registry serves: the
 * picker's shared settings, the selected images and the loaded folders, taking a photo through
 * the camera app and the media scan of the new file.
 */
package com.lzy.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.lzy.imagepicker.bean.ImageFolder;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    public static final int REQUEST_CODE_TAKE = 1001;
    public static final int REQUEST_CODE_CROP = 1002;
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private boolean showCamera = true;
    private boolean multiMode = true;
    private boolean crop = true;
    private boolean saveRectangle = false;
    private boolean cropCircle = false;
    private boolean enableRecent = true;
    private int selectLimit = 9;
    private int focusWidth = 800;
    private int focusHeight = 800;
    private int outPutX = 800;
    private int outPutY = 800;
    private File takeImageFile;
    private List<ImageFolder> imageFolders;
    private int currentImageFolderPosition = 0;
    private final ArrayList<ImageItem> selectedImages = new ArrayList<>();

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImageLoader getImageLoader() { return imageLoader; }

    public void setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; }

    public boolean isShowCamera() { return showCamera; }

    public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }

    public boolean isMultiMode() { return multiMode; }

    public void setMultiMode(boolean multiMode) { this.multiMode = multiMode; }

    public boolean isCrop() { return crop; }

    public void setCrop(boolean crop) { this.crop = crop; }

    public boolean isSaveRectangle() { return saveRectangle; }

    public void setSaveRectangle(boolean saveRectangle) { this.saveRectangle = saveRectangle; }

    public boolean isCropCircle() { return cropCircle; }

    public void setCropCircle(boolean cropCircle) { this.cropCircle = cropCircle; }

    /** Whether the folder list starts with one folder of all images, newest first. */
    public boolean isEnableRecent() { return enableRecent; }

    public void setEnableRecent(boolean enableRecent) { this.enableRecent = enableRecent; }

    public void setSelectLimit(int selectLimit) { this.selectLimit = selectLimit; }

    public int getFocusWidth() { return focusWidth; }

    public void setFocusWidth(int focusWidth) { this.focusWidth = focusWidth; }

    public int getFocusHeight() { return focusHeight; }

    public void setFocusHeight(int focusHeight) { this.focusHeight = focusHeight; }

    public int getOutPutX() { return outPutX; }

    public void setOutPutX(int outPutX) { this.outPutX = outPutX; }

    public int getOutPutY() { return outPutY; }

    public void setOutPutY(int outPutY) { this.outPutY = outPutY; }

    public File getTakeImageFile() { return takeImageFile; }

    public void setImageFolders(List<ImageFolder> imageFolders) { this.imageFolders = imageFolders; }

    public void setCurrentImageFolderPosition(int position) { currentImageFolderPosition = position; }

    public ArrayList<ImageItem> getSelectedImages() { return selectedImages; }

    /**
     * Here position is ignored, no selection listener is told, and an add past the select limit is
     * dropped. The library's version adds the item, notifies its listeners and leaves the limit to
     * its screens.
     */
    public void addSelectedImageItem(int position, ImageItem item, boolean isAdd) {
        if (isAdd) {
            if (selectedImages.size() < selectLimit) selectedImages.add(item);
        } else {
            selectedImages.remove(item);
        }
    }

    public void clearSelectedImages() { selectedImages.clear(); }

    /** Forgets what the last picking left: the selection and the folders (the settings stay). */
    public void clear() {
        selectedImages.clear();
        imageFolders = null;
        currentImageFolderPosition = 0;
    }

    /** Asks the camera app for a photo written into a new file in DCIM (see getTakeImageFile). */
    public void takePicture(Activity activity, int requestCode) {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        takeImageFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity,
                activity.getPackageName() + ".imagepicker.provider", takeImageFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Has the media scanner add the file to the device's images. */
    public static void galleryAddPic(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    /** The camera app may outlive this process: the settings and the photo's file come back here. */
    public void saveInstanceState(Bundle outState) {
        outState.putSerializable("imagepicker.takeImageFile", takeImageFile);
        outState.putSerializable("imagepicker.imageLoader", imageLoader);
        outState.putBooleanArray("imagepicker.flags",
                new boolean[]{showCamera, multiMode, crop, saveRectangle, cropCircle, enableRecent});
        outState.putIntArray("imagepicker.sizes",
                new int[]{selectLimit, focusWidth, focusHeight, outPutX, outPutY});
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
        takeImageFile = (File) savedInstanceState.getSerializable("imagepicker.takeImageFile");
        imageLoader = (ImageLoader) savedInstanceState.getSerializable("imagepicker.imageLoader");
        boolean[] flags = savedInstanceState.getBooleanArray("imagepicker.flags");
        int[] sizes = savedInstanceState.getIntArray("imagepicker.sizes");
        showCamera = flags[0]; multiMode = flags[1]; crop = flags[2];
        saveRectangle = flags[3]; cropCircle = flags[4]; enableRecent = flags[5];
        selectLimit = sizes[0]; focusWidth = sizes[1]; focusHeight = sizes[2];
        outPutX = sizes[3]; outPutY = sizes[4];
    }
}
