/*
 * Binds the my_module_about_strava_main layout: a ScrollView root holding six TextViews. inflate
 * creates the layout and hands the root to bind, which finds the six children by ID and builds the
 * object only when all are present. The lookups run in the order All, Four, Move, One, Three, Two.
 * The first absent one ends the search with a NullPointerException naming it.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleAboutStravaMainBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView; the fields below are all its descendants, found by ID.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aboutStravaTimeAll;

  @NonNull
  public final TextView aboutStravaTimeFour;

  @NonNull
  public final TextView aboutStravaTimeMove;

  @NonNull
  public final TextView aboutStravaTimeOne;

  @NonNull
  public final TextView aboutStravaTimeThree;

  @NonNull
  public final TextView aboutStravaTimeTwo;

  private MyModuleAboutStravaMainBinding(@NonNull ScrollView rootView,
      @NonNull TextView aboutStravaTimeAll, @NonNull TextView aboutStravaTimeFour,
      @NonNull TextView aboutStravaTimeMove, @NonNull TextView aboutStravaTimeOne,
      @NonNull TextView aboutStravaTimeThree, @NonNull TextView aboutStravaTimeTwo) {
    this.rootView = rootView;
    this.aboutStravaTimeAll = aboutStravaTimeAll;
    this.aboutStravaTimeFour = aboutStravaTimeFour;
    this.aboutStravaTimeMove = aboutStravaTimeMove;
    this.aboutStravaTimeOne = aboutStravaTimeOne;
    this.aboutStravaTimeThree = aboutStravaTimeThree;
    this.aboutStravaTimeTwo = aboutStravaTimeTwo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyModuleAboutStravaMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches. With attachToParent true the root is added by addView, so
   * parent must not be null in that case.
   */
  @NonNull
  public static MyModuleAboutStravaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_module_about_strava_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyModuleAboutStravaMainBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks to the error path after this labeled block. Only the final return
    // leaves the block normally.
    missingId: {
      id = R.id.aboutStravaTimeAll;
      TextView aboutStravaTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (aboutStravaTimeAll == null) {
        break missingId;
      }

      id = R.id.aboutStravaTimeFour;
      TextView aboutStravaTimeFour = ViewBindings.findChildViewById(rootView, id);
      if (aboutStravaTimeFour == null) {
        break missingId;
      }

      id = R.id.aboutStravaTimeMove;
      TextView aboutStravaTimeMove = ViewBindings.findChildViewById(rootView, id);
      if (aboutStravaTimeMove == null) {
        break missingId;
      }

      // Checked before aboutStravaTimeThree and aboutStravaTimeTwo, so if aboutStravaTimeOne and
      // aboutStravaTimeTwo are both missing, the error names aboutStravaTimeOne.
      id = R.id.aboutStravaTimeOne;
      TextView aboutStravaTimeOne = ViewBindings.findChildViewById(rootView, id);
      if (aboutStravaTimeOne == null) {
        break missingId;
      }

      id = R.id.aboutStravaTimeThree;
      TextView aboutStravaTimeThree = ViewBindings.findChildViewById(rootView, id);
      if (aboutStravaTimeThree == null) {
        break missingId;
      }

      id = R.id.aboutStravaTimeTwo;
      TextView aboutStravaTimeTwo = ViewBindings.findChildViewById(rootView, id);
      if (aboutStravaTimeTwo == null) {
        break missingId;
      }

      // The root cast assumes a ScrollView; any other root type throws ClassCastException after
      // all six lookups succeed.
      return new MyModuleAboutStravaMainBinding((ScrollView) rootView, aboutStravaTimeAll,
          aboutStravaTimeFour, aboutStravaTimeMove, aboutStravaTimeOne, aboutStravaTimeThree,
          aboutStravaTimeTwo);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
