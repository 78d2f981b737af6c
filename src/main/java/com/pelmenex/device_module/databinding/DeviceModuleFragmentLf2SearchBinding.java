/*
 * Holds typed references to the views of the device_module_fragment_lf_2_search layout: a Button,
 * a TextView, an ImageView inside a LinearLayout, an OurTextView and two container layouts under a
 * RelativeLayout root. inflate builds the tree, using the parent only for layout params,
 * optionally adds the tree to that parent, and hands the root to bind. bind resolves the ids in a
 * fixed order and throws a NullPointerException naming the first one that is missing. Otherwise it
 * returns an instance whose root is the view it was given.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;
import com.pelmenex.lib_common.views.OurTextView;

public final class DeviceModuleFragmentLf2SearchBinding implements ViewBinding {
  /**
   * Here the root is a RelativeLayout; bind casts the given view to it, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bleSearchAgain;

  @NonNull
  public final TextView btnBgSearch;

  @NonNull
  public final LinearLayout lfGifLayout;

  @NonNull
  public final ImageView lfGitImg;

  @NonNull
  public final OurTextView lfWeightTxt;

  @NonNull
  public final RelativeLayout searchAgainLayout;

  @NonNull
  public final LinearLayout searchNothing;

  private DeviceModuleFragmentLf2SearchBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bleSearchAgain, @NonNull TextView btnBgSearch,
      @NonNull LinearLayout lfGifLayout, @NonNull ImageView lfGitImg,
      @NonNull OurTextView lfWeightTxt, @NonNull RelativeLayout searchAgainLayout,
      @NonNull LinearLayout searchNothing) {
    this.rootView = rootView;
    this.bleSearchAgain = bleSearchAgain;
    this.btnBgSearch = btnBgSearch;
    this.lfGifLayout = lfGifLayout;
    this.lfGitImg = lfGitImg;
    this.lfWeightTxt = lfWeightTxt;
    this.searchAgainLayout = searchAgainLayout;
    this.searchNothing = searchNothing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleFragmentLf2SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so layout params on the root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleFragmentLf2SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens by hand next, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.device_module_fragment_lf_2_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleFragmentLf2SearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: if both ble_search_again and search_nothing are
      // absent, only ble_search_again is named.
      id = R.id.ble_search_again;
      Button bleSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (bleSearchAgain == null) {
        break missingId;
      }

      id = R.id.btn_bg_search;
      TextView btnBgSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnBgSearch == null) {
        break missingId;
      }

      id = R.id.lf_gif_layout;
      LinearLayout lfGifLayout = ViewBindings.findChildViewById(rootView, id);
      if (lfGifLayout == null) {
        break missingId;
      }

      id = R.id.lf_git_img;
      ImageView lfGitImg = ViewBindings.findChildViewById(rootView, id);
      if (lfGitImg == null) {
        break missingId;
      }

      id = R.id.lf_weight_txt;
      // The declared type is OurTextView, so a view of another class with this id fails the cast
      // here instead of reaching the missing-view error.
      OurTextView lfWeightTxt = ViewBindings.findChildViewById(rootView, id);
      if (lfWeightTxt == null) {
        break missingId;
      }

      id = R.id.search_again_layout;
      RelativeLayout searchAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAgainLayout == null) {
        break missingId;
      }

      id = R.id.search_nothing;
      LinearLayout searchNothing = ViewBindings.findChildViewById(rootView, id);
      if (searchNothing == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so no constructor argument is null.
      return new DeviceModuleFragmentLf2SearchBinding((RelativeLayout) rootView, bleSearchAgain,
          btnBgSearch, lfGifLayout, lfGitImg, lfWeightTxt, searchAgainLayout, searchNothing);
    }
    // The failing id is converted to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
