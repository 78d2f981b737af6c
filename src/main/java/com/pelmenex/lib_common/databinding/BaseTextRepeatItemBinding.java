/*
 * Holds typed references to the checkbox and the two text views of the base_text_repeat_item
 * layout, whose root is a ConstraintLayout. Both inflate methods build the view tree and pass it
 * to bind. bind looks up each child by ID in a fixed order and builds the instance only when all
 * three are found. Callers then read the public fields or getRoot.
 */
package com.pelmenex.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.lib_common.R;

public final class BaseTextRepeatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox bloodItemImg;

  @NonNull
  public final TextView bloodItemText;

  @NonNull
  public final TextView bloodTimeContentTxt;

  private BaseTextRepeatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox bloodItemImg, @NonNull TextView bloodItemText,
      @NonNull TextView bloodTimeContentTxt) {
    this.rootView = rootView;
    this.bloodItemImg = bloodItemImg;
    this.bloodItemText = bloodItemText;
    this.bloodTimeContentTxt = bloodTimeContentTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTextRepeatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTextRepeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so a non-null parent only supplies
    // layout params at this step. Passing attachToParent true with a null parent throws a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.base_text_repeat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTextRepeatItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first child that was not found. The order is checkbox, item text, then
    // time text.
    missingId: {
      id = R.id.blood_item_img;
      CheckBox bloodItemImg = ViewBindings.findChildViewById(rootView, id);
      if (bloodItemImg == null) {
        break missingId;
      }

      id = R.id.blood_item_text;
      TextView bloodItemText = ViewBindings.findChildViewById(rootView, id);
      if (bloodItemText == null) {
        break missingId;
      }

      id = R.id.blood_time_content_txt;
      TextView bloodTimeContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (bloodTimeContentTxt == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so no field is ever null. The cast throws a
      // ClassCastException if the root is not a ConstraintLayout.
      return new BaseTextRepeatItemBinding((ConstraintLayout) rootView, bloodItemImg,
          bloodItemText, bloodTimeContentTxt);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
