/*
 * Binds the item_my_work layout to final fields: a ConstraintLayout root, a frame layout, a
 * rounded cover image and two text views. The root is stored twice, as rootView and as clWork,
 * both holding the same object. The inflate methods build the view tree and pass it to bind. bind
 * looks up the four child views in order and returns a binding only when all are present;
 * otherwise it throws with the first missing id.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;
import com.galmedor.facefancy.widget.CustomRoundAngleImageView;

public final class ItemMyWorkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView; bind fills both from the single root view passed to it.
     */
    @NonNull
    public final ConstraintLayout clWork;

    @NonNull
    public final FrameLayout flLoading;

    @NonNull
    public final CustomRoundAngleImageView ivModelCover;

    @NonNull
    public final TextView tvFail;

    @NonNull
    public final TextView tvKeepTime;

    public ItemMyWorkBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clWork,
            @NonNull FrameLayout flLoading, @NonNull CustomRoundAngleImageView ivModelCover,
            @NonNull TextView tvFail, @NonNull TextView tvKeepTime) {
        this.rootView = rootView;
        this.clWork = clWork;
        this.flLoading = flLoading;
        this.ivModelCover = ivModelCover;
        this.tvFail = tvFail;
        this.tvKeepTime = tvKeepTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand below, so parent only supplies layout params here. parent must
        // not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_my_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyWorkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root view itself is the work container
            ConstraintLayout clWork = (ConstraintLayout) rootView;

            // The cast to clWork runs before any lookup. A root that is not a ConstraintLayout
            // therefore throws ClassCastException before any child id is checked.
            id = R.id.fl_loading;
            FrameLayout flLoading = rootView.findViewById(id);
            if (flLoading == null) {
                break missingId;
            }

            id = R.id.ivModelCover;
            CustomRoundAngleImageView ivModelCover = rootView.findViewById(id);
            if (ivModelCover == null) {
                break missingId;
            }

            // The ids mix snake case (fl_loading, tv_fail) with camel case (ivModelCover,
            // tvKeepTime). Each lookup must match the resource name exactly as the layout declares
            // it.
            id = R.id.tv_fail;
            TextView tvFail = rootView.findViewById(id);
            if (tvFail == null) {
                break missingId;
            }

            id = R.id.tvKeepTime;
            TextView tvKeepTime = rootView.findViewById(id);
            if (tvKeepTime == null) {
                break missingId;
            }

            // clWork and rootView are passed as separate arguments but refer to one view.
            return new ItemMyWorkBinding((ConstraintLayout) rootView, clWork, flLoading,
                    ivModelCover, tvFail, tvKeepTime);
        }
        // Lookups stop at the first miss. If flLoading and tvFail are both absent, only fl_loading
        // is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
