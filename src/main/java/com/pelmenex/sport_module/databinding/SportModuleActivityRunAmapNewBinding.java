/*
 * Inflates R.layout.sport_module_activity_run_amap_new and resolves nine child views in it by id,
 * exposing each as a public final field on the binding object. The two inflate overloads lead into
 * bind, and bind calls the private constructor only after every lookup has returned a view. bind
 * can also be applied on its own to a hierarchy that was inflated elsewhere. The first id whose
 * view cannot be found ends bind with an exception naming that id.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.device_data.AmapLinearCheckBar;
import com.pelmenex.sport_module.device_data.AmapScrollView;

/**
 * Once an instance exists, every public field refers to a view that bind found under the root.
 */
public final class SportModuleActivityRunAmapNewBinding implements ViewBinding {
  /**
   * Here the layout root is typed as a RelativeLayout, and getRoot returns that exact type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmapScrollView amapScrollView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView feedbackDisImg;

  @NonNull
  public final TextView loadTxt;

  @NonNull
  public final AmapLinearCheckBar runCheckBar;

  @NonNull
  public final LinearLayout sportAddLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * The constructor only stores its arguments. The null checks all happen in bind before it is
   * called.
   */
  private SportModuleActivityRunAmapNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AmapScrollView amapScrollView, @NonNull ImageView backBtn,
      @NonNull ImageView feedbackDisImg, @NonNull TextView loadTxt,
      @NonNull AmapLinearCheckBar runCheckBar, @NonNull LinearLayout sportAddLayout,
      @NonNull TextView title, @NonNull RelativeLayout titleBar,
      @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.amapScrollView = amapScrollView;
    this.backBtn = backBtn;
    this.feedbackDisImg = feedbackDisImg;
    this.loadTxt = loadTxt;
    this.runCheckBar = runCheckBar;
    this.sportAddLayout = sportAddLayout;
    this.title = title;
    this.titleBar = titleBar;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityRunAmapNewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is returned detached and without
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityRunAmapNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attaching, so that the call returns the layout root.
    // Attaching is done separately just below.
    View root = inflater.inflate(R.layout.sport_module_activity_run_amap_new, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nine ids are checked in the order written, so when several views are missing, the message
   * names only the earliest one, such as amap_scrollView ahead of load_txt.
   */
  @NonNull
  public static SportModuleActivityRunAmapNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the shared error path after the block report
      // the right resource.
      id = R.id.amap_scrollView;
      AmapScrollView amapScrollView = ViewBindings.findChildViewById(rootView, id);
      if (amapScrollView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.feedback_dis_img;
      ImageView feedbackDisImg = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDisImg == null) {
        break missingId;
      }

      id = R.id.load_txt;
      TextView loadTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadTxt == null) {
        break missingId;
      }

      id = R.id.run_check_bar;
      AmapLinearCheckBar runCheckBar = ViewBindings.findChildViewById(rootView, id);
      if (runCheckBar == null) {
        break missingId;
      }

      id = R.id.sport_add_layout;
      LinearLayout sportAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportAddLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The root cast runs only after every child has been found. A root that is not a
      // RelativeLayout throws a ClassCastException rather than the missing-view error.
      return new SportModuleActivityRunAmapNewBinding((RelativeLayout) rootView, amapScrollView,
          backBtn, feedbackDisImg, loadTxt, runCheckBar, sportAddLayout, title, titleBar,
          topContainer);
    }
    // The message carries the full package:type/entry name of the id that was last assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
