/*
 * Gives typed access to a dialog layout whose root is a ConstraintLayout and which holds two text
 * views. Both inflate overloads end in bind, which looks up each required child by id. It then
 * either returns a binding with every field set or throws, naming the first id it could not find.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleDialogRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentMsg;

  @NonNull
  public final TextView contentMsgTitle;

  private SportModuleDialogRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentMsg, @NonNull TextView contentMsgTitle) {
    this.rootView = rootView;
    this.contentMsg = contentMsg;
    this.contentMsgTitle = contentMsgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleDialogRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleDialogRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can size the root with that parent's layout params,
    // while attachToRoot stays false so the call returns the layout's own root and bind always
    // receives that root. When attachToParent is true, parent must be non-null, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.sport_module_dialog_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleDialogRemindBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so a break out of this labeled block leaves it
    // holding the id that failed, and the code after the block turns that id into a name for the
    // exception.
    missingId: {
      id = R.id.content_msg;
      TextView contentMsg = ViewBindings.findChildViewById(rootView, id);
      if (contentMsg == null) {
        break missingId;
      }

      id = R.id.content_msg_title;
      TextView contentMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentMsgTitle == null) {
        break missingId;
      }

      return new SportModuleDialogRemindBinding((ConstraintLayout) rootView, contentMsg,
          contentMsgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
