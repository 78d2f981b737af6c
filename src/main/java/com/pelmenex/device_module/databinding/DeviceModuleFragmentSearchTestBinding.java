/*
 * Binds a layout rooted at a LinearLayout and exposes ten views from it: two buttons, a check box,
 * two text inputs, a RecyclerView, a TitleBar, a radio group and two radio buttons. The inflate
 * overloads create the tree from the layout resource. bind then fetches the ten views by id one
 * after another and builds the binding only when every one exists. The fields are final and set
 * once in the private constructor, so inflate or bind are the only ways to obtain an instance.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.common.view.TitleBar;

public final class DeviceModuleFragmentSearchTestBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final Button searchBtn2;

  @NonNull
  public final CheckBox searchFilterCk;

  @NonNull
  public final EditText searchFilterContent;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final TitleBar searchListTitle;

  @NonNull
  public final RadioGroup searchRadio;

  /**
   * The two radio buttons are looked up by their own ids, so they are found wherever they sit
   * under the root, whether or not they are inside searchRadio.
   */
  @NonNull
  public final RadioButton searchRadioButton1;

  @NonNull
  public final RadioButton searchRadioButton2;

  @NonNull
  public final EditText searchTime;

  private DeviceModuleFragmentSearchTestBinding(@NonNull LinearLayout rootView,
      @NonNull Button searchBtn, @NonNull Button searchBtn2, @NonNull CheckBox searchFilterCk,
      @NonNull EditText searchFilterContent, @NonNull RecyclerView searchList,
      @NonNull TitleBar searchListTitle, @NonNull RadioGroup searchRadio,
      @NonNull RadioButton searchRadioButton1, @NonNull RadioButton searchRadioButton2,
      @NonNull EditText searchTime) {
    this.rootView = rootView;
    this.searchBtn = searchBtn;
    this.searchBtn2 = searchBtn2;
    this.searchFilterCk = searchFilterCk;
    this.searchFilterContent = searchFilterContent;
    this.searchList = searchList;
    this.searchListTitle = searchListTitle;
    this.searchRadio = searchRadio;
    this.searchRadioButton1 = searchRadioButton1;
    this.searchRadioButton2 = searchRadioButton2;
    this.searchTime = searchTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleFragmentSearchTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and carries no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleFragmentSearchTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root; attachment, if
    // requested, happens in the next step via addView.
    View root = inflater.inflate(R.layout.device_module_fragment_search_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleFragmentSearchTestBinding bind(@NonNull View rootView) {
    int id;
    // The ids here mix camelCase and snake_case forms; each must match the id spelled in the
    // layout resource exactly, or its lookup returns null.
    missingId: {
      id = R.id.searchBtn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchBtn2;
      Button searchBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn2 == null) {
        break missingId;
      }

      id = R.id.searchFilterCk;
      CheckBox searchFilterCk = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterCk == null) {
        break missingId;
      }

      id = R.id.searchFilterContent;
      EditText searchFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterContent == null) {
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

      id = R.id.search_radio;
      RadioGroup searchRadio = ViewBindings.findChildViewById(rootView, id);
      if (searchRadio == null) {
        break missingId;
      }

      id = R.id.searchRadioButton1;
      RadioButton searchRadioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (searchRadioButton1 == null) {
        break missingId;
      }

      id = R.id.searchRadioButton2;
      RadioButton searchRadioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (searchRadioButton2 == null) {
        break missingId;
      }

      // Last of ten checks; reaching the constructor means all ten views were found. E.g. with
      // searchTime absent, the first nine lookups succeed and the exception names searchTime.
      id = R.id.searchTime;
      EditText searchTime = ViewBindings.findChildViewById(rootView, id);
      if (searchTime == null) {
        break missingId;
      }

      return new DeviceModuleFragmentSearchTestBinding((LinearLayout) rootView, searchBtn,
          searchBtn2, searchFilterCk, searchFilterContent, searchList, searchListTitle, searchRadio,
          searchRadioButton1, searchRadioButton2, searchTime);
    }
    // Only reached via break, with id holding the failed lookup's id; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
