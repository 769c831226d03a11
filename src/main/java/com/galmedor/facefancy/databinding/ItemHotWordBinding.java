/*
 * Binds the item_hot_word layout, a ConstraintLayout root holding one image view and one text
 * view, to final fields. The inflate methods build the view tree and hand it to bind. bind checks
 * ivHotWord and then tvHotWord, and throws naming the first one it cannot find.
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

public final class ItemHotWordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivHotWord;

    @NonNull
    public final TextView tvHotWord;

    public ItemHotWordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHotWord,
            @NonNull TextView tvHotWord) {
        this.rootView = rootView;
        this.ivHotWord = ivHotWord;
        this.tvHotWord = tvHotWord;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; if attachToParent is true, parent must not be
        // null, because addView is called on it.
        View root = inflater.inflate(R.layout.item_hot_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotWordBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each lookup so that a break leaves it pointing at the missing view.
        missingId: {
            id = R.id.ivHotWord;
            ImageView ivHotWord = rootView.findViewById(id);
            if (ivHotWord == null) {
                break missingId;
            }

            id = R.id.tvHotWord;
            TextView tvHotWord = rootView.findViewById(id);
            if (tvHotWord == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new ItemHotWordBinding((ConstraintLayout) rootView, ivHotWord, tvHotWord);
        }
        // If both views are missing, only ivHotWord is named, because the search stops there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
