/*
 * Binds a layout holding a single ListView under a FrameLayout root. inflate builds the layout
 * from its resource and hands the root to bind, which looks the list up and throws a
 * NullPointerException naming lv_datas if it is absent, so a returned binding always holds a
 * non-null list.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleActivityQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvDatas;

  private SportModuleActivityQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull ListView lvDatas) {
    this.rootView = rootView;
    this.lvDatas = lvDatas;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds by hand, so bind receives the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sport_module_activity_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityQuestionBinding bind(@NonNull View rootView) {
    // With one required view the check is inline, so no labeled block is needed to remember which
    // id failed.
    int id = R.id.lv_datas;
    ListView lvDatas = ViewBindings.findChildViewById(rootView, id);
    if (lvDatas == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting after the lookup means a missing list is reported before a root that is not a
    // FrameLayout.
    return new SportModuleActivityQuestionBinding((FrameLayout) rootView, lvDatas);
  }
}
