/*
 * Binds the sport_module_gps_sport_page_layout resource, a RelativeLayout root with two
 * WithUnitText children found by num_text and num_text2. inflate creates the tree and calls bind.
 * bind returns a binding only when both children exist, and otherwise throws a
 * NullPointerException carrying the readable name of the missing ID.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.view.WithUnitText;

public final class SportModuleGpsSportPageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WithUnitText numText;

  @NonNull
  public final WithUnitText numText2;

  private SportModuleGpsSportPageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull WithUnitText numText, @NonNull WithUnitText numText2) {
    this.rootView = rootView;
    this.numText = numText;
    this.numText2 = numText2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleGpsSportPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleGpsSportPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, since only the inflater call
    // accepts a null parent.
    View root = inflater.inflate(R.layout.sport_module_gps_sport_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleGpsSportPageLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID held in id.
    int id;
    missingId: {
      id = R.id.num_text;
      WithUnitText numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      // Reached only after num_text was found, so a missing num_text2 is reported on its own.
      id = R.id.num_text2;
      WithUnitText numText2 = ViewBindings.findChildViewById(rootView, id);
      if (numText2 == null) {
        break missingId;
      }

      return new SportModuleGpsSportPageLayoutBinding((RelativeLayout) rootView, numText, numText2);
    }
    // id holds whichever of the two IDs failed, as set just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
