/*
 * Wraps the my_module_fragment_empty layout. Its LinearLayout root also serves as
 * emptyFragmentContent, and a title text view and a titlebar layout are found beneath it. bind
 * resolves both children and throws, naming the missing id, if either is absent.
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

public final class MyModuleFragmentEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, kept as a separate field under its own name.
   */
  @NonNull
  public final LinearLayout emptyFragmentContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titlebarLayout;

  private MyModuleFragmentEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyFragmentContent, @NonNull TextView title,
      @NonNull LinearLayout titlebarLayout) {
    this.rootView = rootView;
    this.emptyFragmentContent = emptyFragmentContent;
    this.title = title;
    this.titlebarLayout = titlebarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_module_fragment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleFragmentEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before id is first set. This is fine, because no break can happen before the
      // title lookup assigns id.
      LinearLayout emptyFragmentContent = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Each lookup searches the whole subtree below the root, so titlebar_layout need not be a
      // direct child.
      id = R.id.titlebar_layout;
      LinearLayout titlebarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titlebarLayout == null) {
        break missingId;
      }

      return new MyModuleFragmentEmptyBinding((LinearLayout) rootView, emptyFragmentContent, title,
          titlebarLayout);
    }
    // For example, a layout without the title view fails here with a message ending in id/title,
    // and titlebar_layout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
