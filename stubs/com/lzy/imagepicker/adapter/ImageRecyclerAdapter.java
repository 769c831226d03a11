/*
 * Stand-in for ImagePicker's ImageRecyclerAdapter (com.lzy.imagepicker, not served): the grid of
 * a folder's images, three to a row, led by a camera cell when the settings show the camera. The
 * listener gets the adapter position, which counts the camera cell.
 */
package com.lzy.imagepicker.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galmedor.facefancy.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class ImageRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_CAMERA = 0;
    private static final int ITEM_TYPE_NORMAL = 1;
    /** The grid screen takes the photo when it is granted. */
    private static final int REQUEST_PERMISSION_CAMERA = 0x02;

    public interface OnImageItemClickListener {
        void onImageItemClick(View view, ImageItem imageItem, int position);
    }

    private final Activity activity;
    private final int imageSize;
    private ArrayList<ImageItem> images;
    private OnImageItemClickListener listener;

    public ImageRecyclerAdapter(Activity activity, ArrayList<ImageItem> images) {
        this.activity = activity;
        this.images = images == null ? new ArrayList<>() : images;
        imageSize = activity.getResources().getDisplayMetrics().widthPixels / 3;
    }

    public void refreshData(ArrayList<ImageItem> images) {
        this.images = images == null ? new ArrayList<>() : images;
        notifyDataSetChanged();
    }

    public void setOnImageItemClickListener(OnImageItemClickListener listener) {
        this.listener = listener;
    }

    private boolean showCamera() {
        return ImagePicker.getInstance().isShowCamera();
    }

    @Override
    public int getItemCount() {
        return showCamera() ? images.size() + 1 : images.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera() && position == 0 ? ITEM_TYPE_CAMERA : ITEM_TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(viewType == ITEM_TYPE_CAMERA
                ? R.layout.imagepicker_item_camera : R.layout.imagepicker_item_image, parent, false);
        view.getLayoutParams().height = imageSize;
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_TYPE_CAMERA) {
            holder.itemView.setOnClickListener(v -> {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    ImagePicker.getInstance().takePicture(activity, ImagePicker.REQUEST_CODE_TAKE);
                } else {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
                }
            });
            return;
        }
        ImageItem item = images.get(showCamera() ? position - 1 : position);
        ImagePicker.getInstance().getImageLoader()
                .displayImage(activity, item.path, (ImageView) holder.itemView, imageSize, imageSize);
        // Unlike the library's grid cell, this one has no check box or mask for selecting in multi
        // mode, so a tap only reaches the listener.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onImageItemClick(v, item, holder.getAdapterPosition());
        });
    }
}
