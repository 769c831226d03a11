package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c.b.i0;
import c.b.j0;
import c.n0.c_2;

import com.galmedor.facefancy.R;

/**
 * @noinspection unused
 */
public final class DialogVideoTemplateMoreBinding implements c_2 {
    /**
     * The divider is typed as a plain View, so any view class with that ID satisfies the lookup.
     */
    @i0
    public final ConstraintLayout rootView;

    @i0
    public final View divider;

    @i0
    public final TextView tvCancel;

    @i0
    public final TextView tvReport;

    public DialogVideoTemplateMoreBinding(@i0 ConstraintLayout rootView, @i0 View divider,
            @i0 TextView tvCancel, @i0 TextView tvReport) {
        this.rootView = rootView;
        this.divider = divider;
        this.tvCancel = tvCancel;
        this.tvReport = tvReport;
    }

    @Override
    @i0
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @i0
    public static DialogVideoTemplateMoreBinding inflate(@i0 LayoutInflater inflater) {
        // The root stays detached from any container.
        return inflate(inflater, null, false);
    }

    @i0
    public static DialogVideoTemplateMoreBinding inflate(@i0 LayoutInflater inflater,
            @j0 ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added by hand, so the parent still provides
        // layout params and this root is returned.
        View root = inflater.inflate(R.layout.dialog_video_template_more, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @i0
    public static DialogVideoTemplateMoreBinding bind(@i0 View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id keeps the last ID tried, so the error after the block can report the view that was
        // missing.
        missingId:
        {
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

            // This cast throws if the root view is not a ConstraintLayout.
            return new DialogVideoTemplateMoreBinding((ConstraintLayout) rootView, divider,
                    tvCancel, tvReport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing ID, in lookup order, appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
