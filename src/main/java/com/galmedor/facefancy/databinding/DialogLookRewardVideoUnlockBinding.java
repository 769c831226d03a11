/*
 * Binds the dialog_look_reward_video_unlock layout. The inflate overloads create the tree, and
 * bind finds the two buttons and the title text view by id. It stores them with the
 * ConstraintLayout root in final fields. A missing child stops bind with NullPointerException
 * naming its id, so a partly filled binding is never returned.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

public final class DialogLookRewardVideoUnlockBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final TextView tvTitle;

    public DialogLookRewardVideoUnlockBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnCancel,
            @NonNull Button btnConfirm,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLookRewardVideoUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLookRewardVideoUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and then adds the view by hand, so bind always receives the new root
        // view rather than parent.
        View root = inflater.inflate(R.layout.dialog_look_reward_video_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLookRewardVideoUnlockBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing aborts with its id.
        int id;
        // If btnCancel is absent, the break fires on the first lookup with id still
        // R.id.btnCancel, and btnConfirm and tvTitle are never searched.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Cast to ConstraintLayout; a root of another type throws ClassCastException instead
            // of returning.
            return new DialogLookRewardVideoUnlockBinding((ConstraintLayout) rootView, btnCancel,
                    btnConfirm, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
