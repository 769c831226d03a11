/*
 * Shows toasts with app layouts instead of the default look: each call inflates a fresh view, sets
 * its text, and shows a new centered Toast carrying that view.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.R;

public class ToastUtils {

    public static void showShortToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg, int length) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // The layout must contain a TextView with id toast_tv, or findViewById returns null and
        // setText throws.
        View toastContentView = mInflater.inflate(R.layout.toast_layout, null);
        TextView toastMessageTextView = toastContentView.findViewById(R.id.toast_tv);
        toastMessageTextView.setText(msg);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(length);
        toast.setView(toastContentView);
        toast.show();
    }

    public static void showLongToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_LONG);
    }

    public static void showTaskToast(Context context, String msg, String score) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View toastContentView = mInflater.inflate(R.layout.toast_task_layout, null);
        TextView toastMessageTextView = toastContentView.findViewById(R.id.toast_tv);
        toastMessageTextView.setText(msg);
        // The variable is reused for the second TextView, so toast_task_layout needs both toast_tv
        // and toast_score; this toast always uses the long duration.
        toastMessageTextView = toastContentView.findViewById(R.id.toast_score);
        toastMessageTextView.setText(score);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastContentView);
        toast.show();
    }
}
