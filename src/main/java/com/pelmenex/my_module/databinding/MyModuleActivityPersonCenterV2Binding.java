/*
 * Binds the profile-center layout's ConstraintLayout root and sixteen required descendants to
 * typed fields. The inflate overloads create the view tree and hand its root to bind; bind can
 * also take a tree inflated elsewhere. bind finds the children one id at a time in a fixed order
 * and passes them to the private constructor. It fails on the first absent id, so a returned
 * binding always has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleActivityPersonCenterV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlGender;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlUid;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvWeight;

  /**
   * Declared as plain View, so any view class carrying this id passes the lookup. No
   * ClassCastException can arise from it.
   */
  @NonNull
  public final View userCenterTop;

  /**
   * Stores views bind has already checked; it performs no null or type checks itself.
   */
  private MyModuleActivityPersonCenterV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView ivPortrait,
      @NonNull RelativeLayout rlAccount, @NonNull RelativeLayout rlBirthday,
      @NonNull RelativeLayout rlGender, @NonNull RelativeLayout rlHeight,
      @NonNull RelativeLayout rlUid, @NonNull RelativeLayout rlWeight, @NonNull TextView tvAccount,
      @NonNull TextView tvBirthday, @NonNull TextView tvGender, @NonNull TextView tvHeight,
      @NonNull TextView tvNickname, @NonNull TextView tvUid, @NonNull TextView tvWeight,
      @NonNull View userCenterTop) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivPortrait = ivPortrait;
    this.rlAccount = rlAccount;
    this.rlBirthday = rlBirthday;
    this.rlGender = rlGender;
    this.rlHeight = rlHeight;
    this.rlUid = rlUid;
    this.rlWeight = rlWeight;
    this.tvAccount = tvAccount;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvNickname = tvNickname;
    this.tvUid = tvUid;
    this.tvWeight = tvWeight;
    this.userCenterTop = userCenterTop;
  }

  /**
   * Returns the root given to bind. After either inflate overload, this is the new view, never the
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root keeps none of its layout_
   * attributes.
   */
  @NonNull
  public static MyModuleActivityPersonCenterV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivityPersonCenterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root itself and not the parent. The
    // parent still supplies LayoutParams, and attaching happens afterwards only when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.my_module_activity_person_center_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast in the return throws ClassCastException only
   * after all sixteen lookups succeed.
   */
  @NonNull
  public static MyModuleActivityPersonCenterV2Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first null result jumps past the return to the throw below. Later ids are not checked,
    // so when tv_uid and userCenterTop are both missing, only tv_uid is named.
    missingId: {
      id = R.id.cl;
      // The generic lookup casts to ConstraintLayout, so a child with this id but a different
      // class fails with ClassCastException, not the missing-view message.
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.rl_account;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rl_gender;
      RelativeLayout rlGender = ViewBindings.findChildViewById(rootView, id);
      if (rlGender == null) {
        break missingId;
      }

      id = R.id.rl_height;
      RelativeLayout rlHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.rl_uid;
      RelativeLayout rlUid = ViewBindings.findChildViewById(rootView, id);
      if (rlUid == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.userCenterTop;
      View userCenterTop = ViewBindings.findChildViewById(rootView, id);
      if (userCenterTop == null) {
        break missingId;
      }

      return new MyModuleActivityPersonCenterV2Binding((ConstraintLayout) rootView, cl, ivPortrait,
          rlAccount, rlBirthday, rlGender, rlHeight, rlUid, rlWeight, tvAccount, tvBirthday,
          tvGender, tvHeight, tvNickname, tvUid, tvWeight, userCenterTop);
    }
    // id still holds the failed lookup's id here; getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
