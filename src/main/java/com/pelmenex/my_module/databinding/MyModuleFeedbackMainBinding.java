/*
 * Holds typed references to the views of the my_module_feedback_main layout, so callers do not
 * repeat findViewById calls. The inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child, casts the root, and either returns a filled instance or
 * throws naming the first id it could not find. Every field is final and set once in the private
 * constructor.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleFeedbackMainBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView feedbackSelectImg;

  @NonNull
  public final LinearLayout sendLayout;

  /**
   * Same object as rootView, because bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout talkHistoryLin;

  @NonNull
  public final RecyclerView talkList;

  @NonNull
  public final EditText talkSendEdit;

  @NonNull
  public final ImageView talkSendImg;

  private MyModuleFeedbackMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView feedbackSelectImg, @NonNull LinearLayout sendLayout,
      @NonNull LinearLayout talkHistoryLin, @NonNull RecyclerView talkList,
      @NonNull EditText talkSendEdit, @NonNull ImageView talkSendImg) {
    this.rootView = rootView;
    this.feedbackSelectImg = feedbackSelectImg;
    this.sendLayout = sendLayout;
    this.talkHistoryLin = talkHistoryLin;
    this.talkList = talkList;
    this.talkSendEdit = talkSendEdit;
    this.talkSendImg = talkSendImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleFeedbackMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root element in the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyModuleFeedbackMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // and the addView below does the attaching. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.my_module_feedback_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleFeedbackMainBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.feedback_select_img;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      ImageView feedbackSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSelectImg == null) {
        break missingId;
      }

      id = R.id.send_layout;
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout talkHistoryLin = (LinearLayout) rootView;

      id = R.id.talk_list;
      RecyclerView talkList = ViewBindings.findChildViewById(rootView, id);
      if (talkList == null) {
        break missingId;
      }

      id = R.id.talk_send_edit;
      EditText talkSendEdit = ViewBindings.findChildViewById(rootView, id);
      if (talkSendEdit == null) {
        break missingId;
      }

      id = R.id.talk_send_img;
      ImageView talkSendImg = ViewBindings.findChildViewById(rootView, id);
      if (talkSendImg == null) {
        break missingId;
      }

      return new MyModuleFeedbackMainBinding((LinearLayout) rootView, feedbackSelectImg, sendLayout,
          talkHistoryLin, talkList, talkSendEdit, talkSendImg);
    }
    // Reached only through a break. getResourceName gives the package-qualified name, for example
    // one ending in id/talk_list when talk_list is absent, and that name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
