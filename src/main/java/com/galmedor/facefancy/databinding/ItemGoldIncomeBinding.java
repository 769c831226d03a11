/*
 * Binds the item_gold_income layout, a ConstraintLayout root holding three text views, to typed
 * final fields. Both inflate overloads end in bind, which finds each text view by id. It returns a
 * complete binding or throws with the name of the first id it could not find.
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

public final class ItemGoldIncomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvGoldSpend;

    @NonNull
    public final TextView tvGoldSpendName;

    public ItemGoldIncomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate,
            @NonNull TextView tvGoldSpend, @NonNull TextView tvGoldSpendName) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvGoldSpend = tvGoldSpend;
        this.tvGoldSpendName = tvGoldSpendName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoldIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoldIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and adding the view below gives the root layout params from parent
        // when a parent is given, but attaches it only on request. A null parent combined with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_gold_income, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoldIncomeBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup, so a break leaves id holding the missing view's
        // id for the message below.
        missingId: {
            id = R.id.tvDate;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvGoldSpend;
            TextView tvGoldSpend = rootView.findViewById(id);
            if (tvGoldSpend == null) {
                break missingId;
            }

            id = R.id.tvGoldSpendName;
            TextView tvGoldSpendName = rootView.findViewById(id);
            if (tvGoldSpendName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new ItemGoldIncomeBinding((ConstraintLayout) rootView, tvDate, tvGoldSpend,
                    tvGoldSpendName);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception text
        // names the missing view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
