/*
 * Wraps the views of the device_module_jl_upgrade_main layout in typed, non-null fields, so
 * callers reach them without their own findViewById calls. Callers get an instance from one of the
 * inflate overloads, which create the view tree and hand it to bind, or they call bind directly on
 * a tree they already inflated. bind resolves fifteen child ids in a fixed order and constructs
 * the object only if every one is found; otherwise it throws. The instance holds no state beyond
 * these view references, all set once in the private constructor.
 */
package com.pelmenex.device_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.device_module.R;

public final class DeviceModuleJlUpgradeMainBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, so the root is read as the ConstraintLayout
   * that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button beginUpBtn;

  @NonNull
  public final RecyclerView contractSelectRecycle;

  /**
   * ctpCanNotUpgrade and ctpCanUpgrade are two separate ConstraintLayout children of the root,
   * each found by its own id; neither is the root itself.
   */
  @NonNull
  public final ConstraintLayout ctpCanNotUpgrade;

  @NonNull
  public final ConstraintLayout ctpCanUpgrade;

  @NonNull
  public final ProgressBar ctpProgress;

  @NonNull
  public final TextView ctpStatusBtn;

  @NonNull
  public final ImageView ctpStatusImg;

  @NonNull
  public final TextView ctpStatusTxt;

  @NonNull
  public final TextView ctpTextView;

  @NonNull
  public final TextView ctpTipContentText;

  @NonNull
  public final TextView ctpTipTitleText;

  @NonNull
  public final TextView ctpTypeStatusTxt;

  @NonNull
  public final ImageView ctpUploadImg;

  @NonNull
  public final TextView selectFilePath;

  @NonNull
  public final Button selectMyFile;

  /**
   * Private, so bind is the only way to build an instance; since bind passes only references it
   * has checked for null, every public field is non-null once the object exists.
   */
  private DeviceModuleJlUpgradeMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button beginUpBtn, @NonNull RecyclerView contractSelectRecycle,
      @NonNull ConstraintLayout ctpCanNotUpgrade, @NonNull ConstraintLayout ctpCanUpgrade,
      @NonNull ProgressBar ctpProgress, @NonNull TextView ctpStatusBtn,
      @NonNull ImageView ctpStatusImg, @NonNull TextView ctpStatusTxt,
      @NonNull TextView ctpTextView, @NonNull TextView ctpTipContentText,
      @NonNull TextView ctpTipTitleText, @NonNull TextView ctpTypeStatusTxt,
      @NonNull ImageView ctpUploadImg, @NonNull TextView selectFilePath,
      @NonNull Button selectMyFile) {
    this.rootView = rootView;
    this.beginUpBtn = beginUpBtn;
    this.contractSelectRecycle = contractSelectRecycle;
    this.ctpCanNotUpgrade = ctpCanNotUpgrade;
    this.ctpCanUpgrade = ctpCanUpgrade;
    this.ctpProgress = ctpProgress;
    this.ctpStatusBtn = ctpStatusBtn;
    this.ctpStatusImg = ctpStatusImg;
    this.ctpStatusTxt = ctpStatusTxt;
    this.ctpTextView = ctpTextView;
    this.ctpTipContentText = ctpTipContentText;
    this.ctpTipTitleText = ctpTipTitleText;
    this.ctpTypeStatusTxt = ctpTypeStatusTxt;
    this.ctpUploadImg = ctpUploadImg;
    this.selectFilePath = selectFilePath;
    this.selectMyFile = selectMyFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself, and the root gets no LayoutParams generated from a parent.
   */
  @NonNull
  public static DeviceModuleJlUpgradeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleJlUpgradeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build the root's
    // LayoutParams from it, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.device_module_jl_upgrade_main, parent, false);
    // Passing true requires a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each required id and returns a binding, or throws
   * NullPointerException naming the first id not found.
   */
  @NonNull
  public static DeviceModuleJlUpgradeMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.beginUpBtn;
      Button beginUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (beginUpBtn == null) {
        break missingId;
      }

      id = R.id.contractSelectRecycle;
      RecyclerView contractSelectRecycle = ViewBindings.findChildViewById(rootView, id);
      if (contractSelectRecycle == null) {
        break missingId;
      }

      id = R.id.ctp_can_not_upgrade;
      ConstraintLayout ctpCanNotUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ctpCanNotUpgrade == null) {
        break missingId;
      }

      id = R.id.ctp_can_upgrade;
      ConstraintLayout ctpCanUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ctpCanUpgrade == null) {
        break missingId;
      }

      id = R.id.ctp_progress;
      ProgressBar ctpProgress = ViewBindings.findChildViewById(rootView, id);
      if (ctpProgress == null) {
        break missingId;
      }

      id = R.id.ctp_status_btn;
      TextView ctpStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (ctpStatusBtn == null) {
        break missingId;
      }

      id = R.id.ctp_status_img;
      ImageView ctpStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (ctpStatusImg == null) {
        break missingId;
      }

      id = R.id.ctp_status_txt;
      TextView ctpStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (ctpStatusTxt == null) {
        break missingId;
      }

      id = R.id.ctp_text_view;
      TextView ctpTextView = ViewBindings.findChildViewById(rootView, id);
      if (ctpTextView == null) {
        break missingId;
      }

      id = R.id.ctp_tip_content_text;
      TextView ctpTipContentText = ViewBindings.findChildViewById(rootView, id);
      if (ctpTipContentText == null) {
        break missingId;
      }

      id = R.id.ctp_tip_title_text;
      TextView ctpTipTitleText = ViewBindings.findChildViewById(rootView, id);
      if (ctpTipTitleText == null) {
        break missingId;
      }

      id = R.id.ctp_type_status_txt;
      TextView ctpTypeStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (ctpTypeStatusTxt == null) {
        break missingId;
      }

      id = R.id.ctp_upload_img;
      ImageView ctpUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (ctpUploadImg == null) {
        break missingId;
      }

      id = R.id.selectFilePath;
      TextView selectFilePath = ViewBindings.findChildViewById(rootView, id);
      if (selectFilePath == null) {
        break missingId;
      }

      id = R.id.selectMyFile;
      Button selectMyFile = ViewBindings.findChildViewById(rootView, id);
      if (selectMyFile == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other view type fails here with
      // ClassCastException even after all children were found.
      return new DeviceModuleJlUpgradeMainBinding((ConstraintLayout) rootView, beginUpBtn,
          contractSelectRecycle, ctpCanNotUpgrade, ctpCanUpgrade, ctpProgress, ctpStatusBtn,
          ctpStatusImg, ctpStatusTxt, ctpTextView, ctpTipContentText, ctpTipTitleText,
          ctpTypeStatusTxt, ctpUploadImg, selectFilePath, selectMyFile);
    }
    // Trace: if the tree lacks ctp_progress, the first four lookups succeed, the fifth breaks with
    // id set to R.id.ctp_progress, and getResourceName yields a package:id/ctp_progress name that
    // is appended to the message; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
