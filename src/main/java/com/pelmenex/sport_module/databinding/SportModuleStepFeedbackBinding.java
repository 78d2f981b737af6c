/*
 * Binds the sport_module_step_feedback layout: a ConstraintLayout root, a RelativeLayout, three
 * TextRepeatCheck views and two TextViews, each held in a final field. Both inflate overloads end
 * in bind, which looks up the six ids in a fixed order and returns a binding only when all of them
 * are found. Once built, the binding never searches the hierarchy again, so views removed or
 * replaced later are not reflected in its fields.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.lib_common.views.TextRepeatCheck;
import com.pelmenex.sport_module.R;

public final class SportModuleStepFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout feedbackServiceLayout;

  @NonNull
  public final TextRepeatCheck stepFeedbackLessText;

  @NonNull
  public final TextRepeatCheck stepFeedbackMuchText;

  @NonNull
  public final TextRepeatCheck stepFeedbackOkText;

  @NonNull
  public final TextView stepMsgText;

  @NonNull
  public final TextView stepMsgTips;

  private SportModuleStepFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout feedbackServiceLayout,
      @NonNull TextRepeatCheck stepFeedbackLessText,
      @NonNull TextRepeatCheck stepFeedbackMuchText, @NonNull TextRepeatCheck stepFeedbackOkText,
      @NonNull TextView stepMsgText, @NonNull TextView stepMsgTips) {
    this.rootView = rootView;
    this.feedbackServiceLayout = feedbackServiceLayout;
    this.stepFeedbackLessText = stepFeedbackLessText;
    this.stepFeedbackMuchText = stepFeedbackMuchText;
    this.stepFeedbackOkText = stepFeedbackOkText;
    this.stepMsgText = stepMsgText;
    this.stepMsgTips = stepMsgTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleStepFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleStepFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent.
    // Attaching happens separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sport_module_step_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleStepFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that failed. For example, if both step_msg_text and step_msg_tips are absent,
    // the lookups stop at step_msg_text, and that is the name reported.
    missingId: {
      id = R.id.feedback_service_layout;
      RelativeLayout feedbackServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackServiceLayout == null) {
        break missingId;
      }

      id = R.id.step_feedback_less_text;
      TextRepeatCheck stepFeedbackLessText = ViewBindings.findChildViewById(rootView, id);
      if (stepFeedbackLessText == null) {
        break missingId;
      }

      id = R.id.step_feedback_much_text;
      TextRepeatCheck stepFeedbackMuchText = ViewBindings.findChildViewById(rootView, id);
      if (stepFeedbackMuchText == null) {
        break missingId;
      }

      id = R.id.step_feedback_ok_text;
      TextRepeatCheck stepFeedbackOkText = ViewBindings.findChildViewById(rootView, id);
      if (stepFeedbackOkText == null) {
        break missingId;
      }

      id = R.id.step_msg_text;
      TextView stepMsgText = ViewBindings.findChildViewById(rootView, id);
      if (stepMsgText == null) {
        break missingId;
      }

      id = R.id.step_msg_tips;
      TextView stepMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (stepMsgTips == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new SportModuleStepFeedbackBinding((ConstraintLayout) rootView, feedbackServiceLayout,
          stepFeedbackLessText, stepFeedbackMuchText, stepFeedbackOkText, stepMsgText, stepMsgTips);
    }
    // getResourceName turns the numeric id that failed into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
