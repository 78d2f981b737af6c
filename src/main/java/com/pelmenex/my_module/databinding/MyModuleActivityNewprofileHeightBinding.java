/*
 * Binds the views of the my_module_activity_newprofile_height layout to typed public fields.
 * Callers either hand an existing root to bind, or use an inflate overload that inflates the
 * layout and delegates to bind. bind looks up eighteen children by ID and builds the instance only
 * if all are present and the root is a LinearLayout. The children include three WangWheelView
 * fields (heightPickerCn, heightPickerEn, unitPicker), the cnLayout and enLayout containers, and
 * on/off containers for birthday and weight. Unlike the gender binding, it has no height on/off
 * containers.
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

public final class MyModuleActivityNewprofileHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout belowArea;

  /**
   * Like the gender binding, the *Img fields here are LinearLayout containers, so code shared with
   * the category binding's ImageView fields will not fit them.
   */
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

  /**
   * cnLayout and enLayout are plain containers; the binding gives no link between them and the
   * pickers with matching suffixes, so any pairing is up to the caller.
   */
  @NonNull
  public final LinearLayout cnLayout;

  @NonNull
  public final LinearLayout enLayout;

  /**
   * Each WangWheelView field is filled by a cast of the found view. The layout's view under this
   * ID must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final WangWheelView heightPickerCn;

  @NonNull
  public final WangWheelView heightPickerEn;

  @NonNull
  public final TextView heightSelectTxt;

  @NonNull
  public final TextView heightTitle;

  @NonNull
  public final WangWheelView unitPicker;

  @NonNull
  public final LinearLayout weightLineOffImg;

  @NonNull
  public final LinearLayout weightLineOnImg;

  @NonNull
  public final LinearLayout weightOffImg;

  @NonNull
  public final LinearLayout weightOnImg;

  /**
   * Private, so every instance is built by bind with all eighteen children already checked against
   * null.
   */
  private MyModuleActivityNewprofileHeightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout belowArea, @NonNull LinearLayout birthdayLineOffImg,
      @NonNull LinearLayout birthdayLineOnImg, @NonNull LinearLayout birthdayOffImg,
      @NonNull LinearLayout birthdayOnImg, @NonNull Button btnNext, @NonNull LinearLayout cnLayout,
      @NonNull LinearLayout enLayout, @NonNull WangWheelView heightPickerCn,
      @NonNull WangWheelView heightPickerEn, @NonNull TextView heightSelectTxt,
      @NonNull TextView heightTitle, @NonNull WangWheelView unitPicker,
      @NonNull LinearLayout weightLineOffImg, @NonNull LinearLayout weightLineOnImg,
      @NonNull LinearLayout weightOffImg, @NonNull LinearLayout weightOnImg) {
    this.rootView = rootView;
    this.belowArea = belowArea;
    this.birthdayLineOffImg = birthdayLineOffImg;
    this.birthdayLineOnImg = birthdayLineOnImg;
    this.birthdayOffImg = birthdayOffImg;
    this.birthdayOnImg = birthdayOnImg;
    this.btnNext = btnNext;
    this.cnLayout = cnLayout;
    this.enLayout = enLayout;
    this.heightPickerCn = heightPickerCn;
    this.heightPickerEn = heightPickerEn;
    this.heightSelectTxt = heightSelectTxt;
    this.heightTitle = heightTitle;
    this.unitPicker = unitPicker;
    this.weightLineOffImg = weightLineOffImg;
    this.weightLineOnImg = weightLineOnImg;
    this.weightOffImg = weightOffImg;
    this.weightOnImg = weightOnImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, which bind's cast guarantees.
    return rootView;
  }

  @NonNull
  public static MyModuleActivityNewprofileHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivityNewprofileHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true. Attaching during inflate would make the
    // call return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.my_module_activity_newprofile_height, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleActivityNewprofileHeightBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out with id left at the missing view's ID; the return inside the
    // block is reached only when all eighteen succeed. Example: if en_layout is absent, the
    // lookups up to cn_layout succeed, id equals R.id.en_layout at the break, and the message
    // names en_layout.
    missingId: {
      id = R.id.below_area;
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

      // The same R.id.btn_next constant is also looked up by the category and gender bindings,
      // so this ID is shared across those layouts.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cn_layout;
      LinearLayout cnLayout = ViewBindings.findChildViewById(rootView, id);
      if (cnLayout == null) {
        break missingId;
      }

      id = R.id.en_layout;
      LinearLayout enLayout = ViewBindings.findChildViewById(rootView, id);
      if (enLayout == null) {
        break missingId;
      }

      id = R.id.height_picker_cn;
      WangWheelView heightPickerCn = ViewBindings.findChildViewById(rootView, id);
      if (heightPickerCn == null) {
        break missingId;
      }

      id = R.id.height_picker_en;
      WangWheelView heightPickerEn = ViewBindings.findChildViewById(rootView, id);
      if (heightPickerEn == null) {
        break missingId;
      }

      id = R.id.height_select_txt;
      TextView heightSelectTxt = ViewBindings.findChildViewById(rootView, id);
      if (heightSelectTxt == null) {
        break missingId;
      }

      id = R.id.height_title;
      TextView heightTitle = ViewBindings.findChildViewById(rootView, id);
      if (heightTitle == null) {
        break missingId;
      }

      id = R.id.unit_picker;
      WangWheelView unitPicker = ViewBindings.findChildViewById(rootView, id);
      if (unitPicker == null) {
        break missingId;
      }

      id = R.id.weight_line_off_img;
      LinearLayout weightLineOffImg = ViewBindings.findChildViewById(rootView, id);
      if (weightLineOffImg == null) {
        break missingId;
      }

      id = R.id.weight_line_on_img;
      LinearLayout weightLineOnImg = ViewBindings.findChildViewById(rootView, id);
      if (weightLineOnImg == null) {
        break missingId;
      }

      id = R.id.weight_off_img;
      LinearLayout weightOffImg = ViewBindings.findChildViewById(rootView, id);
      if (weightOffImg == null) {
        break missingId;
      }

      id = R.id.weight_on_img;
      LinearLayout weightOnImg = ViewBindings.findChildViewById(rootView, id);
      if (weightOnImg == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share the LinearLayout or
      // WangWheelView type, so a swapped pair would still compile but bind the wrong views.
      return new MyModuleActivityNewprofileHeightBinding((LinearLayout) rootView, belowArea,
          birthdayLineOffImg, birthdayLineOnImg, birthdayOffImg, birthdayOnImg, btnNext, cnLayout,
          enLayout, heightPickerCn, heightPickerEn, heightSelectTxt, heightTitle, unitPicker,
          weightLineOffImg, weightLineOnImg, weightOffImg, weightOnImg);
    }
    // getResourceName maps the failing ID to its package:type/name string, and throws
    // Resources.NotFoundException for an ID these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
