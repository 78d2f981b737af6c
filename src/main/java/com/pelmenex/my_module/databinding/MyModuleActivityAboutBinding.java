/*
 * Binds the my_module_activity_about layout: a RelativeLayout root with an ImageView and three
 * TextViews. inflate creates the layout and passes its root to bind, which looks up each child by
 * ID. bind returns the object only when all four are found, and reports the first missing one by
 * resource name in a NullPointerException.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutImg;

  @NonNull
  public final TextView textUrl;

  @NonNull
  public final TextView textUrlUse;

  @NonNull
  public final TextView versionName;

  private MyModuleActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aboutImg, @NonNull TextView textUrl, @NonNull TextView textUrlUse,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.aboutImg = aboutImg;
    this.textUrl = textUrl;
    this.textUrlUse = textUrlUse;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static MyModuleActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_module_activity_about, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block. For example, with text_url missing, about_img is
    // found, id becomes text_url, and the break sends that ID to the error below.
    missingId: {
      id = R.id.about_img;
      ImageView aboutImg = ViewBindings.findChildViewById(rootView, id);
      if (aboutImg == null) {
        break missingId;
      }

      id = R.id.text_url;
      TextView textUrl = ViewBindings.findChildViewById(rootView, id);
      if (textUrl == null) {
        break missingId;
      }

      id = R.id.text_url_use;
      TextView textUrlUse = ViewBindings.findChildViewById(rootView, id);
      if (textUrlUse == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout assumes that layout type; any other type throws
      // ClassCastException.
      return new MyModuleActivityAboutBinding((RelativeLayout) rootView, aboutImg, textUrl,
          textUrlUse, versionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
