/*
 * Binds one inflated layout to typed fields, so callers reach its child views without looking them
 * up themselves. Either inflate overload builds the view tree and passes its root to bind; bind
 * can also be called on a tree inflated elsewhere. bind looks up each required child by id in a
 * fixed order and stores the results through the private constructor. A binding is returned only
 * when all fifteen children were found, and its fields never change; the first absent id ends the
 * call with an exception that names it.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;
import com.pelmenex.my_module.widget.WangWheelView;

public final class MyModuleActivityNewprofileWeightBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is LinearLayout rather than
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout belowArea;

  @NonNull
  public final LinearLayout birthdayLineOffImg;

  @NonNull
  public final LinearLayout birthdayLineOnImg;

  @NonNull
  public final LinearLayout birthdayOffImg;

  @NonNull
  public final LinearLayout birthdayOnImg;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final WangWheelView unitPicker;

  @NonNull
  public final LinearLayout weightFractionLayout;

  @NonNull
  public final WangWheelView weightFractionPicker;

  /**
   * The Cn and En layouts and pickers are separate required views, so bind fails if the layout
   * lacks any one of the four.
   */
  @NonNull
  public final LinearLayout weightIntegerLayoutCn;

  @NonNull
  public final LinearLayout weightIntegerLayoutEn;

  @NonNull
  public final WangWheelView weightIntegerPickerCn;

  @NonNull
  public final WangWheelView weightIntegerPickerEn;

  @NonNull
  public final TextView weightSelectTxt;

  @NonNull
  public final TextView weightTitle;

  /**
   * Does no checks of its own; the non-null guarantee on every field comes from bind, its only
   * caller.
   */
  private MyModuleActivityNewprofileWeightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout belowArea, @NonNull LinearLayout birthdayLineOffImg,
      @NonNull LinearLayout birthdayLineOnImg, @NonNull LinearLayout birthdayOffImg,
      @NonNull LinearLayout birthdayOnImg, @NonNull Button btnNext,
      @NonNull WangWheelView unitPicker, @NonNull LinearLayout weightFractionLayout,
      @NonNull WangWheelView weightFractionPicker, @NonNull LinearLayout weightIntegerLayoutCn,
      @NonNull LinearLayout weightIntegerLayoutEn, @NonNull WangWheelView weightIntegerPickerCn,
      @NonNull WangWheelView weightIntegerPickerEn, @NonNull TextView weightSelectTxt,
      @NonNull TextView weightTitle) {
    this.rootView = rootView;
    this.belowArea = belowArea;
    this.birthdayLineOffImg = birthdayLineOffImg;
    this.birthdayLineOnImg = birthdayLineOnImg;
    this.birthdayOffImg = birthdayOffImg;
    this.birthdayOnImg = birthdayOnImg;
    this.btnNext = btnNext;
    this.unitPicker = unitPicker;
    this.weightFractionLayout = weightFractionLayout;
    this.weightFractionPicker = weightFractionPicker;
    this.weightIntegerLayoutCn = weightIntegerLayoutCn;
    this.weightIntegerLayoutEn = weightIntegerLayoutEn;
    this.weightIntegerPickerCn = weightIntegerPickerCn;
    this.weightIntegerPickerEn = weightIntegerPickerEn;
    this.weightSelectTxt = weightSelectTxt;
    this.weightTitle = weightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the root's layout_ attributes, and the returned
   * root has no parent.
   */
  @NonNull
  public static MyModuleActivityNewprofileWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static MyModuleActivityNewprofileWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build the root's LayoutParams for that container. Attach
    // stays false because with true, inflate returns the parent rather than the new root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.my_module_activity_newprofile_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the final return throws ClassCastException
   * after every lookup has passed.
   */
  @NonNull
  public static MyModuleActivityNewprofileWeightBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out to the throw below, so only the first missing view in this
    // order is reported. A layout missing both below_area and btn_next reports below_area.
    missingId: {
      id = R.id.below_area;
      // Assigning to the declared type casts the result, so a view with this id but another class
      // throws ClassCastException instead of the missing-view error.
      LinearLayout belowArea = ViewBindings.findChildViewById(rootView, id);
      if (belowArea == null) {
        break missingId;
      }

      id = R.id.birthday_line_off_img;
      LinearLayout birthdayLineOffImg = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLineOffImg == null) {
        break missingId;
      }

      id = R.id.birthday_line_on_img;
      LinearLayout birthdayLineOnImg = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLineOnImg == null) {
        break missingId;
      }

      id = R.id.birthday_off_img;
      LinearLayout birthdayOffImg = ViewBindings.findChildViewById(rootView, id);
      if (birthdayOffImg == null) {
        break missingId;
      }

      id = R.id.birthday_on_img;
      LinearLayout birthdayOnImg = ViewBindings.findChildViewById(rootView, id);
      if (birthdayOnImg == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.unit_picker;
      WangWheelView unitPicker = ViewBindings.findChildViewById(rootView, id);
      if (unitPicker == null) {
        break missingId;
      }

      id = R.id.weight_fraction_layout;
      LinearLayout weightFractionLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightFractionLayout == null) {
        break missingId;
      }

      id = R.id.weight_fraction_picker;
      WangWheelView weightFractionPicker = ViewBindings.findChildViewById(rootView, id);
      if (weightFractionPicker == null) {
        break missingId;
      }

      id = R.id.weight_integer_layout_cn;
      LinearLayout weightIntegerLayoutCn = ViewBindings.findChildViewById(rootView, id);
      if (weightIntegerLayoutCn == null) {
        break missingId;
      }

      id = R.id.weight_integer_layout_en;
      LinearLayout weightIntegerLayoutEn = ViewBindings.findChildViewById(rootView, id);
      if (weightIntegerLayoutEn == null) {
        break missingId;
      }

      id = R.id.weight_integer_picker_cn;
      WangWheelView weightIntegerPickerCn = ViewBindings.findChildViewById(rootView, id);
      if (weightIntegerPickerCn == null) {
        break missingId;
      }

      id = R.id.weight_integer_picker_en;
      WangWheelView weightIntegerPickerEn = ViewBindings.findChildViewById(rootView, id);
      if (weightIntegerPickerEn == null) {
        break missingId;
      }

      id = R.id.weight_select_txt;
      TextView weightSelectTxt = ViewBindings.findChildViewById(rootView, id);
      if (weightSelectTxt == null) {
        break missingId;
      }

      id = R.id.weight_title;
      TextView weightTitle = ViewBindings.findChildViewById(rootView, id);
      if (weightTitle == null) {
        break missingId;
      }

      return new MyModuleActivityNewprofileWeightBinding((LinearLayout) rootView, belowArea,
          birthdayLineOffImg, birthdayLineOnImg, birthdayOffImg, birthdayOnImg, btnNext,
          unitPicker, weightFractionLayout, weightFractionPicker, weightIntegerLayoutCn,
          weightIntegerLayoutEn, weightIntegerPickerCn, weightIntegerPickerEn, weightSelectTxt,
          weightTitle);
    }
    // getResourceName returns the full package:type/entry name. For example, if btn_next is
    // absent, the five lookups before it succeed, id still equals R.id.btn_next at the break, and
    // the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
