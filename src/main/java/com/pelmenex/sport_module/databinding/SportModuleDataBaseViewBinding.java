/*
 * Wraps one inflated card layout and gives callers typed references to its views: a content text,
 * a measure button text, a time text, a title image, a title text and a unit text. Both inflate
 * overloads end in bind. bind looks up each required child by id in a fixed order and builds the
 * instance only if every lookup succeeds; otherwise it throws with the name of the first missing
 * id. The fields are final and set once in the private constructor, so a binding stays tied to the
 * root it was built from.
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
import com.pelmenex.sport_module.view.MyTextView;

public final class SportModuleDataBaseViewBinding implements ViewBinding {
  /**
   * Same object as mainBaseLayout; it is kept separately so getRoot can return it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * MyTextView rather than a plain TextView, so the layout must declare that class under this id
   * or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final MyTextView mainBaseContentTxt;

  /**
   * Not found by id: bind casts the root itself, so this field and getRoot always refer to the
   * same view.
   */
  @NonNull
  public final ConstraintLayout mainBaseLayout;

  @NonNull
  public final TextView mainBaseMeasureBtn;

  @NonNull
  public final TextView mainBaseTimeTxt;

  @NonNull
  public final ImageView mainBaseTitleImg;

  @NonNull
  public final TextView mainBaseTitleTxt;

  @NonNull
  public final TextView mainBaseUnitTxt;

  private SportModuleDataBaseViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView mainBaseContentTxt, @NonNull ConstraintLayout mainBaseLayout,
      @NonNull TextView mainBaseMeasureBtn, @NonNull TextView mainBaseTimeTxt,
      @NonNull ImageView mainBaseTitleImg, @NonNull TextView mainBaseTitleTxt,
      @NonNull TextView mainBaseUnitTxt) {
    this.rootView = rootView;
    this.mainBaseContentTxt = mainBaseContentTxt;
    this.mainBaseLayout = mainBaseLayout;
    this.mainBaseMeasureBtn = mainBaseMeasureBtn;
    this.mainBaseTimeTxt = mainBaseTimeTxt;
    this.mainBaseTitleImg = mainBaseTitleImg;
    this.mainBaseTitleTxt = mainBaseTitleTxt;
    this.mainBaseUnitTxt = mainBaseUnitTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleDataBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleDataBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is present it only supplies layout
    // params, and attaching is done explicitly below so the root is added exactly once.
    View root = inflater.inflate(R.layout.sport_module_data_base_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleDataBaseViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out of it with id still holding the id just searched
    // for, and the code after the block reports that id.
    missingId: {
      // Each id is stored before its lookup so a break reports the right one. For example, if the
      // content and measure views exist but the time text is missing, the block exits with id
      // equal to R.id.mainBaseTimeTxt.
      id = R.id.mainBaseContentTxt;
      MyTextView mainBaseContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainBaseContentTxt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException instead of the missing-view error.
      ConstraintLayout mainBaseLayout = (ConstraintLayout) rootView;

      id = R.id.mainBaseMeasureBtn;
      TextView mainBaseMeasureBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainBaseMeasureBtn == null) {
        break missingId;
      }

      id = R.id.mainBaseTimeTxt;
      TextView mainBaseTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainBaseTimeTxt == null) {
        break missingId;
      }

      id = R.id.mainBaseTitleImg;
      ImageView mainBaseTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (mainBaseTitleImg == null) {
        break missingId;
      }

      id = R.id.mainBaseTitleTxt;
      TextView mainBaseTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainBaseTitleTxt == null) {
        break missingId;
      }

      id = R.id.mainBaseUnitTxt;
      TextView mainBaseUnitTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainBaseUnitTxt == null) {
        break missingId;
      }

      return new SportModuleDataBaseViewBinding((ConstraintLayout) rootView, mainBaseContentTxt,
          mainBaseLayout, mainBaseMeasureBtn, mainBaseTimeTxt, mainBaseTitleImg, mainBaseTitleTxt,
          mainBaseUnitTxt);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // view name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
