/*
 * A composite view for empty or error states: on construction it inflates its layout into itself,
 * finds an icon, a full-size background image, a tips line, an action label and a network-check
 * label, and wires their clicks. Taps on the icon or tips go to onRetry, and taps on the action
 * label go to onAction, on whichever OnMultViewClickListener is set at the time of the click. The
 * network-check label opens the system wireless settings. The setters return the view itself so
 * calls can be chained, and most of them skip a zero resource or color or a null drawable, keeping
 * the previous value.
 */
package com.talbelia.fastdev.widget.multview;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.talbelia.fastdev.base.BaseView;

import com.fastdev.library.R;
import com.fastdev.library.widget.listener.OnMultViewClickListener;

public class EmptyErrorMultView extends BaseView {

    public ImageView imageView;

    public ImageView backgroundView;

    public TextView tipsView;

    public TextView actionView;

    public TextView netCheckView;

    public FrameLayout rootLayout;

    /**
     * Read at click time rather than captured, so it may be set or replaced after construction;
     * while null, taps on the icon, tips and action do nothing.
     */
    public OnMultViewClickListener listener;

    public EmptyErrorMultView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Every constructor ends here; initView must run before any setter, since the child view
     * fields stay null until it has found them.
     */
    public EmptyErrorMultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflation has to come first, because the findViewById lookups below search the children
        // this call attaches.
        inflateLayout(R.layout.msv_error_empty_view, this, true);

        rootLayout = findViewById(R.id.root);

        imageView = findViewById(R.id.iv_img);

        backgroundView = findViewById(R.id.iv_backgd);

        tipsView = findViewById(R.id.tv_tips);

        actionView = findViewById(R.id.tv_avtion);

        netCheckView = findViewById(R.id.tv_check_netconnet);


        // The icon and the tips text share the same retry path.
        imageView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onRetry();
            }
        });

        tipsView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onRetry();
            }
        });

        actionView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onAction();
            }
        });

        // Works without a listener, launching the system wireless settings screen from this view's
        // context.
        netCheckView.setOnClickListener(view -> {
            getContext().startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
        });
    }

    //顶部图片
    public EmptyErrorMultView setImageResource(@DrawableRes int res) {
        // 0 is never a valid resource id, so passing it keeps the current image.
        if (res != 0)
            imageView.setImageResource(res);
        return this;
    }

    //填充满屏幕的背景图片
    public EmptyErrorMultView setBackgroundImage(@DrawableRes int res) {
        if (res != 0)
            backgroundView.setImageResource(res);
        return this;
    }

    //提示语
    public EmptyErrorMultView setTipsText(String content) {
        // Empty or null text hides the line with GONE, so it takes no space instead of showing a
        // blank row.
        if (!TextUtils.isEmpty(content)) {
            tipsView.setText(content);
            tipsView.setVisibility(VISIBLE);
        } else {
            tipsView.setVisibility(GONE);
        }

        return this;
    }

    //提示语color
    public EmptyErrorMultView setTipsTextColor(@ColorInt  int tipsTextColor) {
        // Unlike the other color setters here, 0 is applied, which makes the text fully
        // transparent.
        tipsView.setTextColor(tipsTextColor);
        return this;
    }

    //提示语背景设置
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public EmptyErrorMultView setTipsBackground(Drawable d) {
        // A null drawable leaves the current background; setBackground needs API 16, which the
        // annotation declares.
        if (d != null) {
            tipsView.setBackground(d);
        }
        return this;
    }

    //主动作
    public EmptyErrorMultView setActionText(String content) {
        // Same show/hide rule as the tips: for example, setActionText("") hides the action label,
        // so there is nothing left to tap for onAction.
        if (!TextUtils.isEmpty(content)) {
            actionView.setText(content);
            actionView.setVisibility(VISIBLE);
        } else {
            actionView.setVisibility(GONE);
        }

        return this;
    }

    public EmptyErrorMultView setActionTextColor(@ColorInt int actionTextColor) {
        // 0 (fully transparent) is treated as no color given and keeps the current text color.
        if(actionTextColor != 0){
            actionView.setTextColor(actionTextColor);
        }
        return this;
    }

    public EmptyErrorMultView setActionBackground(@DrawableRes int res) {
        if(res != 0){
            actionView.setBackgroundResource(res);
        }
        return this;
    }


    //根布局背景色
    @Override
    public void setBackgroundColor(@ColorInt int backgroudColor) {
        // Colors the inflated root instead of calling super, so this view's own background is
        // untouched; 0 is ignored, so full transparency cannot be set here. It returns void
        // because it overrides View's method, so it cannot be chained.
        if(backgroudColor != 0){
            rootLayout.setBackgroundColor(backgroudColor);
        }
    }

    //网络问题
    public EmptyErrorMultView setNetCheckVisible(boolean visable) {
        // False uses GONE rather than INVISIBLE, so the label frees its space.
        if(visable){
            netCheckView.setVisibility(VISIBLE);
        }else{
            netCheckView.setVisibility(GONE);
        }
        return this;
    }


    /**
     * Replaces any earlier listener; passing null turns the retry and action taps off.
     */
    public EmptyErrorMultView setListener(OnMultViewClickListener listener) {
        this.listener = listener;
        return this;
    }
}
