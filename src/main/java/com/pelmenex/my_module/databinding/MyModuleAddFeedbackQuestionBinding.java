/*
 * Wraps the view tree of the feedback-question layout so callers reach its widgets through typed
 * final fields instead of repeated lookups. Callers get an instance from one of the two inflate
 * methods, or from bind for a tree that is already inflated; both inflate paths end in bind. bind
 * looks up each child by resource id in a fixed order, stops at the first one it cannot find and
 * throws, so a returned instance has every field filled. The root must be a ConstraintLayout, and
 * it is exposed both through getRoot and through talkHistoryLin.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.lib_common.views.FlowRadioGroup;
import com.pelmenex.my_module.R;

public final class MyModuleAddFeedbackQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addQuestionAttachText;

  @NonNull
  public final ConstraintLayout addQuestionBaseLayout;

  @NonNull
  public final TextView addQuestionDetailTxt;

  @NonNull
  public final EditText addQuestionEdit;

  @NonNull
  public final TextView addQuestionEmailContact;

  @NonNull
  public final EditText addQuestionEmailEdit;

  @NonNull
  public final ImageView addQuestionImgDelete;

  @NonNull
  public final RelativeLayout addQuestionImgLayout;

  @NonNull
  public final ImageView addQuestionImgView;

  @NonNull
  public final TextView addQuestionSendBtn;

  @NonNull
  public final FlowRadioGroup addQuestionType;

  @NonNull
  public final TextView addQuestionTypeTxt;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here rather than
   * searching for a child. findChildViewById only looks below the root, so a lookup of the root's
   * own id would not match it.
   */
  @NonNull
  public final ConstraintLayout talkHistoryLin;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null; the constructor itself stores them without checks.
   */
  private MyModuleAddFeedbackQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addQuestionAttachText, @NonNull ConstraintLayout addQuestionBaseLayout,
      @NonNull TextView addQuestionDetailTxt, @NonNull EditText addQuestionEdit,
      @NonNull TextView addQuestionEmailContact, @NonNull EditText addQuestionEmailEdit,
      @NonNull ImageView addQuestionImgDelete, @NonNull RelativeLayout addQuestionImgLayout,
      @NonNull ImageView addQuestionImgView, @NonNull TextView addQuestionSendBtn,
      @NonNull FlowRadioGroup addQuestionType, @NonNull TextView addQuestionTypeTxt,
      @NonNull ConstraintLayout talkHistoryLin) {
    this.rootView = rootView;
    this.addQuestionAttachText = addQuestionAttachText;
    this.addQuestionBaseLayout = addQuestionBaseLayout;
    this.addQuestionDetailTxt = addQuestionDetailTxt;
    this.addQuestionEdit = addQuestionEdit;
    this.addQuestionEmailContact = addQuestionEmailContact;
    this.addQuestionEmailEdit = addQuestionEmailEdit;
    this.addQuestionImgDelete = addQuestionImgDelete;
    this.addQuestionImgLayout = addQuestionImgLayout;
    this.addQuestionImgView = addQuestionImgView;
    this.addQuestionSendBtn = addQuestionSendBtn;
    this.addQuestionType = addQuestionType;
    this.addQuestionTypeTxt = addQuestionTypeTxt;
    this.talkHistoryLin = talkHistoryLin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleAddFeedbackQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleAddFeedbackQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true: with true, LayoutInflater
    // returns the parent rather than the inflated root, and bind needs the layout's own root. The
    // parent is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.my_module_add_feedback_question, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleAddFeedbackQuestionBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so when a break leaves the block, id names the first
    // view that was not found.
    int id;
    // Labeled block used as an early exit: any break skips the construction and falls through to
    // the throw below, and only a complete set of views reaches the return.
    missingId: {
      // Order decides the message: if both addQuestionEdit and addQuestionSendBtn are absent, the
      // break at addQuestionEdit fires first and only that id is reported.
      id = R.id.addQuestionAttachText;
      TextView addQuestionAttachText = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionAttachText == null) {
        break missingId;
      }

      id = R.id.addQuestionBaseLayout;
      ConstraintLayout addQuestionBaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionBaseLayout == null) {
        break missingId;
      }

      id = R.id.addQuestionDetailTxt;
      TextView addQuestionDetailTxt = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionDetailTxt == null) {
        break missingId;
      }

      id = R.id.addQuestionEdit;
      EditText addQuestionEdit = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionEdit == null) {
        break missingId;
      }

      id = R.id.addQuestionEmailContact;
      TextView addQuestionEmailContact = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionEmailContact == null) {
        break missingId;
      }

      id = R.id.addQuestionEmailEdit;
      EditText addQuestionEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionEmailEdit == null) {
        break missingId;
      }

      id = R.id.addQuestionImgDelete;
      ImageView addQuestionImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionImgDelete == null) {
        break missingId;
      }

      id = R.id.addQuestionImgLayout;
      RelativeLayout addQuestionImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionImgLayout == null) {
        break missingId;
      }

      id = R.id.addQuestionImgView;
      ImageView addQuestionImgView = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionImgView == null) {
        break missingId;
      }

      id = R.id.addQuestionSendBtn;
      TextView addQuestionSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionSendBtn == null) {
        break missingId;
      }

      id = R.id.addQuestionType;
      FlowRadioGroup addQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionType == null) {
        break missingId;
      }

      id = R.id.addQuestionTypeTxt;
      TextView addQuestionTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionTypeTxt == null) {
        break missingId;
      }

      // Cast rather than lookup, since the root is this view; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout talkHistoryLin = (ConstraintLayout) rootView;

      return new MyModuleAddFeedbackQuestionBinding((ConstraintLayout) rootView,
          addQuestionAttachText, addQuestionBaseLayout, addQuestionDetailTxt, addQuestionEdit,
          addQuestionEmailContact, addQuestionEmailEdit, addQuestionImgDelete, addQuestionImgLayout,
          addQuestionImgView, addQuestionSendBtn, addQuestionType, addQuestionTypeTxt,
          talkHistoryLin);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; this
    // line is reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
