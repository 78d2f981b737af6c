/*
 * Binds the sport_module_heart_f1_activity layout, a LinearLayout root with six numbered pairs of
 * children, 0 to 5, each pair a MyTextView and a TextView whose ID ends in _txt. inflate creates
 * the tree and calls bind. bind fetches all twelve children in order, heart_area0 then
 * heart_area0_txt, then heart_area1, and so on up to 5. The first absent ID ends the search and is
 * reported in a NullPointerException, so no binding exists with only some pairs filled.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.view.MyTextView;

public final class SportModuleHeartF1ActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each numbered MyTextView field is paired with the TextView of the same number plus Txt; bind
   * fills both before moving to the next number.
   */
  @NonNull
  public final MyTextView heartArea0;

  @NonNull
  public final TextView heartArea0Txt;

  @NonNull
  public final MyTextView heartArea1;

  @NonNull
  public final TextView heartArea1Txt;

  @NonNull
  public final MyTextView heartArea2;

  @NonNull
  public final TextView heartArea2Txt;

  @NonNull
  public final MyTextView heartArea3;

  @NonNull
  public final TextView heartArea3Txt;

  @NonNull
  public final MyTextView heartArea4;

  @NonNull
  public final TextView heartArea4Txt;

  @NonNull
  public final MyTextView heartArea5;

  @NonNull
  public final TextView heartArea5Txt;

  /**
   * Twelve views follow rootView in the same interleaved order as the fields; arguments of one
   * type are told apart only by position, so the call in bind must keep this order.
   */
  private SportModuleHeartF1ActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView heartArea0, @NonNull TextView heartArea0Txt,
      @NonNull MyTextView heartArea1, @NonNull TextView heartArea1Txt,
      @NonNull MyTextView heartArea2, @NonNull TextView heartArea2Txt,
      @NonNull MyTextView heartArea3, @NonNull TextView heartArea3Txt,
      @NonNull MyTextView heartArea4, @NonNull TextView heartArea4Txt,
      @NonNull MyTextView heartArea5, @NonNull TextView heartArea5Txt) {
    this.rootView = rootView;
    this.heartArea0 = heartArea0;
    this.heartArea0Txt = heartArea0Txt;
    this.heartArea1 = heartArea1;
    this.heartArea1Txt = heartArea1Txt;
    this.heartArea2 = heartArea2;
    this.heartArea2Txt = heartArea2Txt;
    this.heartArea3 = heartArea3;
    this.heartArea3Txt = heartArea3Txt;
    this.heartArea4 = heartArea4;
    this.heartArea4Txt = heartArea4Txt;
    this.heartArea5 = heartArea5;
    this.heartArea5Txt = heartArea5Txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleHeartF1ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleHeartF1ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves the inflater only for layout params; attaching is done by addView afterwards,
    // which needs parent non-null.
    View root = inflater.inflate(R.layout.sport_module_heart_f1_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleHeartF1ActivityBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID held in id.
    int id;
    missingId: {
      // If heart_area3 is absent, the lookups for heart_area0 through heart_area2_txt succeed, id
      // is set to heart_area3, and the break skips all later lookups.
      id = R.id.heart_area0;
      MyTextView heartArea0 = ViewBindings.findChildViewById(rootView, id);
      if (heartArea0 == null) {
        break missingId;
      }

      id = R.id.heart_area0_txt;
      TextView heartArea0Txt = ViewBindings.findChildViewById(rootView, id);
      if (heartArea0Txt == null) {
        break missingId;
      }

      id = R.id.heart_area1;
      MyTextView heartArea1 = ViewBindings.findChildViewById(rootView, id);
      if (heartArea1 == null) {
        break missingId;
      }

      id = R.id.heart_area1_txt;
      TextView heartArea1Txt = ViewBindings.findChildViewById(rootView, id);
      if (heartArea1Txt == null) {
        break missingId;
      }

      id = R.id.heart_area2;
      MyTextView heartArea2 = ViewBindings.findChildViewById(rootView, id);
      if (heartArea2 == null) {
        break missingId;
      }

      id = R.id.heart_area2_txt;
      TextView heartArea2Txt = ViewBindings.findChildViewById(rootView, id);
      if (heartArea2Txt == null) {
        break missingId;
      }

      id = R.id.heart_area3;
      MyTextView heartArea3 = ViewBindings.findChildViewById(rootView, id);
      if (heartArea3 == null) {
        break missingId;
      }

      id = R.id.heart_area3_txt;
      TextView heartArea3Txt = ViewBindings.findChildViewById(rootView, id);
      if (heartArea3Txt == null) {
        break missingId;
      }

      id = R.id.heart_area4;
      MyTextView heartArea4 = ViewBindings.findChildViewById(rootView, id);
      if (heartArea4 == null) {
        break missingId;
      }

      id = R.id.heart_area4_txt;
      TextView heartArea4Txt = ViewBindings.findChildViewById(rootView, id);
      if (heartArea4Txt == null) {
        break missingId;
      }

      id = R.id.heart_area5;
      MyTextView heartArea5 = ViewBindings.findChildViewById(rootView, id);
      if (heartArea5 == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all twelve children were found and the
      // constructor call below runs.
      id = R.id.heart_area5_txt;
      TextView heartArea5Txt = ViewBindings.findChildViewById(rootView, id);
      if (heartArea5Txt == null) {
        break missingId;
      }

      return new SportModuleHeartF1ActivityBinding((LinearLayout) rootView, heartArea0,
          heartArea0Txt, heartArea1, heartArea1Txt, heartArea2, heartArea2Txt, heartArea3,
          heartArea3Txt, heartArea4, heartArea4Txt, heartArea5, heartArea5Txt);
    }
    // The name comes from the resources of rootView's context, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
