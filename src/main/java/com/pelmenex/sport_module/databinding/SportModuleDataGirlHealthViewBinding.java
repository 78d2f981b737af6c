/*
 * Binds the layout sport_module_data_girl_health_view to typed fields: a GirlArcView, a content
 * text, a time text, a title image, a title text and the root layout. inflate creates the view
 * tree without attaching it, optionally adds it to a parent, and then passes it to bind. bind
 * checks five child ids one by one and, if any is absent, throws a NullPointerException naming the
 * first one not found.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.ui.girl_health.GirlArcView;
import com.pelmenex.sport_module.view.MyTextView;

public final class SportModuleDataGirlHealthViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as mainGirlLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom view type: the generic lookup in bind casts the found view to GirlArcView, so a
   * different class under this id fails at runtime.
   */
  @NonNull
  public final GirlArcView mainGirlArcView;

  @NonNull
  public final MyTextView mainGirlContentTxt;

  /**
   * Set by casting the root rather than by searching for a child, so it never triggers the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout mainGirlLayout;

  @NonNull
  public final TextView mainGirlTimeTxt;

  @NonNull
  public final ImageView mainGirlTitleImg;

  @NonNull
  public final TextView mainGirlTitleTxt;

  private SportModuleDataGirlHealthViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GirlArcView mainGirlArcView, @NonNull MyTextView mainGirlContentTxt,
      @NonNull ConstraintLayout mainGirlLayout, @NonNull TextView mainGirlTimeTxt,
      @NonNull ImageView mainGirlTitleImg, @NonNull TextView mainGirlTitleTxt) {
    this.rootView = rootView;
    this.mainGirlArcView = mainGirlArcView;
    this.mainGirlContentTxt = mainGirlContentTxt;
    this.mainGirlLayout = mainGirlLayout;
    this.mainGirlTimeTxt = mainGirlTimeTxt;
    this.mainGirlTitleImg = mainGirlTitleImg;
    this.mainGirlTitleTxt = mainGirlTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleDataGirlHealthViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no layout params are taken from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleDataGirlHealthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded here; the parent only shapes layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.sport_module_data_girl_health_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleDataGirlHealthViewBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block leaves id set to the lookup that failed, and the two lines after
    // the block turn it into the exception.
    missingId: {
      // The arc view is checked first, so if several children are missing it is the one named in
      // the message.
      id = R.id.mainGirlArcView;
      GirlArcView mainGirlArcView = ViewBindings.findChildViewById(rootView, id);
      if (mainGirlArcView == null) {
        break missingId;
      }

      id = R.id.mainGirlContentTxt;
      MyTextView mainGirlContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainGirlContentTxt == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root class ends in a ClassCastException here.
      ConstraintLayout mainGirlLayout = (ConstraintLayout) rootView;

      id = R.id.mainGirlTimeTxt;
      TextView mainGirlTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainGirlTimeTxt == null) {
        break missingId;
      }

      id = R.id.mainGirlTitleImg;
      ImageView mainGirlTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (mainGirlTitleImg == null) {
        break missingId;
      }

      id = R.id.mainGirlTitleTxt;
      TextView mainGirlTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainGirlTitleTxt == null) {
        break missingId;
      }

      return new SportModuleDataGirlHealthViewBinding((ConstraintLayout) rootView, mainGirlArcView,
          mainGirlContentTxt, mainGirlLayout, mainGirlTimeTxt, mainGirlTitleImg,
          mainGirlTitleTxt);
    }
    // Resolves the integer id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
