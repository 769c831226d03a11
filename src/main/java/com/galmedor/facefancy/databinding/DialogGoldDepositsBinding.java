package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import c.b.i0;
import c.b.j0;
import c.n0.c_2;

import com.galmedor.facefancy.R;

/**
 * Holds every child view of the gold deposit dialog layout; bind() fills all fields or throws, so
 * none is ever null once built.
 */
public final class DialogGoldDepositsBinding implements c_2 {
    @i0
    public final ConstraintLayout rootView;
    @i0
    public final View divider;
    @i0
    public final ImageView ivAliPayIcon;
    @i0
    public final ImageView ivAlipaySelector;
    @i0
    public final ImageView ivGold;
    @i0
    public final ImageView ivWeChatPayIcon;
    @i0
    public final ImageView ivWeChatpaySelector;
    @i0
    public final LinearLayoutCompat llAliPay;
    @i0
    public final LinearLayoutCompat llWeChatPay;
    @i0
    public final RecyclerView rcyGoldSale;
    @i0
    public final TextView tvAliPay;
    @i0
    public final TextView tvGoldCounts;
    @i0
    public final TextView tvLackOfBalanceTip;
    @i0
    public final TextView tvMyBalanceLabel;
    @i0
    public final TextView tvOpenVip;
    @i0
    public final TextView tvPayNow;
    @i0
    public final TextView tvPayQuestion;
    @i0
    public final TextView tvQuestionFeedback;
    @i0
    public final TextView tvVideoAdUnlock;
    @i0
    public final TextView tvWeChatPay;

    public DialogGoldDepositsBinding(@i0 ConstraintLayout rootView,
            @i0 View divider,
            @i0 ImageView ivAliPayIcon,
            @i0 ImageView ivAlipaySelector,
            @i0 ImageView ivGold,
            @i0 ImageView ivWeChatPayIcon,
            @i0 ImageView ivWeChatpaySelector,
            @i0 LinearLayoutCompat llAliPay,
            @i0 LinearLayoutCompat llWeChatPay,
            @i0 RecyclerView rcyGoldSale,
            @i0 TextView tvAliPay,
            @i0 TextView tvGoldCounts,
            @i0 TextView tvLackOfBalanceTip,
            @i0 TextView tvMyBalanceLabel,
            @i0 TextView tvOpenVip,
            @i0 TextView tvPayNow,
            @i0 TextView tvPayQuestion,
            @i0 TextView tvQuestionFeedback,
            @i0 TextView tvVideoAdUnlock,
            @i0 TextView tvWeChatPay) {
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

    @i0
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @i0
    public static DialogGoldDepositsBinding inflate(@i0 LayoutInflater inflater) {
        // Inflates without a parent, so layout params from the root tag are not applied until the
        // view is added somewhere.
        return inflate(inflater, null, false);
    }

    @i0
    public static DialogGoldDepositsBinding inflate(@i0 LayoutInflater inflater, @j0 ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the returned root is the layout itself, not the
        // parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialog_gold_deposits, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws, even though
        // parent is marked nullable.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing child still throws with the view already
        // added to parent.
        return bind(root);
    }

    @i0
    public static DialogGoldDepositsBinding bind(@i0 View rootView) {
        // Looks up each required child; the first one missing aborts with its id.
        int id;
        // Each failed lookup breaks out of this block with id still set to the view that was not
        // found, which the message below names.
        missingId: {
            id = R.id.divider;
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

            // The cast assumes the layout root is a ConstraintLayout; a different root type throws
            // ClassCastException here rather than the missing-view error.
            return new DialogGoldDepositsBinding((ConstraintLayout) rootView, divider, ivAliPayIcon,
                    ivAlipaySelector, ivGold, ivWeChatPayIcon, ivWeChatpaySelector, llAliPay,
                    llWeChatPay, rcyGoldSale, tvAliPay, tvGoldCounts, tvLackOfBalanceTip,
                    tvMyBalanceLabel, tvOpenVip, tvPayNow, tvPayQuestion, tvQuestionFeedback,
                    tvVideoAdUnlock, tvWeChatPay);
        }
        // The message uses the full resource name of the first missing id, for example
        // "package:id/tvPayNow", not the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing children are reported as NullPointerException so callers fail at bind time
        // instead of on a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
