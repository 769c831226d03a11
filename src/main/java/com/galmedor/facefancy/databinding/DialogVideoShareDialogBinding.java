package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c.b.i0;
import c.b.j0;
import c.n0.c_2;

import com.galmedor.facefancy.R;

/**
 * @noinspection unused
 */
public final class DialogVideoShareDialogBinding implements c_2 {
    /**
     * Holds one image and one label per share target, plus the close button, all found by ID under
     * the root. Every field is required, so a layout without any one of them cannot be bound.
     */
    @i0
    public final ConstraintLayout rootView;

    @i0
    public final ImageView ivClose;

    @i0
    public final ImageView ivShareDouYin;

    @i0
    public final ImageView ivShareKuaiShou;

    @i0
    public final ImageView ivShareQQ;

    @i0
    public final ImageView ivShareQqZone;

    @i0
    public final ImageView ivShareWechat;

    @i0
    public final ImageView ivShareWechatMoments;

    @i0
    public final ImageView ivSystemShare;

    @i0
    public final TextView tvShareDouYin;

    @i0
    public final TextView tvShareKuaiShou;

    @i0
    public final TextView tvShareQQ;

    @i0
    public final TextView tvShareQqZone;

    @i0
    public final TextView tvShareWechat;

    @i0
    public final TextView tvShareWechatMoments;

    @i0
    public final TextView tvSystemShare;

    /**
     * There are sixteen views in total: eight ImageViews first, then eight TextViews. Swapping two
     * arguments of the same type compiles silently but binds the wrong view, so the order must
     * match the bind method's call.
     */
    public DialogVideoShareDialogBinding(@i0 ConstraintLayout rootView, @i0 ImageView ivClose,
            @i0 ImageView ivShareDouYin, @i0 ImageView ivShareKuaiShou, @i0 ImageView ivShareQQ,
            @i0 ImageView ivShareQqZone, @i0 ImageView ivShareWechat,
            @i0 ImageView ivShareWechatMoments, @i0 ImageView ivSystemShare,
            @i0 TextView tvShareDouYin, @i0 TextView tvShareKuaiShou, @i0 TextView tvShareQQ,
            @i0 TextView tvShareQqZone, @i0 TextView tvShareWechat,
            @i0 TextView tvShareWechatMoments, @i0 TextView tvSystemShare) {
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

    @Override
    @i0
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @i0
    public static DialogVideoShareDialogBinding inflate(@i0 LayoutInflater inflater) {
        // This form leaves the root detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @i0
    public static DialogVideoShareDialogBinding inflate(@i0 LayoutInflater inflater,
            @j0 ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding by hand keeps the parent's layout params
        // and returns this root, not the parent.
        View root = inflater.inflate(R.layout.dialog_video_share_dialog, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @i0
    public static DialogVideoShareDialogBinding bind(@i0 View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its ID in id before searching. On the first null result, the break
        // exits with that ID still set, so the message below names exactly the view that was not
        // found.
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

            id = R.id.tvSystemShare;
            TextView tvSystemShare = rootView.findViewById(id);
            if (tvSystemShare == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout, this cast throws even after all sixteen
            // lookups have succeeded.
            return new DialogVideoShareDialogBinding((ConstraintLayout) rootView, ivClose,
                    ivShareDouYin, ivShareKuaiShou, ivShareQQ, ivShareQqZone, ivShareWechat,
                    ivShareWechatMoments, ivSystemShare, tvShareDouYin, tvShareKuaiShou, tvShareQQ,
                    tvShareQqZone, tvShareWechat, tvShareWechatMoments, tvSystemShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If several views are missing, only the earliest in the lookup order above is reported.
        // For example, with both ivClose and tvSystemShare absent, only ivClose is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
