/*
 * Binds the activity_bbs2 layout: a LinearLayout root holding a WebView and a ProgressBar, which
 * bind finds by ID after inflate has created the layout. The root itself fills two fields,
 * rootView and llMain, so only two child lookups can fail. A failure throws with the missing ID's
 * resource name.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class ActivityBbs2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView bbsWebView;

  /**
   * Points at the same LinearLayout as rootView. It is never searched for, so it cannot cause a
   * missing-view error.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ProgressBar progressbar2;

  private ActivityBbs2Binding(@NonNull LinearLayout rootView, @NonNull WebView bbsWebView,
      @NonNull LinearLayout llMain, @NonNull ProgressBar progressbar2) {
    this.rootView = rootView;
    this.bbsWebView = bbsWebView;
    this.llMain = llMain;
    this.progressbar2 = progressbar2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbs2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbs2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bbs2, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbs2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bbs_web_view;
      WebView bbsWebView = ViewBindings.findChildViewById(rootView, id);
      if (bbsWebView == null) {
        break missingId;
      }

      // The root layout doubles as llMain
      LinearLayout llMain = (LinearLayout) rootView;

      // Runs after the root cast for llMain, so a root that is not a LinearLayout throws
      // ClassCastException before this lookup.
      id = R.id.progressbar_2;
      ProgressBar progressbar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar2 == null) {
        break missingId;
      }

      return new ActivityBbs2Binding((LinearLayout) rootView, bbsWebView, llMain, progressbar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
