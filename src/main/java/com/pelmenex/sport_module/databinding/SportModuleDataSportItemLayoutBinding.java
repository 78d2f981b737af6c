/*
 * Binds a small item layout whose root is a LinearLayout holding one required ImageView. inflate
 * builds the tree unattached, adds it to a parent only on request, and passes it to bind. bind
 * performs a single lookup, so the only id that can appear in its error is dataSportItemImage.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleDataSportItemLayoutBinding implements ViewBinding {
  /**
   * Same instance as dataSportItemLayout; getRoot exposes it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dataSportItemImage;

  /**
   * Set from the root by a cast in bind, never by an id lookup.
   */
  @NonNull
  public final LinearLayout dataSportItemLayout;

  private SportModuleDataSportItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dataSportItemImage, @NonNull LinearLayout dataSportItemLayout) {
    this.rootView = rootView;
    this.dataSportItemImage = dataSportItemImage;
    this.dataSportItemLayout = dataSportItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleDataSportItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has to be placed in a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleDataSportItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; it happens below through addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sport_module_data_sport_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleDataSportItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required child; if it is absent, the break leaves id set here and the code
      // after the block reports it.
      id = R.id.dataSportItemImage;
      ImageView dataSportItemImage = ViewBindings.findChildViewById(rootView, id);
      if (dataSportItemImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException before the
      // binding is built.
      LinearLayout dataSportItemLayout = (LinearLayout) rootView;

      return new SportModuleDataSportItemLayoutBinding((LinearLayout) rootView, dataSportItemImage,
          dataSportItemLayout);
    }
    // Looks up the resource name of the missing id so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
