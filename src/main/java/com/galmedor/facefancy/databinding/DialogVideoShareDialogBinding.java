/*
 * Gives typed access to the views of the dialog_video_share_dialog layout: a close button and
 * seven image and text pairs. The inflate overloads build the layout and pass its root to bind.
 * Bind looks up all fifteen children in declaration order and returns an instance holding them. If
 * any one is absent, it throws a NullPointerException naming that id. Nothing in the class changes
 * after construction, so callers can keep an instance for as long as the view tree lives.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

/**
 * @noinspection unused
 */
public final class DialogVideoShareDialogBinding implements ViewBinding {
    /**
     * The layout root, which getRoot returns and bind casts from the View it receives; the other
     * fields all point into this tree.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * First id that bind checks, so a layout that lacks it fails before any share view is looked
     * at.
     */
    @NonNull
    public final ImageView ivClose;

    /**
     * The seven ImageView fields from here through ivSystemShare are declared in the same order as
     * the seven TextView fields that start at tvShareDouYin, and bind fills both groups in that
     * order.
     */
    @NonNull
    public final ImageView ivShareDouYin;

    @NonNull
    public final ImageView ivShareKuaiShou;

    @NonNull
    public final ImageView ivShareQQ;

    @NonNull
    public final ImageView ivShareQqZone;

    @NonNull
    public final ImageView ivShareWechat;

    @NonNull
    public final ImageView ivShareWechatMoments;

    @NonNull
    public final ImageView ivSystemShare;

    @NonNull
    public final TextView tvShareDouYin;

    @NonNull
    public final TextView tvShareKuaiShou;

    @NonNull
    public final TextView tvShareQQ;

    @NonNull
    public final TextView tvShareQqZone;

    @NonNull
    public final TextView tvShareWechat;

    @NonNull
    public final TextView tvShareWechatMoments;

    @NonNull
    public final TextView tvSystemShare;

    /**
     * Seven ImageView parameters come in a row, followed by seven TextView parameters, so swapping
     * two of the same type still compiles but binds views to the wrong fields. The order here must
     * match the field order and the call in bind.
     */
    public DialogVideoShareDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivShareDouYin, @NonNull ImageView ivShareKuaiShou, @NonNull ImageView ivShareQQ,
            @NonNull ImageView ivShareQqZone, @NonNull ImageView ivShareWechat,
            @NonNull ImageView ivShareWechatMoments, @NonNull ImageView ivSystemShare,
            @NonNull TextView tvShareDouYin, @NonNull TextView tvShareKuaiShou, @NonNull TextView tvShareQQ,
            @NonNull TextView tvShareQqZone, @NonNull TextView tvShareWechat,
            @NonNull TextView tvShareWechatMoments, @NonNull TextView tvSystemShare) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivShareDouYin = ivShareDouYin;
        this.ivShareKuaiShou = ivShareKuaiShou;
        this.ivShareQQ = ivShareQQ;
        this.ivShareQqZone = ivShareQqZone;
        this.ivShareWechat = ivShareWechat;
        this.ivShareWechatMoments = ivShareWechatMoments;
        this.ivSystemShare = ivSystemShare;
        this.tvShareDouYin = tvShareDouYin;
        this.tvShareKuaiShou = tvShareKuaiShou;
        this.tvShareQQ = tvShareQQ;
        this.tvShareQqZone = tvShareQqZone;
        this.tvShareWechat = tvShareWechat;
        this.tvShareWechatMoments = tvShareWechatMoments;
        this.tvSystemShare = tvSystemShare;
    }

    /**
     * Returns the exact root that bind received, which is what a caller puts on screen; finding
     * views again on it gives the same objects held in the fields.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_* attributes have nothing to resolve
        // against and are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoShareDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed so that the inflater uses parent only to build layout params;
        // adding the view is done below, and that needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_video_share_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVideoShareDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks out of this block with id still set to the missing id, so only
        // one variable carries the error to the code after it.
        missingId:
        {
            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivShareDouYin;
            ImageView ivShareDouYin = rootView.findViewById(id);
            if (ivShareDouYin == null) {
                break missingId;
            }

            id = R.id.ivShareKuaiShou;
            ImageView ivShareKuaiShou = rootView.findViewById(id);
            if (ivShareKuaiShou == null) {
                break missingId;
            }

            id = R.id.ivShareQQ;
            ImageView ivShareQQ = rootView.findViewById(id);
            if (ivShareQQ == null) {
                break missingId;
            }

            id = R.id.ivShareQqZone;
            ImageView ivShareQqZone = rootView.findViewById(id);
            if (ivShareQqZone == null) {
                break missingId;
            }

            id = R.id.ivShareWechat;
            ImageView ivShareWechat = rootView.findViewById(id);
            if (ivShareWechat == null) {
                break missingId;
            }

            id = R.id.ivShareWechatMoments;
            ImageView ivShareWechatMoments = rootView.findViewById(id);
            if (ivShareWechatMoments == null) {
                break missingId;
            }

            id = R.id.ivSystemShare;
            // Last image lookup; after it the text views are checked, from tvShareDouYin to
            // tvSystemShare.
            ImageView ivSystemShare = rootView.findViewById(id);
            if (ivSystemShare == null) {
                break missingId;
            }

            id = R.id.tvShareDouYin;
            TextView tvShareDouYin = rootView.findViewById(id);
            if (tvShareDouYin == null) {
                break missingId;
            }

            id = R.id.tvShareKuaiShou;
            TextView tvShareKuaiShou = rootView.findViewById(id);
            if (tvShareKuaiShou == null) {
                break missingId;
            }

            id = R.id.tvShareQQ;
            TextView tvShareQQ = rootView.findViewById(id);
            if (tvShareQQ == null) {
                break missingId;
            }

            id = R.id.tvShareQqZone;
            TextView tvShareQqZone = rootView.findViewById(id);
            if (tvShareQqZone == null) {
                break missingId;
            }

            id = R.id.tvShareWechat;
            TextView tvShareWechat = rootView.findViewById(id);
            if (tvShareWechat == null) {
                break missingId;
            }

            id = R.id.tvShareWechatMoments;
            TextView tvShareWechatMoments = rootView.findViewById(id);
            if (tvShareWechatMoments == null) {
                break missingId;
            }

            // Final lookup; the constructor is reached only after all fifteen views have been
            // found.
            id = R.id.tvSystemShare;
            TextView tvSystemShare = rootView.findViewById(id);
            if (tvSystemShare == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout, this cast throws a ClassCastException rather
            // than the missing-view error.
            return new DialogVideoShareDialogBinding((ConstraintLayout) rootView, ivClose,
                    ivShareDouYin, ivShareKuaiShou, ivShareQQ, ivShareQqZone, ivShareWechat,
                    ivShareWechatMoments, ivSystemShare, tvShareDouYin, tvShareKuaiShou, tvShareQQ,
                    tvShareQqZone, tvShareWechat, tvShareWechatMoments, tvSystemShare);
        }
        // getResourceName returns the package:type/entry form, so a missing ivClose produces a
        // message ending in ":id/ivClose".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
