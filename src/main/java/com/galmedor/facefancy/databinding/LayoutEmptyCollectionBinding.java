package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

public final class LayoutEmptyCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView tvCollectTip;

  public LayoutEmptyCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull TextView tvCollectTip) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.tvCollectTip = tvCollectTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root's XML layout attributes are not turned into layout params, so
    // the caller sizes it when adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyCollectionBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      // Reached only if imageView3 was found; reassigning id here is what lets a later break
      // report tvCollectTip instead of imageView3.
      id = R.id.tvCollectTip;
      TextView tvCollectTip = rootView.findViewById(id);
      if (tvCollectTip == null) {
        break missingId;
      }

      // Casting requires rootView to be a ConstraintLayout; otherwise ClassCastException is thrown
      // rather than the missing-view exception.
      return new LayoutEmptyCollectionBinding((ConstraintLayout) rootView, imageView3, tvCollectTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
