/*
 * Binds the item_gold_sale layout, a ConstraintLayout root holding four text views, to typed final
 * fields. The two inflate overloads create the view tree and pass it to bind. bind looks up the
 * four views in field order and returns a binding only when all of them exist. A missing view
 * stops the search and raises a NullPointerException that names its id.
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

public final class ItemGoldSaleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvGoldCounts;

    @NonNull
    public final TextView tvGoldPrice;

    @NonNull
    public final TextView tvSendGold;

    @NonNull
    public final TextView tvSign;

    public ItemGoldSaleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGoldCounts,
            @NonNull TextView tvGoldPrice, @NonNull TextView tvSendGold, @NonNull TextView tvSign) {
        this.rootView = rootView;
        this.tvGoldCounts = tvGoldCounts;
        this.tvGoldPrice = tvGoldPrice;
        this.tvSendGold = tvSendGold;
        this.tvSign = tvSign;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoldSaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoldSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by hand below, so parent
        // must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_gold_sale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoldSaleBinding bind(@NonNull View rootView) {
        int id;
        // On a break out of this block, id holds the id of the lookup that failed; the error path
        // below relies on that.
        missingId: {
            id = R.id.tvGoldCounts;
            TextView tvGoldCounts = rootView.findViewById(id);
            if (tvGoldCounts == null) {
                break missingId;
            }

            id = R.id.tvGoldPrice;
            TextView tvGoldPrice = rootView.findViewById(id);
            if (tvGoldPrice == null) {
                break missingId;
            }

            id = R.id.tvSendGold;
            TextView tvSendGold = rootView.findViewById(id);
            if (tvSendGold == null) {
                break missingId;
            }

            id = R.id.tvSign;
            TextView tvSign = rootView.findViewById(id);
            if (tvSign == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new ItemGoldSaleBinding((ConstraintLayout) rootView, tvGoldCounts, tvGoldPrice,
                    tvSendGold, tvSign);
        }
        // The search stops at the first absent view. For example, if tvGoldPrice and tvSign are
        // both missing, it breaks at tvGoldPrice, never looks up tvSign, and names only
        // tvGoldPrice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
