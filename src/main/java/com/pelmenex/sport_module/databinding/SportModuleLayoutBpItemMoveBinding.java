/*
 * Binds a small layout with one required image view under a ConstraintLayout root. inflate creates
 * the view tree and delegates to bind, which returns the binding or throws if the image view is
 * absent.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleLayoutBpItemMoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView guideImgCenter;

  private SportModuleLayoutBpItemMoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guideImgCenter) {
    this.rootView = rootView;
    this.guideImgCenter = guideImgCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleLayoutBpItemMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleLayoutBpItemMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching, and the explicit addView below does it
    // instead, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.sport_module_layout_bp_item_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleLayoutBpItemMoveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, any failure reports guide_img_center, since id holds only
      // that value when the block is left.
      id = R.id.guide_img_center;
      ImageView guideImgCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideImgCenter == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException rather than the missing-view error.
      return new SportModuleLayoutBpItemMoveBinding((ConstraintLayout) rootView, guideImgCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
