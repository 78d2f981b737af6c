/*
 * Wraps a layout whose LinearLayout root holds an ImageView and two TextViews, and exposes them as
 * final fields. Both inflate overloads inflate the layout and delegate to bind, which resolves all
 * three children before it constructs anything. A failed lookup therefore throws instead of
 * returning a partly filled instance.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleViewCommonSelectRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonTitleImg;

  @NonNull
  public final TextView commonTitleTv;

  @NonNull
  public final TextView selectRightText;

  private MyModuleViewCommonSelectRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonTitleImg, @NonNull TextView commonTitleTv,
      @NonNull TextView selectRightText) {
    this.rootView = rootView;
    this.commonTitleImg = commonTitleImg;
    this.commonTitleTv = commonTitleTv;
    this.selectRightText = selectRightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleViewCommonSelectRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no parent-built layout params, and the
    // caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleViewCommonSelectRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params for it;
    // the addView call below does the attaching, so a null parent with attachToParent true is not
    // allowed.
    View root = inflater.inflate(R.layout.my_module_view_common_select_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleViewCommonSelectRightBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.common_title_img;
      ImageView commonTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleImg == null) {
        break missingId;
      }

      id = R.id.common_title_tv;
      TextView commonTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleTv == null) {
        break missingId;
      }

      // This view is checked last, so it is reported only when both title views were found; if the
      // image and this text are both missing, the error names common_title_img.
      id = R.id.select_right_text;
      TextView selectRightText = ViewBindings.findChildViewById(rootView, id);
      if (selectRightText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MyModuleViewCommonSelectRightBinding((LinearLayout) rootView, commonTitleImg,
          commonTitleTv, selectRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
