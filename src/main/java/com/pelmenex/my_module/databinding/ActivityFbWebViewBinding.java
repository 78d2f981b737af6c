/*
 * Binds the activity_fb_web_view layout: a ConstraintLayout root with a ProgressBar and a WebView.
 * inflate creates the layout, and bind looks both children up by ID. bind returns the object only
 * when both exist and otherwise throws with the missing ID's resource name.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class ActivityFbWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar webviewProgress;

  @NonNull
  public final WebView wvWebview;

  private ActivityFbWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar webviewProgress, @NonNull WebView wvWebview) {
    this.rootView = rootView;
    this.webviewProgress = webviewProgress;
    this.wvWebview = wvWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the root gets no parent layout params and must be added by the
   * caller.
   */
  @NonNull
  public static ActivityFbWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFbWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fb_web_view, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFbWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before wv_webview, so if both are missing the error names webview_progress.
      id = R.id.webview_progress;
      ProgressBar webviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgress == null) {
        break missingId;
      }

      id = R.id.wv_webview;
      WebView wvWebview = ViewBindings.findChildViewById(rootView, id);
      if (wvWebview == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new ActivityFbWebViewBinding((ConstraintLayout) rootView, webviewProgress, wvWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
