/*
 * Wraps the views of the dialog_gold_deposits layout in one object, so callers reach each child
 * through a typed final field instead of repeated id lookups. Either inflate overload creates the
 * view tree and hands its root to bind. bind finds all nineteen children by id, casts the root to
 * ConstraintLayout and passes everything to the constructor. bind can also be called alone on a
 * tree inflated elsewhere. The object holds view references and no other state.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

/**
 * Implements ViewBinding so generic code can get the top view through getRoot without knowing this
 * concrete type.
 */
public final class DialogGoldDepositsBinding implements ViewBinding {
    /**
     * Top view of the layout. bind fills it by casting the view it is given rather than by an id
     * lookup, so it is never one of the nineteen children below.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView ivAliPayIcon;
    @NonNull
    public final ImageView ivAlipaySelector;
    @NonNull
    public final ImageView ivGold;
    @NonNull
    public final ImageView ivWeChatPayIcon;
    @NonNull
    public final ImageView ivWeChatpaySelector;
    @NonNull
    public final LinearLayoutCompat llAliPay;
    @NonNull
    public final LinearLayoutCompat llWeChatPay;
    /**
     * This class sets no adapter or layout manager on the list, so whoever shows the dialog must
     * attach both before any items appear.
     */
    @NonNull
    public final RecyclerView rcyGoldSale;
    @NonNull
    public final TextView tvAliPay;
    @NonNull
    public final TextView tvGoldCounts;
    @NonNull
    public final TextView tvLackOfBalanceTip;
    @NonNull
    public final TextView tvMyBalanceLabel;
    @NonNull
    public final TextView tvOpenVip;
    @NonNull
    public final TextView tvPayNow;
    @NonNull
    public final TextView tvPayQuestion;
    @NonNull
    public final TextView tvQuestionFeedback;
    @NonNull
    public final TextView tvVideoAdUnlock;
    @NonNull
    public final TextView tvWeChatPay;

