package com.caltanex.pandasdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.caltanex.pandasdk.R;

import e.c.a.p.k.h_2;
import e.d.a.i.c.d_2;

public class PandaLoadingAnimationImageView extends AppCompatImageView {

    public PandaLoadingAnimationImageView(Context context) {
        this(context, null);
    }

    public PandaLoadingAnimationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PandaLoadingAnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        d_2.i(getContext()).q(R.drawable.loading)
                .o(h_2.d)
                .l1(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
