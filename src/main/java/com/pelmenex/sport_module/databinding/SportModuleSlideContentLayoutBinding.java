/*
 * Binds the sport_module_slide_content_layout layout, which holds three image and text pairs for
 * bike, run and walk entries inside a root LinearLayout. inflate creates the view tree and hands
 * its root to bind. bind finds the six children by id in a fixed order and builds an immutable
 * instance through the private constructor. If any child is absent, bind throws a
 * NullPointerException carrying the resource name of the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleSlideContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six public fields come in image and text pairs, one pair per entry, and each is found by
   * its own id.
   */
  @NonNull
  public final ImageView dataSportItemBikeImg;

  @NonNull
  public final TextView dataSportItemBikeText;

  @NonNull
  public final ImageView dataSportItemRunImg;

  @NonNull
  public final TextView dataSportItemRunText;

  @NonNull
  public final ImageView dataSportItemWalkImg;

  @NonNull
  public final TextView dataSportItemWalkText;

  private SportModuleSlideContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dataSportItemBikeImg, @NonNull TextView dataSportItemBikeText,
      @NonNull ImageView dataSportItemRunImg, @NonNull TextView dataSportItemRunText,
      @NonNull ImageView dataSportItemWalkImg, @NonNull TextView dataSportItemWalkText) {
    this.rootView = rootView;
    this.dataSportItemBikeImg = dataSportItemBikeImg;
    this.dataSportItemBikeText = dataSportItemBikeText;
    this.dataSportItemRunImg = dataSportItemRunImg;
    this.dataSportItemRunText = dataSportItemRunText;
    this.dataSportItemWalkImg = dataSportItemWalkImg;
    this.dataSportItemWalkText = dataSportItemWalkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent for layout params; the caller is left to add the root to a
   * container.
   */
  @NonNull
  public static SportModuleSlideContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleSlideContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added afterwards with
    // addView, so the returned binding always wraps the layout root and never the parent.
    View root = inflater.inflate(R.layout.sport_module_slide_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleSlideContentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The lookups go bike, run, walk, with the image before the text in each pair, and stop at the
    // first absent one.
    missingId: {
      id = R.id.dataSportItemBikeImg;
      // The generic lookup casts on assignment, so a view with this id that is not an ImageView
      // throws ClassCastException here.
      ImageView dataSportItemBikeImg = ViewBindings.findChildViewById(rootView, id);
      if (dataSportItemBikeImg == null) {
        break missingId;
      }

      id = R.id.dataSportItemBikeText;
      TextView dataSportItemBikeText = ViewBindings.findChildViewById(rootView, id);
      if (dataSportItemBikeText == null) {
        break missingId;
      }

      id = R.id.dataSportItemRunImg;
      ImageView dataSportItemRunImg = ViewBindings.findChildViewById(rootView, id);
      if (dataSportItemRunImg == null) {
        break missingId;
      }

      id = R.id.dataSportItemRunText;
      TextView dataSportItemRunText = ViewBindings.findChildViewById(rootView, id);
      if (dataSportItemRunText == null) {
        break missingId;
      }

      id = R.id.dataSportItemWalkImg;
      ImageView dataSportItemWalkImg = ViewBindings.findChildViewById(rootView, id);
      if (dataSportItemWalkImg == null) {
        break missingId;
      }

      id = R.id.dataSportItemWalkText;
      TextView dataSportItemWalkText = ViewBindings.findChildViewById(rootView, id);
      if (dataSportItemWalkText == null) {
        break missingId;
      }

      // The root gets no public field of its own; callers reach it through getRoot, and it must be
      // a LinearLayout for this cast to pass.
      return new SportModuleSlideContentLayoutBinding((LinearLayout) rootView,
          dataSportItemBikeImg, dataSportItemBikeText, dataSportItemRunImg, dataSportItemRunText,
          dataSportItemWalkImg, dataSportItemWalkText);
    }
    // Example: if dataSportItemRunText is absent, id holds that id when the block is left, and the
    // message ends with its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
