/*
 * Binds the stress tips layout, a ConstraintLayout holding a StressGrasientLayout, a LinearLayout
 * and a tips text view, to typed fields. Both inflate overloads end in bind, which finds the three
 * children by id in order and builds the binding only when all exist; the first missing id is
 * named in the thrown exception.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.ui.stress.StressGrasientLayout;

public final class SportModuleItemStressTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the module's own StressGrasientLayout, so the assignment in bind casts the found view
   * and throws ClassCastException if stress_grasientLayout names a view of another class.
   */
  @NonNull
  public final StressGrasientLayout stressGrasientLayout;

  @NonNull
  public final LinearLayout stressTypeLayout;

  @NonNull
  public final TextView tvTips;

  private SportModuleItemStressTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull StressGrasientLayout stressGrasientLayout, @NonNull LinearLayout stressTypeLayout,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.stressGrasientLayout = stressGrasientLayout;
    this.stressTypeLayout = stressTypeLayout;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleItemStressTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView. The parent is passed with false so
   * that the inflater uses it for layout params and returns the inflated root for bind.
   */
  @NonNull
  public static SportModuleItemStressTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_module_item_stress_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because findChildViewById is given rootView, the children are searched for below that root,
   * and the root itself is checked only by the cast at the end.
   */
  @NonNull
  public static SportModuleItemStressTipsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.stress_grasientLayout;
      StressGrasientLayout stressGrasientLayout = ViewBindings.findChildViewById(rootView, id);
      if (stressGrasientLayout == null) {
        break missingId;
      }

      id = R.id.stress_type_layout;
      LinearLayout stressTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stressTypeLayout == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new SportModuleItemStressTipsBinding((ConstraintLayout) rootView,
          stressGrasientLayout, stressTypeLayout, tvTips);
    }
    // id keeps the failing lookup's value, so a missing tv_tips yields a message ending in
    // ":id/tv_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
