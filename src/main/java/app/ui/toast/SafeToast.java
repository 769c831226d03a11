/*
 * Wraps the ToastUtil long and short toasts so that any exception thrown while building or showing
 * them is printed instead of reaching the caller.
 */
package app.ui.toast;

import android.content.Context;

/**
 * 显示toast时捕获异常
 */
public class SafeToast {

    public static void showLong(Context ctx, String msg) {
        try {
            ToastUtil.showLong(ctx, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自定义短时间toast
     *
     * @param ctx context
     * @param msg toast文本
     */
    public static void showShort(Context ctx, String msg) {
        try {
            ToastUtil.showShort(ctx, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
