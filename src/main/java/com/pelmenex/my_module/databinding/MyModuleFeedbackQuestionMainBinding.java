/*
 * Binds the my_module_feedback_question_main layout. inflate creates the tree, and bind checks
 * that the two text views, the question list and the send layout exist before storing them in
 * final fields. Lookups run in a fixed order, so when several views are absent the error names the
 * earliest one. The root is exposed twice, as rootView and as talkHistoryLin.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleFeedbackQuestionMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView enterAddFeedbackView;

  @NonNull
  public final TextView enterRecodeView;

  @NonNull
  public final RecyclerView questionListView;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final LinearLayout talkHistoryLin;

  private MyModuleFeedbackQuestionMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView enterAddFeedbackView, @NonNull TextView enterRecodeView,
      @NonNull RecyclerView questionListView, @NonNull LinearLayout sendLayout,
      @NonNull LinearLayout talkHistoryLin) {
    this.rootView = rootView;
    this.enterAddFeedbackView = enterAddFeedbackView;
    this.enterRecodeView = enterRecodeView;
    this.questionListView = questionListView;
    this.sendLayout = sendLayout;
    this.talkHistoryLin = talkHistoryLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). The root comes back detached, so the caller must
   * add it to a container itself.
   */
  @NonNull
  public static MyModuleFeedbackQuestionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleFeedbackQuestionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent. bind needs
    // that, because it casts the view it receives to LinearLayout.
    View root = inflater.inflate(R.layout.my_module_feedback_question_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleFeedbackQuestionMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after it can still read the id that
    // was last tried.
    int id;
    missingId: {
      id = R.id.enterAddFeedbackView;
      TextView enterAddFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (enterAddFeedbackView == null) {
        break missingId;
      }

      id = R.id.enterRecodeView;
      TextView enterRecodeView = ViewBindings.findChildViewById(rootView, id);
      if (enterRecodeView == null) {
        break missingId;
      }

      id = R.id.questionListView;
      RecyclerView questionListView = ViewBindings.findChildViewById(rootView, id);
      if (questionListView == null) {
        break missingId;
      }

      // send_layout is the last looked-up id. If it alone is missing, the message names it even
      // though enterAddFeedbackView and the others were found.
      id = R.id.send_layout;
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      // No lookup and no change to id here. The root cast cannot report a missing view; it can
      // only fail with ClassCastException on a wrong root type.
      LinearLayout talkHistoryLin = (LinearLayout) rootView;

      return new MyModuleFeedbackQuestionMainBinding((LinearLayout) rootView,
          enterAddFeedbackView, enterRecodeView, questionListView, sendLayout, talkHistoryLin);
    }
    // Runs only when some lookup returned null. A NullPointerException is thrown instead of
    // returning a binding with null fields, which keeps every @NonNull field non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
