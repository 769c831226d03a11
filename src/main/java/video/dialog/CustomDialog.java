/*
 * Themed dialog built from a fixed frame layout whose center area holds caller content that can be
 * swapped. onCreate inflates the frame, finds the root and center containers, makes the dialog
 * cancelable (including by a touch outside it) and sizes its window to 85% of the screen width.
 * Content goes in through setContentLayoutRes or setCenterView. Both use centerLayout, so they
 * work only once onCreate has run.
 */
package video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import video.R;

public class CustomDialog extends Dialog {

    public Context context;
    public LinearLayout rootLayout;
    public LinearLayout centerLayout;

    public CustomDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    /**
     * 设置中部布局
     */
    public void setContentLayoutRes(int layoutId) {
        // Clearing first makes each call replace the earlier center content instead of stacking
        // views. centerLayout is null until onCreate, so call this after the dialog is created or
        // shown.
        centerLayout.removeAllViews();
        final View layout = View.inflate(context, layoutId, null);
        centerLayout.addView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置中部布局
     */
    public void setCenterView(View view) {
        centerLayout.removeAllViews();
        centerLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置对话框宽度所占该界面的百分比
     * @param widthRatio （0~1）
     */
    public void setWidthRatio(float widthRatio) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // The cast truncates: on a 1080-pixel-wide screen a ratio of 0.85 gives 918 pixels. Only
        // the width is changed; the height keeps the window's current value.
        int width = (int) (metrics.widthPixels * widthRatio);
        attrs.width = width;
        getWindow().setAttributes(attrs);
    }

    /**
     * The callers look up views of the layout they set, so these are there.
     */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        // Both cancel routes end up enabled here: the back key and touches outside the window.
        setCanceledOnTouchOutside(true);
        rootLayout = findViewById(R.id.custom_dialog_all_view);
        centerLayout = findViewById(R.id.custom_dialog_center_lay);

        setCancelable(true);
        setWidthRatio(0.85f);
    }


}
