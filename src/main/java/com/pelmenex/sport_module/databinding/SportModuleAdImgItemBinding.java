/*
 * Binds the sport_module_ad_img_item layout, a LinearLayout root holding one required ImageView.
 * inflate creates the view and feeds it to bind. bind finds that image by id and fails with its
 * resource name if it is absent.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleAdImgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adMainImg;

  private SportModuleAdImgItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adMainImg) {
    this.rootView = rootView;
    this.adMainImg = adMainImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleAdImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleAdImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the view is added to parent by hand,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.sport_module_ad_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleAdImgItemBinding bind(@NonNull View rootView) {
    int id = R.id.ad_main_img;
    // Searched only among the root's descendants; if ad_main_img is missing, getResourceName
    // supplies the readable id for the exception message.
    ImageView adMainImg = ViewBindings.findChildViewById(rootView, id);
    if (adMainImg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Requires the layout's root element to be a LinearLayout, otherwise the cast throws
    // ClassCastException.
    return new SportModuleAdImgItemBinding((LinearLayout) rootView, adMainImg
        );
  }
}
