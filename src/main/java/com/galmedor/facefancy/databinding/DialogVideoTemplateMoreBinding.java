/*
 * Binds the dialog_video_template_more layout's root and its three children to final fields.
 * inflate builds the view tree and calls bind. Bind checks divider, tvCancel and tvReport in that
 * order and stops at the first one that is missing, which it names in a NullPointerException.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

/**
 * @noinspection unused
 */
public final class DialogVideoTemplateMoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any widget under R.id.divider binds here without a cast failure.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvReport;

    public DialogVideoTemplateMoreBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull TextView tvCancel, @NonNull TextView tvReport) {
        this.rootView = rootView;
        this.divider = divider;
        this.tvCancel = tvCancel;
        this.tvReport = tvReport;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoTemplateMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoTemplateMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; when attachToParent is true, the root is
        // added to it below, and a null parent then throws.
        View root = inflater.inflate(R.layout.dialog_video_template_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVideoTemplateMoreBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // The order of checks decides which id the error names; if both tvCancel and tvReport
            // are absent, only tvCancel is reported.
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvReport;
            TextView tvReport = rootView.findViewById(id);
            if (tvReport == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new DialogVideoTemplateMoreBinding((ConstraintLayout) rootView, divider,
                    tvCancel, tvReport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
