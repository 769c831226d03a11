/*
 * Holds typed references to the views of the dialog_video_face_change_tip layout so callers need
 * no lookups of their own. Both inflate overloads build the layout and pass the root to bind. Bind
 * finds each required child by id and returns a filled instance, or throws on the first id it
 * cannot find. All fields are final and set once in the constructor.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

/**
 * @noinspection unused
 */
public final class DialogVideoFaceChangeTipBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it receives to ConstraintLayout, so a root of
     * another type fails there with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTipState;

    /**
     * Typed as TextView despite its prefix; a view of another type under R.id.ivTitle fails the
     * implicit cast in bind.
     */
    @NonNull
    public final TextView ivTitle;

    @NonNull
    public final RelativeLayout rlNoMoreTipArea;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvIKnow;

    @NonNull
    public final TextView tvNoMoreTip;

    public DialogVideoFaceChangeTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTipState,
            @NonNull TextView ivTitle, @NonNull RelativeLayout rlNoMoreTipArea, @NonNull TextView tvContent,
            @NonNull TextView tvIKnow, @NonNull TextView tvNoMoreTip) {
        this.rootView = rootView;
        this.ivTipState = ivTipState;
        this.ivTitle = ivTitle;
        this.rlNoMoreTipArea = rlNoMoreTipArea;
        this.tvContent = tvContent;
        this.tvIKnow = tvIKnow;
        this.tvNoMoreTip = tvNoMoreTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoFaceChangeTipBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the inflater no container to build layout params from, so layout_*
        // attributes on the root are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoFaceChangeTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false and uses parent only for layout params; attaching happens
        // below by hand. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_video_face_change_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVideoFaceChangeTipBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            id = R.id.ivTipState;
            ImageView ivTipState = rootView.findViewById(id);
            // Lookups run in field order and stop at the first miss. If ivTipState is found but
            // ivTitle is not, id holds R.id.ivTitle, no later id is tried, and the message ends in
            // its resource name.
            if (ivTipState == null) {
                break missingId;
            }

            id = R.id.ivTitle;
            TextView ivTitle = rootView.findViewById(id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.rlNoMoreTipArea;
            RelativeLayout rlNoMoreTipArea = rootView.findViewById(id);
            if (rlNoMoreTipArea == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvIKnow;
            TextView tvIKnow = rootView.findViewById(id);
            if (tvIKnow == null) {
                break missingId;
            }

            id = R.id.tvNoMoreTip;
            TextView tvNoMoreTip = rootView.findViewById(id);
            if (tvNoMoreTip == null) {
                break missingId;
            }

            return new DialogVideoFaceChangeTipBinding((ConstraintLayout) rootView, ivTipState,
                    ivTitle, rlNoMoreTipArea, tvContent, tvIKnow, tvNoMoreTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
