/*
 * Holds typed references to the views of the main sport-data screen: a SmartRefreshLayout with its
 * custom header, a SlideUpLayout with bar and content parts, a recycler, weather and sync labels,
 * an error tip and a step view. inflate builds the tree from R.layout.sport_module_data_main and
 * passes it to bind, which looks up each child field in a fixed order. Two of them, mainSportView
 * and slideContentLayout, are included layouts that are turned into nested binding objects. The
 * first child not found ends binding with a NullPointerException naming its resource id. Otherwise
 * the private constructor receives every reference, and getRoot returns the ConstraintLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.lib_common.refresh.CustomRefreshHeader2;
import com.pelmenex.lib_common.views.SlideUpLayout;
import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.sport.MultipleSportView;
import com.pelmenex.sport_module.view.ErrorTipTextView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SportModuleDataMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field and the local in bind share the type's simple name; in bind, once the local is
   * declared, the name SlideUpLayout means the variable, so any later use of the type there would
   * need its full name.
   */
  @NonNull
  public final SlideUpLayout SlideUpLayout;

  @NonNull
  public final ConstraintLayout SlideUpLayoutBar;

  @NonNull
  public final ConstraintLayout SlideUpLayoutContent;

  @NonNull
  public final RecyclerView mainDataRecycler;

  @NonNull
  public final TextView mainDataTitleTxt;

  @NonNull
  public final ErrorTipTextView2 mainErrorTip;

  @NonNull
  public final CustomRefreshHeader2 mainRefreshHeader;

  @NonNull
  public final SmartRefreshLayout mainRefreshLayout;

  /**
   * Nested binding for the included layout found under mainSportView; its fields reach that
   * layout's children.
   */
  @NonNull
  public final SportModuleDataSportViewBinding mainSportView;

  @NonNull
  public final ImageView mainSportWeatherImg;

  @NonNull
  public final TextView mainSportWeatherTxt;

  @NonNull
  public final MultipleSportView mainStepView;

  @NonNull
  public final TextView mainSyncTxt;

  /**
   * Kept as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View slideChangeTitleView;

  @NonNull
  public final SportModuleSlideContentLayoutBinding slideContentLayout;

  /**
   * Private; only bind calls it, once all references are known to be non-null.
   */
  private SportModuleDataMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlideUpLayout SlideUpLayout, @NonNull ConstraintLayout SlideUpLayoutBar,
      @NonNull ConstraintLayout SlideUpLayoutContent, @NonNull RecyclerView mainDataRecycler,
      @NonNull TextView mainDataTitleTxt, @NonNull ErrorTipTextView2 mainErrorTip,
      @NonNull CustomRefreshHeader2 mainRefreshHeader,
      @NonNull SmartRefreshLayout mainRefreshLayout,
      @NonNull SportModuleDataSportViewBinding mainSportView,
      @NonNull ImageView mainSportWeatherImg, @NonNull TextView mainSportWeatherTxt,
      @NonNull MultipleSportView mainStepView, @NonNull TextView mainSyncTxt,
      @NonNull View slideChangeTitleView,
      @NonNull SportModuleSlideContentLayoutBinding slideContentLayout) {
    this.rootView = rootView;
    this.SlideUpLayout = SlideUpLayout;
    this.SlideUpLayoutBar = SlideUpLayoutBar;
    this.SlideUpLayoutContent = SlideUpLayoutContent;
    this.mainDataRecycler = mainDataRecycler;
    this.mainDataTitleTxt = mainDataTitleTxt;
    this.mainErrorTip = mainErrorTip;
    this.mainRefreshHeader = mainRefreshHeader;
    this.mainRefreshLayout = mainRefreshLayout;
    this.mainSportView = mainSportView;
    this.mainSportWeatherImg = mainSportWeatherImg;
    this.mainSportWeatherTxt = mainSportWeatherTxt;
    this.mainStepView = mainStepView;
    this.mainSyncTxt = mainSyncTxt;
    this.slideChangeTitleView = slideChangeTitleView;
    this.slideContentLayout = slideContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleDataMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; with
   * false, a given parent only supplies layout params to the inflated root.
   */
  @NonNull
  public static SportModuleDataMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_module_data_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's own root in both cases, never the parent.
    return bind(root);
  }

  /**
   * Searches rootView's descendants by id, so the passed view must be this layout's
   * ConstraintLayout root, or the cast at the end fails.
   */
  @NonNull
  public static SportModuleDataMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.SlideUpLayout;
      SlideUpLayout SlideUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (SlideUpLayout == null) {
        break missingId;
      }

      id = R.id.SlideUpLayoutBar;
      ConstraintLayout SlideUpLayoutBar = ViewBindings.findChildViewById(rootView, id);
      if (SlideUpLayoutBar == null) {
        break missingId;
      }

      id = R.id.SlideUpLayoutContent;
      ConstraintLayout SlideUpLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (SlideUpLayoutContent == null) {
        break missingId;
      }

      id = R.id.mainDataRecycler;
      RecyclerView mainDataRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainDataRecycler == null) {
        break missingId;
      }

      id = R.id.mainDataTitleTxt;
      TextView mainDataTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainDataTitleTxt == null) {
        break missingId;
      }

      id = R.id.mainErrorTip;
      ErrorTipTextView2 mainErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (mainErrorTip == null) {
        break missingId;
      }

      id = R.id.mainRefreshHeader;
      CustomRefreshHeader2 mainRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainRefreshHeader == null) {
        break missingId;
      }

      id = R.id.mainRefreshLayout;
      SmartRefreshLayout mainRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainRefreshLayout == null) {
        break missingId;
      }

      // The included layout is found as a plain View first, so the null check can report
      // mainSportView itself; only then does its own bind run, which may throw for a view missing
      // inside the include.
      id = R.id.mainSportView;
      View mainSportView = ViewBindings.findChildViewById(rootView, id);
      if (mainSportView == null) {
        break missingId;
      }
      SportModuleDataSportViewBinding binding_mainSportView = SportModuleDataSportViewBinding.bind(mainSportView);

      id = R.id.mainSportWeatherImg;
      ImageView mainSportWeatherImg = ViewBindings.findChildViewById(rootView, id);
      if (mainSportWeatherImg == null) {
        break missingId;
      }

      id = R.id.mainSportWeatherTxt;
      TextView mainSportWeatherTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainSportWeatherTxt == null) {
        break missingId;
      }

      id = R.id.mainStepView;
      MultipleSportView mainStepView = ViewBindings.findChildViewById(rootView, id);
      if (mainStepView == null) {
        break missingId;
      }

      id = R.id.mainSyncTxt;
      TextView mainSyncTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainSyncTxt == null) {
        break missingId;
      }

      id = R.id.slideChangeTitleView;
      View slideChangeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (slideChangeTitleView == null) {
        break missingId;
      }

      id = R.id.slideContentLayout;
      View slideContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideContentLayout == null) {
        break missingId;
      }
      SportModuleSlideContentLayoutBinding binding_slideContentLayout = SportModuleSlideContentLayoutBinding.bind(slideContentLayout);

      // Arguments must follow the constructor's parameter order; several share a type, so swapping
      // two ConstraintLayouts or TextViews would compile yet bind the wrong views.
      return new SportModuleDataMainBinding((ConstraintLayout) rootView, SlideUpLayout,
          SlideUpLayoutBar, SlideUpLayoutContent, mainDataRecycler, mainDataTitleTxt, mainErrorTip,
          mainRefreshHeader, mainRefreshLayout, binding_mainSportView, mainSportWeatherImg,
          mainSportWeatherTxt, mainStepView, mainSyncTxt, slideChangeTitleView,
          binding_slideContentLayout);
    }
    // Example: a layout lacking both mainSyncTxt and slideChangeTitleView breaks at mainSyncTxt,
    // the earlier lookup, so only that id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
