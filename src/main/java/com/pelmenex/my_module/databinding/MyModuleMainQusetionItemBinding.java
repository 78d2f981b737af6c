/*
 * Binds the my_module_main_qusetion_item layout, whose ConstraintLayout root must contain three
 * views: mainFeedbackAnswerItem, questionItemLayout and questionItemTxt. Each inflate call
 * produces a fresh tree and a fresh binding, so each inflated tree needs its own binding. bind can
 * also wrap a tree that was inflated elsewhere.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleMainQusetionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mainFeedbackAnswerItem;

  @NonNull
  public final LinearLayout questionItemLayout;

  @NonNull
  public final TextView questionItemTxt;

  private MyModuleMainQusetionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mainFeedbackAnswerItem, @NonNull LinearLayout questionItemLayout,
      @NonNull TextView questionItemTxt) {
    this.rootView = rootView;
    this.mainFeedbackAnswerItem = mainFeedbackAnswerItem;
    this.questionItemLayout = questionItemLayout;
    this.questionItemTxt = questionItemTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleMainQusetionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleMainQusetionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a parent, the inflater resolves the root's layout params against it even though attach
    // is false, so the sizes from the XML are kept.
    View root = inflater.inflate(R.layout.my_module_main_qusetion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleMainQusetionItemBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id. Each of the three lookups overwrites it before its null
    // check.
    int id;
    missingId: {
      id = R.id.mainFeedbackAnswerItem;
      TextView mainFeedbackAnswerItem = ViewBindings.findChildViewById(rootView, id);
      if (mainFeedbackAnswerItem == null) {
        break missingId;
      }

      id = R.id.questionItemLayout;
      LinearLayout questionItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionItemLayout == null) {
        break missingId;
      }

      id = R.id.questionItemTxt;
      TextView questionItemTxt = ViewBindings.findChildViewById(rootView, id);
      if (questionItemTxt == null) {
        break missingId;
      }

      // All three children were found. The root is cast here, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new MyModuleMainQusetionItemBinding((ConstraintLayout) rootView,
          mainFeedbackAnswerItem, questionItemLayout, questionItemTxt);
    }
    // If both questionItemLayout and questionItemTxt are absent, only questionItemLayout is
    // reported, because the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
