/*
 * Binds the device_module_activity_guide_acitvity layout to typed fields for a ViewPager, a
 * SlideVpIndicator and two text views, plus the root ConstraintLayout under the name clRoot.
 * inflate builds the tree and hands the root to bind. bind takes clRoot from the root itself, then
 * resolves four child ids in order, throwing with the resource name of the first missing id.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelmenex.device_module.R;
import com.pelmenex.lib_common.views.SlideVpIndicator;

public final class DeviceModuleActivityGuideAcitvityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, so anything set through either field affects one view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ViewPager guideVp;

  @NonNull
  public final SlideVpIndicator indicator;

  @NonNull
  public final TextView pageContent;

  @NonNull
  public final TextView pageTitle;

  private DeviceModuleActivityGuideAcitvityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ViewPager guideVp,
      @NonNull SlideVpIndicator indicator, @NonNull TextView pageContent,
      @NonNull TextView pageTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.guideVp = guideVp;
    this.indicator = indicator;
    this.pageContent = pageContent;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivityGuideAcitvityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivityGuideAcitvityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so bind receives the layout root; parent only shapes its LayoutParams here.
    View root = inflater.inflate(R.layout.device_module_activity_guide_acitvity, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivityGuideAcitvityBinding bind(@NonNull View rootView) {
    // The root view itself is clRoot.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // On the first missing view, break out and report its id.
    int id;
    // Checked in order guide_vp, indicator, page_content, page_title. If indicator is absent, id
    // stays at R.id.indicator and the message ends in id/indicator.
    missingId: {
      id = R.id.guide_vp;
      ViewPager guideVp = ViewBindings.findChildViewById(rootView, id);
      if (guideVp == null) {
        break missingId;
      }

      id = R.id.indicator;
      SlideVpIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.page_content;
      TextView pageContent = ViewBindings.findChildViewById(rootView, id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // rootView is supplied twice in effect: cast again for the private root field and already
      // held as clRoot.
      return new DeviceModuleActivityGuideAcitvityBinding((ConstraintLayout) rootView, clRoot,
          guideVp, indicator, pageContent, pageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
