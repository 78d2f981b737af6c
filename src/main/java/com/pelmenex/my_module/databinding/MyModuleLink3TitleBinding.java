/*
 * Binds the my_module_link3_title layout, a LinearLayout root holding one required text view,
 * connected_desc1, and throws a NullPointerException naming that id when it is absent.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleLink3TitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connectedDesc1;

  private MyModuleLink3TitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView connectedDesc1) {
    this.rootView = rootView;
    this.connectedDesc1 = connectedDesc1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleLink3TitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are not applied. Adding the root to
    // a container later gives it that container's default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleLink3TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_module_link3_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleLink3TitleBinding bind(@NonNull View rootView) {
    // With a single lookup, a failure can only ever report connected_desc1.
    int id;
    missingId: {
      id = R.id.connected_desc1;
      TextView connectedDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (connectedDesc1 == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Any other root type ends in ClassCastException
      // rather than the missing-id message.
      return new MyModuleLink3TitleBinding((LinearLayout) rootView, connectedDesc1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
