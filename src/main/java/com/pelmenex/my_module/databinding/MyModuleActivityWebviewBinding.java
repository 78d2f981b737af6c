/*
 * Binds the my_module_activity_webview layout: a ConstraintLayout root with a nested
 * ConstraintLayout, backward, close and forward TextViews, a WebView, a RelativeLayout, a title
 * TextView and a ProgressBar. Both inflate overloads end in bind. bind resolves the eight children
 * by id in a fixed order and constructs the object only when every one is present. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleActivityWebviewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view passed to bind, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout, distinct from the root even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout bottomControl;

  @NonNull
  public final TextView buttonBackward;

  @NonNull
  public final TextView buttonClose;

  @NonNull
  public final TextView buttonForward;

  @NonNull
  public final WebView pelmenexPrivaeView;

  @NonNull
  public final RelativeLayout navLayout;

  @NonNull
  public final TextView webTitle;

  @NonNull
  public final ProgressBar webviewProgress;

  /**
   * Four arguments are TextViews, so swapping two of them would still compile; bind passes them in
   * field order.
   */
  private MyModuleActivityWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomControl, @NonNull TextView buttonBackward,
      @NonNull TextView buttonClose, @NonNull TextView buttonForward,
      @NonNull WebView pelmenexPrivaeView, @NonNull RelativeLayout navLayout,
      @NonNull TextView webTitle, @NonNull ProgressBar webviewProgress) {
    this.rootView = rootView;
    this.bottomControl = bottomControl;
    this.buttonBackward = buttonBackward;
    this.buttonClose = buttonClose;
    this.buttonForward = buttonForward;
    this.pelmenexPrivaeView = pelmenexPrivaeView;
    this.navLayout = navLayout;
    this.webTitle = webTitle;
    this.webviewProgress = webviewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root is returned rather than the parent;
    // attaching is done by hand when requested.
    View root = inflater.inflate(R.layout.my_module_activity_webview, parent, false);
    // A true flag requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleActivityWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // The order decides which id is reported: with button_close and web_title both absent,
    // button_close is named.
    missingId: {
      id = R.id.bottom_control;
      ConstraintLayout bottomControl = ViewBindings.findChildViewById(rootView, id);
      if (bottomControl == null) {
        break missingId;
      }

      id = R.id.button_backward;
      TextView buttonBackward = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackward == null) {
        break missingId;
      }

      id = R.id.button_close;
      TextView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_forward;
      TextView buttonForward = ViewBindings.findChildViewById(rootView, id);
      if (buttonForward == null) {
        break missingId;
      }

      id = R.id.pelmenex_privae_view;
      WebView pelmenexPrivaeView = ViewBindings.findChildViewById(rootView, id);
      if (pelmenexPrivaeView == null) {
        break missingId;
      }

      id = R.id.nav_layout;
      RelativeLayout navLayout = ViewBindings.findChildViewById(rootView, id);
      if (navLayout == null) {
        break missingId;
      }

      id = R.id.web_title;
      TextView webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      id = R.id.webview_progress;
      // webview_progress is also looked up by the login layout's binding. Each bind searches only
      // the tree it is given, so the shared id causes no clash.
      ProgressBar webviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type fails this cast after all lookups
      // succeed.
      return new MyModuleActivityWebviewBinding((ConstraintLayout) rootView, bottomControl,
          buttonBackward, buttonClose, buttonForward, pelmenexPrivaeView, navLayout, webTitle,
          webviewProgress);
    }
    // Only a break reaches here. getResourceName turns the last id tried into package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
