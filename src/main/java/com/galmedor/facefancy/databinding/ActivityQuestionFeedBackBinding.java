/*
 * Wraps the question-feedback screen layout, which exposes only its ConstraintLayout root and no
 * child views. Both inflate overloads load R.layout.activity_question_feed_back and pass the root
 * to bind.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

public final class ActivityQuestionFeedBackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityQuestionFeedBackBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_question_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionFeedBackBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only thing that stops a
    // null root from being stored, since casting null succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
    return new ActivityQuestionFeedBackBinding((ConstraintLayout) rootView);
  }
}
