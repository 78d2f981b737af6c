/*
 * Binds the views of the my_module_activity_newprofile_gender layout to typed public fields for
 * callers that drive that screen. Construction follows one path: an inflate overload inflates the
 * layout and calls bind, or a caller passes an existing root to bind directly. bind finds
 * seventeen children by ID, stopping at the first absent one, and builds the instance only when
 * all are present. The children are a WangWheelView picker, two TextViews, a Button, and
 * LinearLayout containers in on/off and line-on/line-off sets for birthday, height and weight. The
 * binding only exposes these views; it sets no state on them.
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

public final class MyModuleActivityNewprofileGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout belowArea;

  /**
   * Every *Img field in this binding is a LinearLayout, unlike the ImageView fields of the
   * category binding. Code moved between the two screens must use the container API here.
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
   * Typed as the module's own WangWheelView. The lookup result is cast to it, so the view carrying
   * gender_picker must be that class or a subclass.
   */
  @NonNull
  public final WangWheelView genderPicker;

  @NonNull
  public final TextView genderSelectTxt;

  @NonNull
  public final LinearLayout heightLineOffImg;

  @NonNull
  public final LinearLayout heightLineOnImg;

  @NonNull
  public final LinearLayout heightOffImg;

  @NonNull
  public final LinearLayout heightOnImg;

  @NonNull
  public final TextView titleGender;

  @NonNull
  public final LinearLayout weightLineOffImg;

  @NonNull
  public final LinearLayout weightLineOnImg;

  @NonNull
  public final LinearLayout weightOffImg;

  @NonNull
  public final LinearLayout weightOnImg;

  /**
   * Private, so the only way to obtain an instance is bind, which guarantees none of these
   * arguments is null.
   */
  private MyModuleActivityNewprofileGenderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout belowArea, @NonNull LinearLayout birthdayLineOffImg,
      @NonNull LinearLayout birthdayLineOnImg, @NonNull LinearLayout birthdayOffImg,
      @NonNull LinearLayout birthdayOnImg, @NonNull Button btnNext,
      @NonNull WangWheelView genderPicker, @NonNull TextView genderSelectTxt,
      @NonNull LinearLayout heightLineOffImg, @NonNull LinearLayout heightLineOnImg,
      @NonNull LinearLayout heightOffImg, @NonNull LinearLayout heightOnImg,
      @NonNull TextView titleGender, @NonNull LinearLayout weightLineOffImg,
      @NonNull LinearLayout weightLineOnImg, @NonNull LinearLayout weightOffImg,
      @NonNull LinearLayout weightOnImg) {
    this.rootView = rootView;
    this.belowArea = belowArea;
    this.birthdayLineOffImg = birthdayLineOffImg;
    this.birthdayLineOnImg = birthdayLineOnImg;
    this.birthdayOffImg = birthdayOffImg;
    this.birthdayOnImg = birthdayOnImg;
    this.btnNext = btnNext;
    this.genderPicker = genderPicker;
    this.genderSelectTxt = genderSelectTxt;
    this.heightLineOffImg = heightLineOffImg;
    this.heightLineOnImg = heightLineOnImg;
    this.heightOffImg = heightOffImg;
    this.heightOnImg = heightOnImg;
    this.titleGender = titleGender;
    this.weightLineOffImg = weightLineOffImg;
    this.weightLineOnImg = weightLineOnImg;
    this.weightOffImg = weightOffImg;
    this.weightOnImg = weightOnImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, typed as LinearLayout to match the cast bind performed.
    return rootView;
  }

  @NonNull
  public static MyModuleActivityNewprofileGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivityNewprofileGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand, because inflate with attachToRoot true would
    // return parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.my_module_activity_newprofile_gender, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here, after inflation
      // has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleActivityNewprofileGenderBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block turns every failed lookup into one exit. After a break, id still holds the
    // ID that was not found, and only the full success path returns from inside the block.
    // Example: if birthday_on_img is missing, the four lookups before it succeed, id equals
    // R.id.birthday_on_img at the break, and the exception names it.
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

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.gender_picker;
      // A layout that uses a different view class under gender_picker fails here with a
      // ClassCastException rather than the missing-view exception below.
      WangWheelView genderPicker = ViewBindings.findChildViewById(rootView, id);
      if (genderPicker == null) {
        break missingId;
      }

      id = R.id.gender_select_txt;
      TextView genderSelectTxt = ViewBindings.findChildViewById(rootView, id);
      if (genderSelectTxt == null) {
        break missingId;
      }

      id = R.id.height_line_off_img;
      LinearLayout heightLineOffImg = ViewBindings.findChildViewById(rootView, id);
      if (heightLineOffImg == null) {
        break missingId;
      }

      id = R.id.height_line_on_img;
      LinearLayout heightLineOnImg = ViewBindings.findChildViewById(rootView, id);
      if (heightLineOnImg == null) {
        break missingId;
      }

      id = R.id.height_off_img;
      LinearLayout heightOffImg = ViewBindings.findChildViewById(rootView, id);
      if (heightOffImg == null) {
        break missingId;
      }

      id = R.id.height_on_img;
      LinearLayout heightOnImg = ViewBindings.findChildViewById(rootView, id);
      if (heightOnImg == null) {
        break missingId;
      }

      id = R.id.title_gender;
      TextView titleGender = ViewBindings.findChildViewById(rootView, id);
      if (titleGender == null) {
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

      // Argument order must match the constructor's parameter list. Several neighbours share the
      // LinearLayout type, so a swap would still compile and bind the wrong view.
      return new MyModuleActivityNewprofileGenderBinding((LinearLayout) rootView, belowArea,
          birthdayLineOffImg, birthdayLineOnImg, birthdayOffImg, birthdayOnImg, btnNext,
          genderPicker, genderSelectTxt, heightLineOffImg, heightLineOnImg, heightOffImg,
          heightOnImg, titleGender, weightLineOffImg, weightLineOnImg, weightOffImg, weightOnImg);
    }
    // getResourceName yields the package:type/name string for the failing ID, and throws
    // Resources.NotFoundException if the ID is not known.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
