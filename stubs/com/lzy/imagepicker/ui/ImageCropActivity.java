/*
 * Stand-in for ImagePicker's ImageCropActivity (com.lzy.imagepicker, not served): shows the part
 * of the selected image that the focus rectangle of the settings keeps (the largest one of that
 * shape in the middle of the image), and on Done saves it at the output size, as a circle when the
 * settings crop a circle and don't save the rectangle, and returns it as EXTRA_RESULT_ITEMS.
 */
package com.lzy.imagepicker.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmedor.facefancy.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageCropActivity extends AppCompatActivity {
    private ImagePicker imagePicker;
    private Bitmap crop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagepicker_activity_crop);
        imagePicker = ImagePicker.getInstance();
        crop = cropToFocus(imagePicker.getSelectedImages().get(0).path);
        ImageView imageView = findViewById(R.id.imagepicker_crop_image);
        ((ConstraintLayout.LayoutParams) imageView.getLayoutParams()).dimensionRatio =
                imagePicker.getFocusWidth() + ":" + imagePicker.getFocusHeight();
        imageView.setImageBitmap(crop);
        findViewById(R.id.imagepicker_crop_back).setOnClickListener(v -> finish());
        findViewById(R.id.imagepicker_crop_done).setOnClickListener(v -> saveAndReturn());
    }

    /**
     * The crop is fixed to the centred rectangle here. The library's crop screen lets the user
     * move and scale the image under the focus frame.
     */
    private Bitmap cropToFocus(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth, height = options.outHeight;
        float ratio = (float) imagePicker.getFocusWidth() / imagePicker.getFocusHeight();
        int cropWidth = Math.min(width, Math.round(height * ratio));
        int cropHeight = Math.min(height, Math.round(width / ratio));
        // Decodes at the smallest power-of-two scale that still covers the output size.
        options.inSampleSize = 1;
        while (cropWidth / (options.inSampleSize * 2) >= imagePicker.getOutPutX()
                && cropHeight / (options.inSampleSize * 2) >= imagePicker.getOutPutY()) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        int scale = options.inSampleSize;
        return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2 / scale, (height - cropHeight) / 2 / scale,
                cropWidth / scale, cropHeight / scale);
    }

    private void saveAndReturn() {
        Bitmap output = Bitmap.createScaledBitmap(crop, imagePicker.getOutPutX(), imagePicker.getOutPutY(), true);
        boolean circle = imagePicker.isCropCircle() && !imagePicker.isSaveRectangle();
        if (circle) {
            Bitmap round = Bitmap.createBitmap(output.getWidth(), output.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(output, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(round).drawOval(0, 0, output.getWidth(), output.getHeight(), paint);
            output = round;
        }
        File folder = new File(getCacheDir(), "ImagePicker/cropTemp");
        folder.mkdirs();
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + (circle ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            output.compress(circle ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Returns RESULT_OK and leaves the picker's selected images as they were. The library
        // clears the selection, adds the cropped item to it and answers with RESULT_CODE_ITEMS.
        setResult(RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }
}
