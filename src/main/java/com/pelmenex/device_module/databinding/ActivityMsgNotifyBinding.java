/*
 * Binds the activity_msg_notify layout, exposing two LinearLayout sections and three TextViews
 * under a LinearLayout root. Both inflate overloads build the tree and pass it to bind, which
 * looks up the five ids in a fixed order. The holder is built only when all five are found;
 * otherwise a NullPointerException names the first id that was missing.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

public final class ActivityMsgNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIntroduce;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final TextView msgNotifySuggestTxt;

  @NonNull
  public final TextView msgNotifyTitleTxt;

  @NonNull
  public final TextView tvPermissionShow;

  private ActivityMsgNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIntroduce, @NonNull LinearLayout llOperation,
      @NonNull TextView msgNotifySuggestTxt, @NonNull TextView msgNotifyTitleTxt,
      @NonNull TextView tvPermissionShow) {
    this.rootView = rootView;
    this.llIntroduce = llIntroduce;
    this.llOperation = llOperation;
    this.msgNotifySuggestTxt = msgNotifySuggestTxt;
    this.msgNotifyTitleTxt = msgNotifyTitleTxt;
    this.tvPermissionShow = tvPermissionShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent for layout params only. The inflated root is attached afterwards
   * through addView, and only when attachToParent is true, which then needs parent to be non-null.
   */
  @NonNull
  public static ActivityMsgNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_msg_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgNotifyBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup runs only after the previous one succeeded, so the reported id is always the
    // earliest missing one in this sequence. With msgNotifyTitleTxt and tv_permission_show both
    // missing, the message names msgNotifyTitleTxt.
    missingId: {
      id = R.id.ll_introduce;
      LinearLayout llIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduce == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.msgNotifySuggestTxt;
      TextView msgNotifySuggestTxt = ViewBindings.findChildViewById(rootView, id);
      if (msgNotifySuggestTxt == null) {
        break missingId;
      }

      id = R.id.msgNotifyTitleTxt;
      TextView msgNotifyTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (msgNotifyTitleTxt == null) {
        break missingId;
      }

      // Each lookup searches below the root, not the root itself, so none of these ids can match
      // rootView.
      id = R.id.tv_permission_show;
      TextView tvPermissionShow = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionShow == null) {
        break missingId;
      }

      // The root goes through a cast to LinearLayout, so another root type throws
      // ClassCastException before any holder is made.
      return new ActivityMsgNotifyBinding((LinearLayout) rootView, llIntroduce, llOperation,
          msgNotifySuggestTxt, msgNotifyTitleTxt, tvPermissionShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
