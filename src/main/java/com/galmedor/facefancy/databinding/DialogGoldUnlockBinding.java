/*
 * Gives typed access to the three text views of the dialog_gold_unlock layout and to its
 * FrameLayout root. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by id and throws NullPointerException naming the first id it cannot find.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

public final class DialogGoldUnlockBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView tvGoldUnlock;
    @NonNull
    public final TextView tvOpenVip;
    @NonNull
    public final TextView tvPayInfo;

    public DialogGoldUnlockBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvGoldUnlock,
            @NonNull TextView tvOpenVip,
            @NonNull TextView tvPayInfo) {
        this.rootView = rootView;
        this.tvGoldUnlock = tvGoldUnlock;
        this.tvOpenVip = tvOpenVip;
        this.tvPayInfo = tvPayInfo;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoldUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoldUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params for that parent
        // while inflate still returns the new root itself for bind.
        View root = inflater.inflate(R.layout.dialog_gold_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGoldUnlockBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing aborts with its id.
        int id;
        // A break leaves id at the failed lookup. For instance, if only tvPayInfo is absent, the
        // first two lookups pass, id becomes R.id.tvPayInfo and that name appears in the
        // exception.
        missingId: {
            id = R.id.tvGoldUnlock;
            TextView tvGoldUnlock = rootView.findViewById(id);
            if (tvGoldUnlock == null) {
                break missingId;
            }

            id = R.id.tvOpenVip;
            TextView tvOpenVip = rootView.findViewById(id);
            if (tvOpenVip == null) {
                break missingId;
            }

            id = R.id.tvPayInfo;
            TextView tvPayInfo = rootView.findViewById(id);
            if (tvPayInfo == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed to bind is not a FrameLayout.
            return new DialogGoldUnlockBinding((FrameLayout) rootView, tvGoldUnlock, tvOpenVip,
                    tvPayInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
