/*
 * Binds the sport_module_activity_date layout, whose RelativeLayout root holds three ImageViews
 * and a centre TextView. Unlike the children, the relateLayoutDate field is not looked up: it is
 * the root view itself. So relateLayoutDate and the value of getRoot are the same object. inflate
 * builds the tree and delegates to bind, which throws for the first missing child.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleActivityDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDataFrom;

  @NonNull
  public final ImageView leftArrowDateBtn;

  /**
   * Set in bind to the root view itself rather than to a child found by id, so it always equals
   * rootView.
   */
  @NonNull
  public final RelativeLayout relateLayoutDate;

  @NonNull
  public final ImageView rightArrowDateBtn;

  @NonNull
  public final TextView tvDateCenter;

  /**
   * Private, and called only from bind once every child lookup has returned non-null.
   */
  private SportModuleActivityDateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDataFrom, @NonNull ImageView leftArrowDateBtn,
      @NonNull RelativeLayout relateLayoutDate, @NonNull ImageView rightArrowDateBtn,
      @NonNull TextView tvDateCenter) {
    this.rootView = rootView;
    this.ivDataFrom = ivDataFrom;
    this.leftArrowDateBtn = leftArrowDateBtn;
    this.relateLayoutDate = relateLayoutDate;
    this.rightArrowDateBtn = rightArrowDateBtn;
    this.tvDateCenter = tvDateCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and the parent only supplies layout params. The
    // addView below attaches explicitly and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sport_module_activity_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned just before each child lookup and breaks on null. Once the arrow lookup
    // passes, a later failure leaves id at right_arrow_date_btn or tv_date_center.
    missingId: {
      id = R.id.iv_data_from;
      ImageView ivDataFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivDataFrom == null) {
        break missingId;
      }

      id = R.id.left_arrow_date_btn;
      ImageView leftArrowDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowDateBtn == null) {
        break missingId;
      }

      // The root carries this view's id, so it is taken by cast instead of searched for. No id is
      // recorded, and this step cannot trigger a break.
      RelativeLayout relateLayoutDate = (RelativeLayout) rootView;

      id = R.id.right_arrow_date_btn;
      ImageView rightArrowDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowDateBtn == null) {
        break missingId;
      }

      id = R.id.tv_date_center;
      TextView tvDateCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCenter == null) {
        break missingId;
      }

      // rootView and relateLayoutDate go to the constructor as the same instance, cast twice.
      return new SportModuleActivityDateBinding((RelativeLayout) rootView, ivDataFrom,
          leftArrowDateBtn, relateLayoutDate, rightArrowDateBtn, tvDateCenter);
    }
    // Only the id of a child lookup can reach here, because the root cast above never breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
