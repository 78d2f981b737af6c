/*
 * Binds the sport card layout to typed fields: a count value and its unit, a RecyclerCoverFlow
 * image list, a time row with its value and unit, a title image, a title text and the root layout.
 * Both inflate overloads create the tree unattached, attach it only on request, and then defer to
 * bind. bind runs eight child lookups in a fixed order and builds the binding only when all
 * succeed; the first failure becomes a NullPointerException naming that id.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.view.MyTextView;
import com.pelmenex.sport_module.view.recycler.RecyclerCoverFlow;

public final class SportModuleDataSportViewBinding implements ViewBinding {
  /**
   * The object getRoot returns; mainSportLayout refers to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView mainSportCountTxt;

  @NonNull
  public final TextView mainSportCountUnitTxt;

  /**
   * Custom list view type; the generic lookup in bind casts to RecyclerCoverFlow, so a plain
   * RecyclerView under this id would fail at runtime.
   */
  @NonNull
  public final RecyclerCoverFlow mainSportImgRecycler;

  @NonNull
  public final ConstraintLayout mainSportLayout;

  /**
   * A LinearLayout nested inside the ConstraintLayout root; the time value and unit fields are
   * looked up separately, not through this container.
   */
  @NonNull
  public final LinearLayout mainSportTimeLayout;

  @NonNull
  public final MyTextView mainSportTimeTxt;

  @NonNull
  public final TextView mainSportTimeUnitTxt;

  @NonNull
  public final ImageView mainSportTitleImg;

  @NonNull
  public final TextView mainSportTitleTxt;

  private SportModuleDataSportViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView mainSportCountTxt, @NonNull TextView mainSportCountUnitTxt,
      @NonNull RecyclerCoverFlow mainSportImgRecycler, @NonNull ConstraintLayout mainSportLayout,
      @NonNull LinearLayout mainSportTimeLayout, @NonNull MyTextView mainSportTimeTxt,
      @NonNull TextView mainSportTimeUnitTxt, @NonNull ImageView mainSportTitleImg,
      @NonNull TextView mainSportTitleTxt) {
    this.rootView = rootView;
    this.mainSportCountTxt = mainSportCountTxt;
    this.mainSportCountUnitTxt = mainSportCountUnitTxt;
    this.mainSportImgRecycler = mainSportImgRecycler;
    this.mainSportLayout = mainSportLayout;
    this.mainSportTimeLayout = mainSportTimeLayout;
    this.mainSportTimeTxt = mainSportTimeTxt;
    this.mainSportTimeUnitTxt = mainSportTimeUnitTxt;
    this.mainSportTitleImg = mainSportTitleImg;
    this.mainSportTitleTxt = mainSportTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleDataSportViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleDataSportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout's own root instead of the
    // parent; attaching follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.sport_module_data_sport_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleDataSportViewBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out of this labeled block with id set to that child's resource id,
    // skipping the constructor.
    missingId: {
      // Count views are checked first, then the image list; if the list is missing but the count
      // views exist, the message names mainSportImgRecycler.
      id = R.id.mainSportCountTxt;
      MyTextView mainSportCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainSportCountTxt == null) {
        break missingId;
      }

      id = R.id.mainSportCountUnitTxt;
      TextView mainSportCountUnitTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainSportCountUnitTxt == null) {
        break missingId;
      }

      id = R.id.mainSportImgRecycler;
      RecyclerCoverFlow mainSportImgRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainSportImgRecycler == null) {
        break missingId;
      }

      // A cast, not a lookup: it adds no failure id, and a root of another class throws a
      // ClassCastException.
      ConstraintLayout mainSportLayout = (ConstraintLayout) rootView;

      // This lookup uses the id main_sport_time_layout, whose name differs in style from the
      // field. Renaming that id in the layout means changing this line, not only the field.
      id = R.id.main_sport_time_layout;
      LinearLayout mainSportTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainSportTimeLayout == null) {
        break missingId;
      }

      // The time value and unit are required even though they sit inside the time row; each has
      // its own lookup and its own failure id.
      id = R.id.mainSportTimeTxt;
      MyTextView mainSportTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainSportTimeTxt == null) {
        break missingId;
      }

      id = R.id.mainSportTimeUnitTxt;
      TextView mainSportTimeUnitTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainSportTimeUnitTxt == null) {
        break missingId;
      }

      id = R.id.mainSportTitleImg;
      ImageView mainSportTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (mainSportTitleImg == null) {
        break missingId;
      }

      id = R.id.mainSportTitleTxt;
      TextView mainSportTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainSportTitleTxt == null) {
        break missingId;
      }

      // Only reachable once all eight lookups return views, so every NonNull field is set.
      return new SportModuleDataSportViewBinding((ConstraintLayout) rootView, mainSportCountTxt,
          mainSportCountUnitTxt, mainSportImgRecycler, mainSportLayout, mainSportTimeLayout,
          mainSportTimeTxt, mainSportTimeUnitTxt, mainSportTitleImg, mainSportTitleTxt);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
