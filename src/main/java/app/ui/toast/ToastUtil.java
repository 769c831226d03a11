/*
 * Shows a centered toast built from a custom layout, with the message set on its text view. The
 * short and long helpers and the two-argument show differ only in the duration they pass to the
 * three-argument show.
 */
package app.ui.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.lib.ui.R;

/**
 * toast
 */
public class ToastUtil {

    /**
     * 自定义短时间toast
     *
     * @param ctx context
     * @param msg toast显示文本
     */

    public static void show(Context ctx, String msg) {
        showShort(ctx, msg);
    }

    public static void showShort(Context ctx, String msg) {
        show(ctx, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context ctx, String msg, int duration) {
        // Inflated without a parent, so the size attributes on the layout's root are not applied.
        View toast_view = LayoutInflater.from(ctx).inflate(R.layout.toast_layout, null);
        TextView toast_text = toast_view.findViewById(R.id.toast_tv);
        toast_text.setText(msg);
        Toast toast = new Toast(ctx);// 获取Toast实例
        toast.setGravity(Gravity.CENTER, 0, 0);// 设置Toast显示位置，居中
        toast.setDuration(duration);
        toast.setView(toast_view);// 设置Toast视图
        toast.show();
    }

    /**
     * 自定义长时间toast
     *
     * @param ctx context
     * @param msg toast显示文本
     */
    public static void showLong(Context ctx, String msg) {
        show(ctx, msg, Toast.LENGTH_LONG);
    }
}
