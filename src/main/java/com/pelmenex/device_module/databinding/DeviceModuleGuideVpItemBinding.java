/*
 * Binds a layout whose root RelativeLayout is exposed twice, as the root and as containRl,
 * alongside an ImageView and a Lottie animation view. bind takes containRl straight from the root
 * and looks up the other two by id, throwing for the first one absent. inflate builds the tree and
 * calls bind.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmenex.device_module.R;

public final class DeviceModuleGuideVpItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containRl;

  @NonNull
  public final ImageView gifIv;

  @NonNull
  public final LottieAnimationView lottieAnimView;

  private DeviceModuleGuideVpItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containRl, @NonNull ImageView gifIv,
      @NonNull LottieAnimationView lottieAnimView) {
    // rootView and containRl end up as the same object, so changes made through either one affect
    // the single root view.
    this.rootView = rootView;
    this.containRl = containRl;
    this.gifIv = gifIv;
    this.lottieAnimView = lottieAnimView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleGuideVpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleGuideVpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_module_guide_vp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleGuideVpItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the containRl layout.
      RelativeLayout containRl = (RelativeLayout) rootView;

      // containRl is taken by cast because findChildViewById searches only below rootView and
      // would never return the root itself.
      id = R.id.gif_iv;
      ImageView gifIv = ViewBindings.findChildViewById(rootView, id);
      if (gifIv == null) {
        break missingId;
      }

      // If gif_iv is present but lottie_anim_view is not, the break leaves id as
      // R.id.lottie_anim_view and the message names that view.
      id = R.id.lottie_anim_view;
      LottieAnimationView lottieAnimView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimView == null) {
        break missingId;
      }

      return new DeviceModuleGuideVpItemBinding((RelativeLayout) rootView, containRl, gifIv,
          lottieAnimView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
