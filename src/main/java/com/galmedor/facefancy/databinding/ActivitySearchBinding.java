/*
 * Holds typed references to the search screen's views so callers never look them up themselves. An
 * instance comes from either inflate overload, which inflates R.layout.activity_search and hands
 * the root to bind, or from calling bind on a view tree the caller already has. bind looks up the
 * fifteen child views by id in a fixed order and builds the object only when every one is found;
 * otherwise it throws, naming the first missing id. bind fills every field with a view it actually
 * found, and the fields are final, so the references stay fixed for the binding's lifetime.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talbelia.fastdev.widget.multview.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmedor.facefancy.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to ConstraintLayout in bind; getRoot hands back this same object
   * so callers can place the whole screen.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchArea;

  @NonNull
  public final ConstraintLayout clSearchHistory;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flBannerAdContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearSearchHistory;

  @NonNull
  public final ImageView ivDeleteInput;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rcvHotWord;

  @NonNull
  public final RecyclerView rcvSearchHistory;

  /**
   * The name follows the layout id R.id.rcySearchResult exactly, so it is distinct from the two
   * rcv-prefixed lists above.
   */
  @NonNull
  public final RecyclerView rcySearchResult;

  @NonNull
  public final RelativeLayout rlHotSearchContainer;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvHotWord;

  @NonNull
  public final TextView tvSearchHistory;

  /**
   * Stores the references without checking them; bind passes views found in one inflated tree, so
   * a direct caller takes on that responsibility.
   */
  public ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchArea, @NonNull ConstraintLayout clSearchHistory,
      @NonNull EditText etSearch, @NonNull FrameLayout flBannerAdContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivClearSearchHistory,
      @NonNull ImageView ivDeleteInput, @NonNull MultiStateView multiStateView,
      @NonNull RecyclerView rcvHotWord, @NonNull RecyclerView rcvSearchHistory,
      @NonNull RecyclerView rcySearchResult, @NonNull RelativeLayout rlHotSearchContainer,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvHotWord,
      @NonNull TextView tvSearchHistory) {
    this.rootView = rootView;
    this.clSearchArea = clSearchArea;
    this.clSearchHistory = clSearchHistory;
    this.etSearch = etSearch;
    this.flBannerAdContainer = flBannerAdContainer;
    this.ivBack = ivBack;
    this.ivClearSearchHistory = ivClearSearchHistory;
    this.ivDeleteInput = ivDeleteInput;
    this.multiStateView = multiStateView;
    this.rcvHotWord = rcvHotWord;
    this.rcvSearchHistory = rcvSearchHistory;
    this.rcySearchResult = rcySearchResult;
    this.rlHotSearchContainer = rlHotSearchContainer;
    this.smartRefresh = smartRefresh;
    this.tvHotWord = tvHotWord;
    this.tvSearchHistory = tvSearchHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself rather than the parent;
    // parent is still given so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; attaching here does not affect the lookups that follow.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout lacking a required id fails at inflation time
    // rather than later.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, but the root itself must be a ConstraintLayout
   * or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A full pass returns from inside the block, so control reaches the code after it only through
    // a break, with id still holding the id that was not found. Example: if etSearch is absent,
    // clSearchArea and clSearchHistory are found, id is set to R.id.etSearch, the break skips the
    // remaining twelve lookups, and the message names etSearch.
    missingId: {
      id = R.id.clSearchArea;
      // findViewById searches rootView and all its descendants; the typed local relies on the view
      // under this id being a ConstraintLayout.
      ConstraintLayout clSearchArea = rootView.findViewById(id);
      if (clSearchArea == null) {
        break missingId;
      }

      id = R.id.clSearchHistory;
      ConstraintLayout clSearchHistory = rootView.findViewById(id);
      if (clSearchHistory == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flBannerAdContainer;
      FrameLayout flBannerAdContainer = rootView.findViewById(id);
      if (flBannerAdContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClearSearchHistory;
      ImageView ivClearSearchHistory = rootView.findViewById(id);
      if (ivClearSearchHistory == null) {
        break missingId;
      }

      id = R.id.ivDeleteInput;
      ImageView ivDeleteInput = rootView.findViewById(id);
      if (ivDeleteInput == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.rcvHotWord;
      RecyclerView rcvHotWord = rootView.findViewById(id);
      if (rcvHotWord == null) {
        break missingId;
      }

      id = R.id.rcvSearchHistory;
      RecyclerView rcvSearchHistory = rootView.findViewById(id);
      if (rcvSearchHistory == null) {
        break missingId;
      }

      id = R.id.rcySearchResult;
      RecyclerView rcySearchResult = rootView.findViewById(id);
      if (rcySearchResult == null) {
        break missingId;
      }

      id = R.id.rlHotSearchContainer;
      RelativeLayout rlHotSearchContainer = rootView.findViewById(id);
      if (rlHotSearchContainer == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvHotWord;
      TextView tvHotWord = rootView.findViewById(id);
      if (tvHotWord == null) {
        break missingId;
      }

      id = R.id.tvSearchHistory;
      TextView tvSearchHistory = rootView.findViewById(id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      // Argument order must match the constructor's; three RecyclerView parameters sit side by
      // side, so swapping two here would compile yet wire the wrong lists.
      return new ActivitySearchBinding((ConstraintLayout) rootView, clSearchArea, clSearchHistory,
          etSearch, flBannerAdContainer, ivBack, ivClearSearchHistory, ivDeleteInput, multiStateView,
          rcvHotWord, rcvSearchHistory, rcySearchResult, rlHotSearchContainer, smartRefresh,
          tvHotWord, tvSearchHistory);
    }
    // getResourceName turns the integer id into its package:type/name form, so the exception
    // message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
