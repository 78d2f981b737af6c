/*
 * Binds the WebView of a FrameLayout-rooted login layout. inflate builds the tree and passes it to
 * bind. bind finds the single WebView by ID and throws naming its ID if it is absent. Callers
 * reach the WebView through the public loginWebview field and the root through getRoot.
 */
package com.pelmenex.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.lib_common.R;

public final class DataLinkActivityStravaLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView loginWebview;

  private DataLinkActivityStravaLoginBinding(@NonNull FrameLayout rootView,
      @NonNull WebView loginWebview) {
    this.rootView = rootView;
    this.loginWebview = loginWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataLinkActivityStravaLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataLinkActivityStravaLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added to it afterwards, and only when
    // attachToParent is true, which throws if parent is null.
    View root = inflater.inflate(R.layout.data_link_activity_strava_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataLinkActivityStravaLoginBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block is used even for one child. A break leaves id set to the WebView's ID for
    // the message below.
    missingId: {
      id = R.id.login_webview;
      WebView loginWebview = ViewBindings.findChildViewById(rootView, id);
      if (loginWebview == null) {
        break missingId;
      }

      // Reached only with a non-null WebView. The cast throws a ClassCastException if the root is
      // not a FrameLayout.
      return new DataLinkActivityStravaLoginBinding((FrameLayout) rootView, loginWebview);
    }
    // Converts the numeric ID to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
