/*
 * A FrameLayout with a helper that inflates a layout resource using this view's context.
 */
package com.talbelia.fastdev.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

/**
 * A view made of a layout inflated into itself.
 */
public class BaseView extends FrameLayout {

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With a root and attachToRoot true, LayoutInflater adds the layout to root and returns root.
     * Otherwise it returns the inflated view, sized by root's layout params when root is given.
     */
    public View inflateLayout(@LayoutRes int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(getContext()).inflate(layoutId, root, attachToRoot);
    }
}
