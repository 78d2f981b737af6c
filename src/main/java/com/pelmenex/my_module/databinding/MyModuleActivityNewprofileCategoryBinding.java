/*
 * Binds the views of the my_module_activity_newprofile_category layout to typed public fields, so
 * callers can reach each child without doing their own lookups. Callers either pass an existing
 * root to bind, or use an inflate overload, which inflates the layout and then delegates to bind.
 * bind resolves fifteen children by ID under that root and passes them, with the root, to the
 * private constructor. An instance therefore exists only when every child was found and the root
 * is a LinearLayout.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleActivityNewprofileCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView birthdayImg;

  @NonNull
  public final TextView birthdayLabel;

  @NonNull
  public final TextView birthdayValue;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView genderImg;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final TextView genderValue;

  @NonNull
  public final ImageView heightImg;

  @NonNull
  public final TextView heightLabel;

  @NonNull
  public final TextView heightValue;

  /**
   * Typed as TextView, as verticalLine is. The lookup result is cast to the variable's type, so a
   * layout that gives this ID another view class fails in bind with a ClassCastException, not with
   * the missing-view exception.
   */
  @NonNull
  public final TextView horizontalLine;

  @NonNull
  public final TextView verticalLine;

  @NonNull
  public final ImageView weightImg;

  @NonNull
  public final TextView weightLabel;

  @NonNull
  public final TextView weightValue;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private MyModuleActivityNewprofileCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView birthdayImg, @NonNull TextView birthdayLabel,
      @NonNull TextView birthdayValue, @NonNull Button btnNext, @NonNull ImageView genderImg,
      @NonNull TextView genderLabel, @NonNull TextView genderValue, @NonNull ImageView heightImg,
      @NonNull TextView heightLabel, @NonNull TextView heightValue,
      @NonNull TextView horizontalLine, @NonNull TextView verticalLine, @NonNull ImageView weightImg,
      @NonNull TextView weightLabel, @NonNull TextView weightValue) {
    this.rootView = rootView;
    this.birthdayImg = birthdayImg;
    this.birthdayLabel = birthdayLabel;
    this.birthdayValue = birthdayValue;
    this.btnNext = btnNext;
    this.genderImg = genderImg;
    this.genderLabel = genderLabel;
    this.genderValue = genderValue;
    this.heightImg = heightImg;
    this.heightLabel = heightLabel;
    this.heightValue = heightValue;
    this.horizontalLine = horizontalLine;
    this.verticalLine = verticalLine;
    this.weightImg = weightImg;
    this.weightLabel = weightLabel;
    this.weightValue = weightValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleActivityNewprofileCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout's root-level layout params are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivityNewprofileCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. When attaching, LayoutInflater.inflate
    // would return the parent instead of the inflated root. Adding the view afterwards keeps root
    // as the layout's own top view for bind.
    View root = inflater.inflate(R.layout.my_module_activity_newprofile_category, parent, false);
    if (attachToParent) {
      // parent is @Nullable but must be non-null whenever attachToParent is true, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleActivityNewprofileCategoryBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first one missing is reported by its resource name.
    int id;
    // Each break leaves id holding the ID whose lookup failed, and the return inside the block
    // runs only when all checks pass. Example: if birthday_value is absent, birthday_img and
    // birthday_label are found, id is R.id.birthday_value at the break, and the message names that
    // resource.
    missingId: {
      id = R.id.birthday_img;
      ImageView birthdayImg = ViewBindings.findChildViewById(rootView, id);
      if (birthdayImg == null) {
        break missingId;
      }

      id = R.id.birthday_label;
      TextView birthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLabel == null) {
        break missingId;
      }

      id = R.id.birthday_value;
      TextView birthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (birthdayValue == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.gender_img;
      ImageView genderImg = ViewBindings.findChildViewById(rootView, id);
      if (genderImg == null) {
        break missingId;
      }

      id = R.id.gender_label;
      TextView genderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      id = R.id.gender_value;
      TextView genderValue = ViewBindings.findChildViewById(rootView, id);
      if (genderValue == null) {
        break missingId;
      }

      id = R.id.height_img;
      ImageView heightImg = ViewBindings.findChildViewById(rootView, id);
      if (heightImg == null) {
        break missingId;
      }

      id = R.id.height_label;
      TextView heightLabel = ViewBindings.findChildViewById(rootView, id);
      if (heightLabel == null) {
        break missingId;
      }

      id = R.id.height_value;
      TextView heightValue = ViewBindings.findChildViewById(rootView, id);
      if (heightValue == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      TextView horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      TextView verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.weight_img;
      ImageView weightImg = ViewBindings.findChildViewById(rootView, id);
      if (weightImg == null) {
        break missingId;
      }

      id = R.id.weight_label;
      TextView weightLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightLabel == null) {
        break missingId;
      }

      id = R.id.weight_value;
      TextView weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      // The cast runs only after all children were found; a non-LinearLayout root throws
      // ClassCastException here.
      return new MyModuleActivityNewprofileCategoryBinding((LinearLayout) rootView, birthdayImg,
          birthdayLabel, birthdayValue, btnNext, genderImg, genderLabel, genderValue, heightImg,
          heightLabel, heightValue, horizontalLine, verticalLine, weightImg, weightLabel,
          weightValue);
    }
    // getResourceName turns the numeric ID back into its package:type/name form. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
