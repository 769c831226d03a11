/*
 * Stand-in for ImagePicker's FolderPopUpWindow (com.lzy.imagepicker, not served): a full-screen
 * popup that dims the screen and lists the folders above a bottom margin (the grid's footer bar);
 * a tap on the dimmed part closes it.
 */
package com.lzy.imagepicker.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galmedor.facefancy.R;

public class FolderPopUpWindow extends PopupWindow {
    private final ListView listView;

    public FolderPopUpWindow(Context context, BaseAdapter adapter) {
        super(LayoutInflater.from(context).inflate(R.layout.imagepicker_folder_popup, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        setBackgroundDrawable(new ColorDrawable(0));
        listView = getContentView().findViewById(R.id.imagepicker_folder_list);
        listView.setAdapter(adapter);
        // This stub's dismiss() closes the window at once; ImagePicker's window first animates the
        // list and the mask out.
        getContentView().setOnClickListener(v -> dismiss());
    }

    /** Leaves this much of the screen's bottom uncovered. */
    public void setMargin(int margin) {
        View mask = getContentView().findViewById(R.id.imagepicker_folder_mask);
        ((ViewGroup.MarginLayoutParams) mask.getLayoutParams()).bottomMargin = margin;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setSelection(int position) {
        listView.setSelection(position);
    }
}
