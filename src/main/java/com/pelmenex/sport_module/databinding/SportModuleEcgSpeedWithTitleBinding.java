/*
 * Holds typed references to the views of a titled layout: five images and five text views whose
 * ids end in 2_5, 5, 10, 20 and 40, five plain line views, and a title TextView. inflate builds
 * the tree from R.layout.sport_module_ecg_speed_with_title and calls bind, which finds each view
 * by id in a fixed order and hands them all to the private constructor. No included layouts are
 * involved, so every field is a direct view reference. A missing view ends binding with a
 * NullPointerException naming the first absent id.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleEcgSpeedWithTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names drop the underscores of the ids: img_2_5 becomes img25 and mv_2_5_text1 becomes
   * mv25Text1, so img25 is not a view whose id ends in 25.
   */
  @NonNull
  public final ImageView img10;

  @NonNull
  public final ImageView img20;

  @NonNull
  public final ImageView img25;

  @NonNull
  public final ImageView img40;

  @NonNull
  public final ImageView img5;

  /**
   * line1 to line5 are held as plain View, so a view of any type with these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final TextView mv10Text1;

  @NonNull
  public final TextView mv20Text1;

  @NonNull
  public final TextView mv25Text1;

  @NonNull
  public final TextView mv40Text1;

  @NonNull
  public final TextView mv5Text1;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and passes only non-null references.
   */
  private SportModuleEcgSpeedWithTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img10, @NonNull ImageView img20, @NonNull ImageView img25,
      @NonNull ImageView img40, @NonNull ImageView img5, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull TextView mv10Text1,
      @NonNull TextView mv20Text1, @NonNull TextView mv25Text1, @NonNull TextView mv40Text1,
      @NonNull TextView mv5Text1, @NonNull TextView title) {
    this.rootView = rootView;
    this.img10 = img10;
    this.img20 = img20;
    this.img25 = img25;
    this.img40 = img40;
    this.img5 = img5;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.mv10Text1 = mv10Text1;
    this.mv20Text1 = mv20Text1;
    this.mv25Text1 = mv25Text1;
    this.mv40Text1 = mv40Text1;
    this.mv5Text1 = mv5Text1;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleEcgSpeedWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it;
   * inflation itself never attaches, so a passed parent only shapes the root's layout params.
   */
  @NonNull
  public static SportModuleEcgSpeedWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_module_ecg_speed_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, because children are searched beneath it
   * and it is cast before construction.
   */
  @NonNull
  public static SportModuleEcgSpeedWithTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_10;
      ImageView img10 = ViewBindings.findChildViewById(rootView, id);
      if (img10 == null) {
        break missingId;
      }

      id = R.id.img_20;
      ImageView img20 = ViewBindings.findChildViewById(rootView, id);
      if (img20 == null) {
        break missingId;
      }

      // Lookups follow the ids' alphabetical order (img_10, img_20, img_2_5, img_40, img_5), which
      // decides which id is reported when several are absent.
      id = R.id.img_2_5;
      ImageView img25 = ViewBindings.findChildViewById(rootView, id);
      if (img25 == null) {
        break missingId;
      }

      id = R.id.img_40;
      ImageView img40 = ViewBindings.findChildViewById(rootView, id);
      if (img40 == null) {
        break missingId;
      }

      id = R.id.img_5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.mv_10_text1;
      TextView mv10Text1 = ViewBindings.findChildViewById(rootView, id);
      if (mv10Text1 == null) {
        break missingId;
      }

      id = R.id.mv_20_text1;
      TextView mv20Text1 = ViewBindings.findChildViewById(rootView, id);
      if (mv20Text1 == null) {
        break missingId;
      }

      id = R.id.mv_2_5_text1;
      TextView mv25Text1 = ViewBindings.findChildViewById(rootView, id);
      if (mv25Text1 == null) {
        break missingId;
      }

      id = R.id.mv_40_text1;
      TextView mv40Text1 = ViewBindings.findChildViewById(rootView, id);
      if (mv40Text1 == null) {
        break missingId;
      }

      id = R.id.mv_5_text1;
      TextView mv5Text1 = ViewBindings.findChildViewById(rootView, id);
      if (mv5Text1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed, so a root of the
      // wrong type with all children present gives ClassCastException rather than the missing-view
      // error.
      return new SportModuleEcgSpeedWithTitleBinding((ConstraintLayout) rootView, img10, img20,
          img25, img40, img5, line1, line2, line3, line4, line5, mv10Text1, mv20Text1, mv25Text1,
          mv40Text1, mv5Text1, title);
    }
    // Example: if line3 and title are both missing, the break at line3 leaves id set to
    // R.id.line3, and getResourceName turns it into package:id/line3 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