    /**
     * Stores the views exactly as given, with no checks. bind is the usual caller and reaches this
     * line only after every lookup has succeeded.
     */
    public DialogGoldDepositsBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull ImageView ivAliPayIcon,
            @NonNull ImageView ivAlipaySelector,
            @NonNull ImageView ivGold,
            @NonNull ImageView ivWeChatPayIcon,
            @NonNull ImageView ivWeChatpaySelector,
            @NonNull LinearLayoutCompat llAliPay,
            @NonNull LinearLayoutCompat llWeChatPay,
            @NonNull RecyclerView rcyGoldSale,
            @NonNull TextView tvAliPay,
            @NonNull TextView tvGoldCounts,
            @NonNull TextView tvLackOfBalanceTip,
            @NonNull TextView tvMyBalanceLabel,
            @NonNull TextView tvOpenVip,
            @NonNull TextView tvPayNow,
            @NonNull TextView tvPayQuestion,
            @NonNull TextView tvQuestionFeedback,
            @NonNull TextView tvVideoAdUnlock,
            @NonNull TextView tvWeChatPay) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivAliPayIcon = ivAliPayIcon;
        this.ivAlipaySelector = ivAlipaySelector;
        this.ivGold = ivGold;
        this.ivWeChatPayIcon = ivWeChatPayIcon;
        this.ivWeChatpaySelector = ivWeChatpaySelector;
        this.llAliPay = llAliPay;
        this.llWeChatPay = llWeChatPay;
        this.rcyGoldSale = rcyGoldSale;
        this.tvAliPay = tvAliPay;
        this.tvGoldCounts = tvGoldCounts;
        this.tvLackOfBalanceTip = tvLackOfBalanceTip;
        this.tvMyBalanceLabel = tvMyBalanceLabel;
        this.tvOpenVip = tvOpenVip;
        this.tvPayNow = tvPayNow;
        this.tvPayQuestion = tvPayQuestion;
        this.tvQuestionFeedback = tvQuestionFeedback;
        this.tvVideoAdUnlock = tvVideoAdUnlock;
        this.tvWeChatPay = tvWeChatPay;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Typed narrower than View, so callers can use ConstraintLayout methods on the result
        // without a cast.
        return rootView;
    }

    @NonNull
    public static DialogGoldDepositsBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree detached, with a null parent, so layout_width and layout_height set on
        // the layout's top element are dropped until the caller adds the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoldDepositsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, even when attachToParent is true. parent is still passed
        // so the root gets layout params suited to it. The add is done by hand below because
        // inflating with attachToRoot true would return parent, not the new root that bind needs.
        View root = inflater.inflate(R.layout.dialog_gold_deposits, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGoldDepositsBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing aborts with its id.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code after it, with
        // id still holding the id being searched. Only a run where all nineteen lookups succeed
        // reaches the return inside. Example: if tvGoldCounts is absent, the ten lookups before it
        // succeed, id is set to R.id.tvGoldCounts, the break leaves the block and the exception
        // names that entry.
        missingId: {
            id = R.id.divider;
            // findViewById searches rootView and all its descendants, so children may be nested at
            // any depth, and it returns null when no view carries the id.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ivAliPayIcon;
            ImageView ivAliPayIcon = rootView.findViewById(id);
            if (ivAliPayIcon == null) {
                break missingId;
            }

            id = R.id.ivAlipaySelector;
            ImageView ivAlipaySelector = rootView.findViewById(id);
            if (ivAlipaySelector == null) {
                break missingId;
            }

            id = R.id.ivGold;
            ImageView ivGold = rootView.findViewById(id);
            if (ivGold == null) {
                break missingId;
            }

            id = R.id.ivWeChatPayIcon;
            ImageView ivWeChatPayIcon = rootView.findViewById(id);
            if (ivWeChatPayIcon == null) {
                break missingId;
            }

            id = R.id.ivWeChatpaySelector;
            ImageView ivWeChatpaySelector = rootView.findViewById(id);
            if (ivWeChatpaySelector == null) {
                break missingId;
            }

            id = R.id.llAliPay;
            LinearLayoutCompat llAliPay = rootView.findViewById(id);
            if (llAliPay == null) {
                break missingId;
            }

            id = R.id.llWeChatPay;
            LinearLayoutCompat llWeChatPay = rootView.findViewById(id);
            if (llWeChatPay == null) {
                break missingId;
            }

            id = R.id.rcyGoldSale;
            RecyclerView rcyGoldSale = rootView.findViewById(id);
            if (rcyGoldSale == null) {
                break missingId;
            }

            id = R.id.tvAliPay;
            TextView tvAliPay = rootView.findViewById(id);
            if (tvAliPay == null) {
                break missingId;
            }

            id = R.id.tvGoldCounts;
            TextView tvGoldCounts = rootView.findViewById(id);
            if (tvGoldCounts == null) {
                break missingId;
            }

            id = R.id.tvLackOfBalanceTip;
            TextView tvLackOfBalanceTip = rootView.findViewById(id);
            if (tvLackOfBalanceTip == null) {
                break missingId;
            }

            id = R.id.tvMyBalanceLabel;
            TextView tvMyBalanceLabel = rootView.findViewById(id);
            if (tvMyBalanceLabel == null) {
                break missingId;
            }

            id = R.id.tvOpenVip;
            TextView tvOpenVip = rootView.findViewById(id);
            if (tvOpenVip == null) {
                break missingId;
            }

            id = R.id.tvPayNow;
            TextView tvPayNow = rootView.findViewById(id);
            if (tvPayNow == null) {
                break missingId;
            }

            id = R.id.tvPayQuestion;
            TextView tvPayQuestion = rootView.findViewById(id);
            if (tvPayQuestion == null) {
                break missingId;
            }

            id = R.id.tvQuestionFeedback;
            TextView tvQuestionFeedback = rootView.findViewById(id);
            if (tvQuestionFeedback == null) {
                break missingId;
            }

            id = R.id.tvVideoAdUnlock;
            TextView tvVideoAdUnlock = rootView.findViewById(id);
            if (tvVideoAdUnlock == null) {
                break missingId;
            }

            id = R.id.tvWeChatPay;
            TextView tvWeChatPay = rootView.findViewById(id);
            if (tvWeChatPay == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout. A tree with another
            // root type throws ClassCastException here, after all the lookups have passed.
            return new DialogGoldDepositsBinding((ConstraintLayout) rootView, divider, ivAliPayIcon,
                    ivAlipaySelector, ivGold, ivWeChatPayIcon, ivWeChatpaySelector, llAliPay,
                    llWeChatPay, rcyGoldSale, tvAliPay, tvGoldCounts, tvLackOfBalanceTip,
                    tvMyBalanceLabel, tvOpenVip, tvPayNow, tvPayQuestion, tvQuestionFeedback,
                    tvVideoAdUnlock, tvWeChatPay);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
