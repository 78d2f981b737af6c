/*
 * Inflates R.layout.sport_module_activity_sleep_show, finds five child views in it by id, and also
 * keeps the layout root under two fields. The inflate overloads feed into bind, which builds the
 * binding through the private constructor only once every lookup has returned a view. The root is
 * reachable both through getRoot and through the public rootView field, and when bind creates the
 * binding these are the same ConstraintLayout object.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleActivitySleepShowBinding implements ViewBinding {
  /**
   * This is the value that getRoot returns. Its trailing underscore keeps it apart from the public
   * rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Button btD;

  @NonNull
  public final Button btT;

  @NonNull
  public final FrameLayout idContent;

  /**
   * bind fills this public field with the root cast to a ConstraintLayout, not with a child found
   * by id. It therefore refers to the same object as rootView_.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCalendarShow;

  @NonNull
  public final View vLine;

  private SportModuleActivitySleepShowBinding(@NonNull ConstraintLayout rootView_, @NonNull Button btD,
      @NonNull Button btT, @NonNull FrameLayout idContent, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvCalendarShow, @NonNull View vLine) {
    this.rootView_ = rootView_;
    this.btD = btD;
    this.btT = btT;
    this.idContent = idContent;
    this.rootView = rootView;
    this.tvCalendarShow = tvCalendarShow;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static SportModuleActivitySleepShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivitySleepShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so it returns the layout root. Attaching then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.sport_module_activity_sleep_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivitySleepShowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bt_d;
      Button btD = ViewBindings.findChildViewById(rootView, id);
      if (btD == null) {
        break missingId;
      }

      id = R.id.bt_t;
      Button btT = ViewBindings.findChildViewById(rootView, id);
      if (btT == null) {
        break missingId;
      }

      id = R.id.id_content;
      FrameLayout idContent = ViewBindings.findChildViewById(rootView, id);
      if (idContent == null) {
        break missingId;
      }

      // This cast runs before tv_calendar_show and v_line are looked up. A root that is not a
      // ConstraintLayout throws a ClassCastException here, and any later missing id is then never
      // reported.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_calendar_show;
      TextView tvCalendarShow = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarShow == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Both root arguments are the same cast of rootView: the first is stored as rootView_ and
      // the local rootView_ is stored as the public rootView.
      return new SportModuleActivitySleepShowBinding((ConstraintLayout) rootView, btD, btT,
          idContent, rootView_, tvCalendarShow, vLine);
    }
    // At this point id holds the last value assigned before the break. If v_line is missing, for
    // example, the message ends in ":id/v_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
