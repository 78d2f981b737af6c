/*
 * Binds a search layout rooted at a RelativeLayout, keeping eight child views as final public
 * fields, one of them a RecyclerView. inflate creates the tree from the layout resource, and bind
 * resolves every child by id before construction. A binding therefore exists only when all eight
 * were found; otherwise bind throws NullPointerException carrying the resource name of the first
 * absent view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.common.view.TitleBar;

public final class DeviceModuleFragmentSearchBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it with the RelativeLayout type that
   * the cast in bind guarantees.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bleSearchAgain;

  @NonNull
  public final TextView btnBgSearch;

  @NonNull
  public final LinearLayout connectFail;

  @NonNull
  public final RelativeLayout searchAgainLayout;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final TitleBar searchListTitle;

  @NonNull
  public final LinearLayout searchNothing;

  @NonNull
  public final TextView searchWaringMsg;

  private DeviceModuleFragmentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bleSearchAgain, @NonNull TextView btnBgSearch,
      @NonNull LinearLayout connectFail, @NonNull RelativeLayout searchAgainLayout,
      @NonNull RecyclerView searchList, @NonNull TitleBar searchListTitle,
      @NonNull LinearLayout searchNothing, @NonNull TextView searchWaringMsg) {
    this.rootView = rootView;
    this.bleSearchAgain = bleSearchAgain;
    this.btnBgSearch = btnBgSearch;
    this.connectFail = connectFail;
    this.searchAgainLayout = searchAgainLayout;
    this.searchList = searchList;
    this.searchListTitle = searchListTitle;
    this.searchNothing = searchNothing;
    this.searchWaringMsg = searchWaringMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: nothing is attached and the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and addView runs only when asked, so the view handed to bind is
    // always the layout root rather than the parent.
    View root = inflater.inflate(R.layout.device_module_fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleFragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks to the throw below and skips the remaining lookups,
    // so only the first absent view in this order is reported even if several are absent.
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

      id = R.id.connect_fail;
      LinearLayout connectFail = ViewBindings.findChildViewById(rootView, id);
      if (connectFail == null) {
        break missingId;
      }

      id = R.id.search_again_layout;
      RelativeLayout searchAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAgainLayout == null) {
        break missingId;
      }

      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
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

      id = R.id.search_waring_msg;
      TextView searchWaringMsg = ViewBindings.findChildViewById(rootView, id);
      if (searchWaringMsg == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new DeviceModuleFragmentSearchBinding((RelativeLayout) rootView, bleSearchAgain,
          btnBgSearch, connectFail, searchAgainLayout, searchList, searchListTitle, searchNothing,
          searchWaringMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces as an unchecked NullPointerException; e.g. a layout lacking
    // search_waring_msg passes the first seven checks and fails on the eighth, with that name in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
