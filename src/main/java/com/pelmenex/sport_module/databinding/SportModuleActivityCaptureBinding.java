/*
 * Binds the sport_module_activity_capture layout. Its root is a RelativeLayout holding a Button, a
 * SurfaceView and a ViewfinderView from the module's zxing view package. inflate builds the tree
 * and hands it to bind, which resolves the three views by id or throws for the first missing one.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.zxing.view.ViewfinderView;

public final class SportModuleActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btMBind;

  @NonNull
  public final SurfaceView svCameraScan;

  /**
   * The lookup result is assigned as this custom type, so the view with id vfvCameraScan must be a
   * ViewfinderView, or the assignment throws a ClassCastException.
   */
  @NonNull
  public final ViewfinderView vfvCameraScan;

  private SportModuleActivityCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btMBind, @NonNull SurfaceView svCameraScan,
      @NonNull ViewfinderView vfvCameraScan) {
    this.rootView = rootView;
    this.btMBind = btMBind;
    this.svCameraScan = svCameraScan;
    this.vfvCameraScan = vfvCameraScan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Passing attachToParent as true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.sport_module_activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityCaptureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it holding the failing view's id. With
    // btMBind present but svCameraScan missing, the message names svCameraScan and vfvCameraScan
    // is never checked.
    missingId: {
      id = R.id.bt_m_bind;
      Button btMBind = ViewBindings.findChildViewById(rootView, id);
      if (btMBind == null) {
        break missingId;
      }

      id = R.id.svCameraScan;
      SurfaceView svCameraScan = ViewBindings.findChildViewById(rootView, id);
      if (svCameraScan == null) {
        break missingId;
      }

      id = R.id.vfvCameraScan;
      ViewfinderView vfvCameraScan = ViewBindings.findChildViewById(rootView, id);
      if (vfvCameraScan == null) {
        break missingId;
      }

      return new SportModuleActivityCaptureBinding((RelativeLayout) rootView, btMBind, svCameraScan,
          vfvCameraScan);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
