/*
 * Binds lib_common_layout_gender: inflate creates the view tree, then bind looks up the female and
 * male check boxes by ID and keeps them in public fields next to the LinearLayout root. The
 * binding never holds a null, so a layout lacking either box throws as soon as it is bound.
 */
package com.pelmenex.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.lib_common.R;

/**
 * Binding for lib_common_layout_gender: the male and female check boxes under a LinearLayout root.
 */
public final class LibCommonLayoutGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFemale;

  @NonNull
  public final CheckBox cbMale;

  private LibCommonLayoutGenderBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbFemale,
      @NonNull CheckBox cbMale) {
    this.rootView = rootView;
    this.cbFemale = cbFemale;
    this.cbMale = cbMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibCommonLayoutGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibCommonLayoutGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand, so bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.lib_common_layout_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibCommonLayoutGenderBinding bind(@NonNull View rootView) {
    // id holds whichever ID was looked up last, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.cb_female;
      CheckBox cbFemale = ViewBindings.findChildViewById(rootView, id);
      if (cbFemale == null) {
        // Leaving the labelled block skips the constructor and falls through to the exception
        // below.
        break missingId;
      }

      id = R.id.cb_male;
      CheckBox cbMale = ViewBindings.findChildViewById(rootView, id);
      if (cbMale == null) {
        break missingId;
      }

      return new LibCommonLayoutGenderBinding((LinearLayout) rootView, cbFemale, cbMale);
    }
    // The resource name, in package:type/entry form, is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
