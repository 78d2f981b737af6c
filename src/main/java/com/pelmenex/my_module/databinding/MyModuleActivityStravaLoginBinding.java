/*
 * Wraps the my_module_activity_strava_login layout, whose LinearLayout root holds a WebView and a
 * ProgressBar. inflate builds the tree and passes it to bind, which finds both children by id and
 * only then constructs the object, so neither public field is null.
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

public final class MyModuleActivityStravaLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView loginWebview;

  @NonNull
  public final ProgressBar webviewProgress;

  private MyModuleActivityStravaLoginBinding(@NonNull LinearLayout rootView,
      @NonNull WebView loginWebview, @NonNull ProgressBar webviewProgress) {
    this.rootView = rootView;
    this.loginWebview = loginWebview;
    this.webviewProgress = webviewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleActivityStravaLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleActivityStravaLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done separately below, so
    // the view returned here is the inflated root itself.
    View root = inflater.inflate(R.layout.my_module_activity_strava_login, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleActivityStravaLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // login_webview is checked first, so if neither child exists the error names login_webview.
    missingId: {
      id = R.id.login_webview;
      WebView loginWebview = ViewBindings.findChildViewById(rootView, id);
      if (loginWebview == null) {
        break missingId;
      }

      id = R.id.webview_progress;
      ProgressBar webviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root other than a LinearLayout.
      return new MyModuleActivityStravaLoginBinding((LinearLayout) rootView, loginWebview,
          webviewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
