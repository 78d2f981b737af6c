/*
 * Binds the my_module_main_personal layout, whose root is a NestedScrollView holding several text
 * views, an image view and a RecyclerView. bind resolves the six children in declaration order and
 * returns an instance only when all of them exist. Otherwise it throws a NullPointerException
 * carrying the first missing resource name. Unlike the LinearLayout-rooted bindings, no field
 * aliases the root here, so getRoot is the only way to reach the scroll view.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleMainPersonalBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView personNameTxt;

  /**
   * Typed TextView, so the element with id personPhoneImg must be a TextView or a subclass. An
   * ImageView there fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView personPhoneImg;

  @NonNull
  public final ImageView personRobotImg;

  /**
   * Only the reference is stored. The caller must set an adapter and a layout manager on it before
   * it shows any items.
   */
  @NonNull
  public final RecyclerView personalRecycler;

  @NonNull
  public final TextView personalSignUp;

  @NonNull
  public final TextView personalTitleTxt;

  private MyModuleMainPersonalBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView personNameTxt, @NonNull TextView personPhoneImg,
      @NonNull ImageView personRobotImg, @NonNull RecyclerView personalRecycler,
      @NonNull TextView personalSignUp, @NonNull TextView personalTitleTxt) {
    this.rootView = rootView;
    this.personNameTxt = personNameTxt;
    this.personPhoneImg = personPhoneImg;
    this.personRobotImg = personRobotImg;
    this.personalRecycler = personalRecycler;
    this.personalSignUp = personalSignUp;
    this.personalTitleTxt = personalTitleTxt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleMainPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleMainPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the NestedScrollView itself, which bind
    // casts. The later addView attaches that same view.
    View root = inflater.inflate(R.layout.my_module_main_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleMainPersonalBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path below reads the id that failed.
    int id;
    missingId: {
      id = R.id.personNameTxt;
      TextView personNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (personNameTxt == null) {
        break missingId;
      }

      id = R.id.personPhoneImg;
      TextView personPhoneImg = ViewBindings.findChildViewById(rootView, id);
      if (personPhoneImg == null) {
        break missingId;
      }

      id = R.id.personRobotImg;
      ImageView personRobotImg = ViewBindings.findChildViewById(rootView, id);
      if (personRobotImg == null) {
        break missingId;
      }

      id = R.id.personalRecycler;
      RecyclerView personalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (personalRecycler == null) {
        break missingId;
      }

      id = R.id.personalSignUp;
      TextView personalSignUp = ViewBindings.findChildViewById(rootView, id);
      if (personalSignUp == null) {
        break missingId;
      }

      id = R.id.personalTitleTxt;
      TextView personalTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (personalTitleTxt == null) {
        break missingId;
      }

      // rootView is cast to NestedScrollView only after every child is found, so any missing-id
      // error comes before a wrong-root-type error.
      return new MyModuleMainPersonalBinding((NestedScrollView) rootView, personNameTxt,
          personPhoneImg, personRobotImg, personalRecycler, personalSignUp, personalTitleTxt);
    }
    // Example: a layout lacking personalSignUp passes the first four lookups, leaves id at
    // R.id.personalSignUp, and throws without checking personalTitleTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
