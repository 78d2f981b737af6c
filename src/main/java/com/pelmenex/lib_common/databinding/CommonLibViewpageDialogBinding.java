/*
 * Binds the views of the common_lib_viewpage_dialog layout: a confirm text view, title and content
 * text, their LinearLayout container, a ViewPager and a SlideVpIndicator. The inflate methods
 * build the tree and hand it to bind. bind resolves six children by ID in a fixed order, then
 * casts the root. The root LinearLayout is exposed twice, through getRoot and the public
 * llRootView field.
 */
package com.pelmenex.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelmenex.lib_common.R;
import com.pelmenex.lib_common.views.SlideVpIndicator;

public final class CommonLibViewpageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final LinearLayout dialogText;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ViewPager ecgGuideVp;

  @NonNull
  public final SlideVpIndicator ecgIndicator;

  /**
   * Same object as the private rootView, because bind passes one cast root for both parameters.
   */
  @NonNull
  public final LinearLayout llRootView;

  private CommonLibViewpageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btConfirm, @NonNull TextView dialogContent,
      @NonNull LinearLayout dialogText, @NonNull TextView dialogTitle,
      @NonNull ViewPager ecgGuideVp, @NonNull SlideVpIndicator ecgIndicator,
      @NonNull LinearLayout llRootView) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.dialogContent = dialogContent;
    this.dialogText = dialogText;
    this.dialogTitle = dialogTitle;
    this.ecgGuideVp = ecgGuideVp;
    this.ecgIndicator = ecgIndicator;
    this.llRootView = llRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLibViewpageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLibViewpageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attachment happens afterwards
    // and only when requested. A null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.common_lib_viewpage_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLibViewpageDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is confirm, content, text container, title, pager, indicator. id is assigned
    // before every search, so a break reports the first child not found.
    missingId: {
      id = R.id.bt_confirm;
      TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_text;
      LinearLayout dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ecg_guide_vp;
      ViewPager ecgGuideVp = ViewBindings.findChildViewById(rootView, id);
      if (ecgGuideVp == null) {
        break missingId;
      }

      id = R.id.ecg_indicator;
      SlideVpIndicator ecgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ecgIndicator == null) {
        break missingId;
      }

      // The cast happens only after every child is found. A root that is not a LinearLayout throws
      // a ClassCastException here, not the missing-view exception.
      LinearLayout llRootView = (LinearLayout) rootView;

      return new CommonLibViewpageDialogBinding((LinearLayout) rootView, btConfirm, dialogContent,
          dialogText, dialogTitle, ecgGuideVp, ecgIndicator, llRootView);
    }
    // Common exit for a missing child. The numeric ID becomes its resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
