/*
 * Holds typed references to the root RelativeLayout of a search layout and five views inside it.
 * The inflate overloads build the tree from the layout resource and hand its root to bind. bind
 * looks up each child by id and either constructs the binding with all of them or throws, naming
 * the first id it could not find.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.common.view.TitleBar;

public final class DeviceModuleFragmentLfSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bleSearchAgain;

  @NonNull
  public final TextView btnBgSearch;

  @NonNull
  public final RelativeLayout searchAgainLayout;

  @NonNull
  public final TitleBar searchListTitle;

  @NonNull
  public final LinearLayout searchNothing;

  private DeviceModuleFragmentLfSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bleSearchAgain, @NonNull TextView btnBgSearch,
      @NonNull RelativeLayout searchAgainLayout, @NonNull TitleBar searchListTitle,
      @NonNull LinearLayout searchNothing) {
    this.rootView = rootView;
    this.bleSearchAgain = bleSearchAgain;
    this.btnBgSearch = btnBgSearch;
    this.searchAgainLayout = searchAgainLayout;
    this.searchListTitle = searchListTitle;
    this.searchNothing = searchNothing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleFragmentLfSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleFragmentLfSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because inflating with attach true would return the parent
    // rather than the layout root that bind casts. The parent is still passed so the root gets its
    // layout params.
    View root = inflater.inflate(R.layout.device_module_fragment_lf_search, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleFragmentLfSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a null result breaks out with id still naming
    // that view; e.g. an absent btn_bg_search leaves id equal to R.id.btn_bg_search.
    missingId: {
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

      id = R.id.search_again_layout;
      RelativeLayout searchAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAgainLayout == null) {
        break missingId;
      }

      id = R.id.search_list_title;
      TitleBar searchListTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchListTitle == null) {
        break missingId;
      }

      id = R.id.search_nothing;
      LinearLayout searchNothing = ViewBindings.findChildViewById(rootView, id);
      if (searchNothing == null) {
        break missingId;
      }

      return new DeviceModuleFragmentLfSearchBinding((RelativeLayout) rootView, bleSearchAgain,
          btnBgSearch, searchAgainLayout, searchListTitle, searchNothing);
    }
    // Yields the full resource name, so the message reads like "Missing required view with ID:
    // <package>:id/btn_bg_search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
