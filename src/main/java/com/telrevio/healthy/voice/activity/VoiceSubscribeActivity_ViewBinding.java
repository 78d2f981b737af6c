/*
 * Fills subscribeRec of VoiceSubscribeActivity from the view with id subscribe_rec, by default
 * under the window's decor view, and clears it on unbind.
 */
package com.telrevio.healthy.voice.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class VoiceSubscribeActivity_ViewBinding implements Unbinder {
  private VoiceSubscribeActivity target;

  @UiThread
  public VoiceSubscribeActivity_ViewBinding(VoiceSubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceSubscribeActivity_ViewBinding(VoiceSubscribeActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not a RecyclerView.
    target.subscribeRec = Utils.findRequiredViewAsType(source, R.id.subscribe_rec, "field 'subscribeRec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceSubscribeActivity target = this.target;
    // A second unbind throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscribeRec = null;
  }
}
