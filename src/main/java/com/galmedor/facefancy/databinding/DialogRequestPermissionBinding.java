/*
 * Binds the dialog_request_permission layout, whose root is a LinearLayout rather than the
 * ConstraintLayout used by the neighbouring bindings. bind resolves two Buttons and two TextViews
 * by id, and the inflate overloads inflate the layout and pass its root to bind. Once built, an
 * instance only holds final references.
 */
package com.galmedor.facefancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmedor.facefancy.R;

public final class DialogRequestPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDialogClose;

  @NonNull
  public final Button btnDialogOpen;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRng;

  /**
   * Takes the views as given with no checking; bind is the path that guarantees every field is
   * non-null.
   */
  public DialogRequestPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogClose, @NonNull Button btnDialogOpen, @NonNull TextView tvName,
      @NonNull TextView tvRng) {
    this.rootView = rootView;
    this.btnDialogClose = btnDialogClose;
    this.btnDialogOpen = btnDialogOpen;
    this.tvName = tvName;
    this.tvRng = tvRng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes produce no layout parameters and the view stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the inflated root, not the parent, is returned and bound. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The ids are underscore names such as btn_dialog_close, while the fields are camel case, so
    // searching the layout for a field name will not find its id. Lookups stop at the first null,
    // leaving id set to that view's constant.
    missingId: {
      id = R.id.btn_dialog_close;
      Button btnDialogClose = rootView.findViewById(id);
      if (btnDialogClose == null) {
        break missingId;
      }

      id = R.id.btn_dialog_open;
      Button btnDialogOpen = rootView.findViewById(id);
      if (btnDialogOpen == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rng;
      TextView tvRng = rootView.findViewById(id);
      if (tvRng == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root class throws
      // ClassCastException even when all four views were found.
      return new DialogRequestPermissionBinding((LinearLayout) rootView, btnDialogClose,
          btnDialogOpen, tvName, tvRng);
    }
    // The resource name, for example one ending in id/tv_name when tv_name is missing, is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
