/*
 * Centered short toast that shows a custom layout.
 */
package app.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.galmedor.facefancy.R;

/**
 * description 清理缓存完成
 */
public class ClearCacheToast extends Toast {
    public ClearCacheToast(Context context) {
        super(context);
        // Inflated with no parent because the toast window hosts the view.
        View cacheSuccessToast = LayoutInflater.from(context).inflate(R.layout.toast_clear_cache_success, null);
        setGravity(Gravity.CENTER, 0, 0);
        setDuration(Toast.LENGTH_SHORT);
        setView(cacheSuccessToast);
    }
}
