/*
 * Stand-in for ImagePicker's ImageFolderAdapter (com.lzy.imagepicker, not served): the list of
 * image folders, each with its newest image, its name and its count; the selected one is marked.
 */
package com.lzy.imagepicker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmedor.facefancy.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageFolder;

import java.util.ArrayList;
import java.util.List;

public class ImageFolderAdapter extends BaseAdapter {
    private final Activity activity;
    private List<ImageFolder> imageFolders;
    private int selectIndex = 0;

    public ImageFolderAdapter(Activity activity, List<ImageFolder> folders) {
        this.activity = activity;
        imageFolders = folders == null ? new ArrayList<>() : folders;
    }

    public void refreshData(List<ImageFolder> folders) {
        imageFolders = folders == null ? new ArrayList<>() : folders;
        notifyDataSetChanged();
    }

    public void setSelectIndex(int i) {
        selectIndex = i;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    public int getCount() {
        return imageFolders.size();
    }

    @Override
    public ImageFolder getItem(int position) {
        return imageFolders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.imagepicker_item_folder, parent, false);
        ImageFolder folder = getItem(position);
        ((TextView) view.findViewById(R.id.imagepicker_folder_name)).setText(folder.name);
        ((TextView) view.findViewById(R.id.imagepicker_folder_count)).setText(
                activity.getString(R.string.imagepicker_folder_count, folder.images.size()));
        view.findViewById(R.id.imagepicker_folder_check)
                .setVisibility(position == selectIndex ? View.VISIBLE : View.INVISIBLE);
        ImageView cover = view.findViewById(R.id.imagepicker_folder_cover);
        // Uses the folder's first image at the cover view's layout size. The library shows the
        // folder's own cover item at its computed item size.
        ImagePicker.getInstance().getImageLoader().displayImage(activity, folder.images.get(0).path,
                cover, cover.getLayoutParams().width, cover.getLayoutParams().height);
        return view;
    }
}
