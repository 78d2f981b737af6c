/*
 * Holds typed references to the views of the audio_device_dialog layout: one image and two text
 * views under a ConstraintLayout root. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass a view inflated elsewhere straight to bind.
 * bind looks up each required child by ID in a fixed order and builds the holder only when all
 * three are found, so a returned holder never has a null view field.
 */
package com.pelmenex.device_module.databinding;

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

import com.pelmenex.device_module.R;

public final class AudioDeviceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioDialogImgView;

  @NonNull
  public final TextView audioDialogText;

  @NonNull
  public final TextView audioDialogTitle;

  private AudioDeviceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioDialogImgView, @NonNull TextView audioDialogText,
      @NonNull TextView audioDialogTitle) {
    this.rootView = rootView;
    this.audioDialogImgView = audioDialogImgView;
    this.audioDialogText = audioDialogText;
    this.audioDialogTitle = audioDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioDeviceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioDeviceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent, which is what bind expects. Attaching is done by addView below, and on that path a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.audio_device_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioDeviceDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found,
    // and the code after the block reports it.
    missingId: {
      id = R.id.audio_dialog_img_view;
      ImageView audioDialogImgView = ViewBindings.findChildViewById(rootView, id);
      if (audioDialogImgView == null) {
        break missingId;
      }

      id = R.id.audio_dialog_text;
      TextView audioDialogText = ViewBindings.findChildViewById(rootView, id);
      if (audioDialogText == null) {
        break missingId;
      }

      id = R.id.audio_dialog_title;
      TextView audioDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioDialogTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; bind on a view of another type throws
      // ClassCastException here.
      return new AudioDeviceDialogBinding((ConstraintLayout) rootView, audioDialogImgView,
          audioDialogText, audioDialogTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
