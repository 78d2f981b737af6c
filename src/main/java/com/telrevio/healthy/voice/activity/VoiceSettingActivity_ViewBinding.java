/*
 * Binds the three view fields of VoiceSettingActivity by id from a root view, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as the root.
 * Utils.findRequiredViewAsType throws when a view id is missing or has the wrong type, so binding
 * fails at once instead of leaving a null field.
 */
package com.telrevio.healthy.voice.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.SelectinfoView;
import com.telrevio.healthy.view.v3.ShSwitchViewLayout;

public class VoiceSettingActivity_ViewBinding implements Unbinder {
  private VoiceSettingActivity target;

  @UiThread
  public VoiceSettingActivity_ViewBinding(VoiceSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceSettingActivity_ViewBinding(VoiceSettingActivity target, View source) {
    this.target = target;

    target.voiceSetSound = Utils.findRequiredViewAsType(source, R.id.voice_set_sound, "field 'voiceSetSound'", ShSwitchViewLayout.class);
    target.voiceSetPush = Utils.findRequiredViewAsType(source, R.id.voice_set_push, "field 'voiceSetPush'", ShSwitchViewLayout.class);
    target.aboutMelsaviaView = Utils.findRequiredViewAsType(source, R.id.about_melsavia_view, "field 'aboutMelsaviaView'", SelectinfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceSettingActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used, which is what the check above
    // relies on.
    this.target = null;

    target.voiceSetSound = null;
    target.voiceSetPush = null;
    target.aboutMelsaviaView = null;
  }
}
