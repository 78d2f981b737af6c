/*
 * Binds the sleep card layout to typed fields: separate hour and minute values with their own unit
 * texts, a no-data text, a time text, a title image, a title text and the root layout. Callers
 * either inflate the layout, optionally attaching it to a parent, or pass an existing tree to
 * bind. bind runs eight child lookups in declaration order and builds the binding only if all
 * succeed. The first failure stops the search and becomes a NullPointerException naming that id.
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
import com.pelmenex.sport_module.view.MyTextView;

public final class SportModuleDataSleepViewBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the same object as mainSleepLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The hour and minute values are MyTextView while their unit labels are plain TextView; the
   * layout must match these classes or the casts in bind fail.
   */
  @NonNull
  public final MyTextView mainSleepHourTxt;

  @NonNull
  public final TextView mainSleepHourUnitTxt;

  @NonNull
  public final ConstraintLayout mainSleepLayout;

  @NonNull
  public final MyTextView mainSleepMinTxt;

  @NonNull
  public final TextView mainSleepMinUnitTxt;

  /**
   * Required like every other field: bind throws if the layout lacks this view, even though it is
   * a separate text from the hour and minute values.
   */
  @NonNull
  public final MyTextView mainSleepNoDataTxt;

  @NonNull
  public final TextView mainSleepTimeTxt;

  @NonNull
  public final ImageView mainSleepTitleImg;

  @NonNull
  public final TextView mainSleepTitleTxt;

  private SportModuleDataSleepViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView mainSleepHourTxt, @NonNull TextView mainSleepHourUnitTxt,
      @NonNull ConstraintLayout mainSleepLayout, @NonNull MyTextView mainSleepMinTxt,
      @NonNull TextView mainSleepMinUnitTxt, @NonNull MyTextView mainSleepNoDataTxt,
      @NonNull TextView mainSleepTimeTxt, @NonNull ImageView mainSleepTitleImg,
      @NonNull TextView mainSleepTitleTxt) {
    this.rootView = rootView;
    this.mainSleepHourTxt = mainSleepHourTxt;
    this.mainSleepHourUnitTxt = mainSleepHourUnitTxt;
    this.mainSleepLayout = mainSleepLayout;
    this.mainSleepMinTxt = mainSleepMinTxt;
    this.mainSleepMinUnitTxt = mainSleepMinUnitTxt;
    this.mainSleepNoDataTxt = mainSleepNoDataTxt;
    this.mainSleepTimeTxt = mainSleepTimeTxt;
    this.mainSleepTitleImg = mainSleepTitleImg;
    this.mainSleepTitleTxt = mainSleepTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleDataSleepViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleDataSleepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always sees the layout's own root; the root is added
    // to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.sport_module_data_sleep_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleDataSleepViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // error path, with id recording which lookup failed.
    missingId: {
      // Lookup order decides what is reported. For example, if both mainSleepMinTxt and
      // mainSleepTitleTxt are missing, the break happens at the minute lookup and only
      // R.id.mainSleepMinTxt is named.
      id = R.id.mainSleepHourTxt;
      MyTextView mainSleepHourTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainSleepHourTxt == null) {
        break missingId;
      }

      id = R.id.mainSleepHourUnitTxt;
      TextView mainSleepHourUnitTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainSleepHourUnitTxt == null) {
        break missingId;
      }

      // The root is cast, not searched for, so it adds no id to the failure path; a
      // non-ConstraintLayout root throws a ClassCastException instead.
      ConstraintLayout mainSleepLayout = (ConstraintLayout) rootView;

      id = R.id.mainSleepMinTxt;
      MyTextView mainSleepMinTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainSleepMinTxt == null) {
        break missingId;
      }

      id = R.id.mainSleepMinUnitTxt;
      TextView mainSleepMinUnitTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainSleepMinUnitTxt == null) {
        break missingId;
      }

      // The no-data text is checked before the time and title views, so its absence masks any
      // later missing ids in the message.
      id = R.id.mainSleepNoDataTxt;
      MyTextView mainSleepNoDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainSleepNoDataTxt == null) {
        break missingId;
      }

      id = R.id.mainSleepTimeTxt;
      TextView mainSleepTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainSleepTimeTxt == null) {
        break missingId;
      }

      id = R.id.mainSleepTitleImg;
      ImageView mainSleepTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (mainSleepTitleImg == null) {
        break missingId;
      }

      id = R.id.mainSleepTitleTxt;
      TextView mainSleepTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainSleepTitleTxt == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null views, which upholds the NonNull
      // annotations on every field.
      return new SportModuleDataSleepViewBinding((ConstraintLayout) rootView, mainSleepHourTxt,
          mainSleepHourUnitTxt, mainSleepLayout, mainSleepMinTxt, mainSleepMinUnitTxt,
          mainSleepNoDataTxt, mainSleepTimeTxt, mainSleepTitleImg, mainSleepTitleTxt);
    }
    // Converts the last id tried into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
