/*
 * A loading-state view: construction inflates its layout into itself and finds the root, the tips
 * text, a full-size background image and an LVCircularSmile. It then gives the smile a light-blue
 * paint color and a stroke width of 6. Chainable setters adjust the root color, background image
 * and tips, skipping zero values. The smile is started when the view is attached to a window and
 * stopped when it is detached.
 */
package com.talbelia.fastdev.widget.multview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talbelia.fastdev.base.BaseView;
import com.talbelia.fastdev.widget.LVCircularSmile;

import com.fastdev.library.R;

public class LoadingMSVView extends BaseView {

    public LVCircularSmile smileView;

    public ImageView backgroundView;

    public TextView tipsView;

    public FrameLayout rootLayout;

    public LoadingMSVView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * initView must run before any setter or lifecycle callback, because the child fields stay
     * null until then.
     */
    public LoadingMSVView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflation comes first so the lookups below can find the children.
        inflateLayout(R.layout.msv_loading_view, this, true);

        rootLayout = findViewById(R.id.root);

        tipsView = findViewById(R.id.tv_tips);

        smileView = findViewById(R.id.lv_circularSmile);

        backgroundView = findViewById(R.id.iv_backgd);

        // The color is read from a resource through the context and fixed here; none of the
        // setters below change it.
        smileView.setPaintColor(ContextCompat.getColor(getContext(),R.color.md_light_blue_400));
        smileView.setStrokeWidth(6);
    }

    //背景色
    public LoadingMSVView setRootBackgroundColor(@ColorInt int backgroudColor) {
        // 0 keeps the current color, so full transparency cannot be set through this method.
        if(backgroudColor != 0){
            rootLayout.setBackgroundColor(backgroudColor);
        }
        return this;
    }

    //背景图片
    public LoadingMSVView setBackgroundImage(@DrawableRes int res) {
        if (res != 0) {
            backgroundView.setImageResource(res);
        }
        return this;
    }

    //提示语
    public LoadingMSVView setTipsText(String content) {
        // Empty or null text hides the tips with GONE instead of leaving a blank line.
        if (!TextUtils.isEmpty(content)) {
            tipsView.setText(content);
            tipsView.setVisibility(VISIBLE);
        } else {
            tipsView.setVisibility(GONE);
        }
        return this;
    }

    //提示语颜色
    public LoadingMSVView setTipsTextColor(@ColorInt int tipsTextColor) {
        // 0 is skipped here, unlike the tips color setter of EmptyErrorMultView.
        if(tipsTextColor != 0){
            tipsView.setTextColor(tipsTextColor);
        }
        return this;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starting here and stopping on detach tie the smile to the window lifetime; a view that
        // is removed and added again calls stop and then start once more.
        smileView.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // super runs first, then stop, the same order as on attach.
        smileView.stop();
    }
}
