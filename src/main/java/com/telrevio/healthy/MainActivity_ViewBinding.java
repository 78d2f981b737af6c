/*
 * Binds MainActivity's view fields to views in its layout and clears them again. The one-argument
 * constructor searches under the activity window's decor view. The two-argument constructor fills
 * each field from the given root by resource id, and fails with a message naming the field if a
 * required view is missing or has another type. unbind sets every bound field back to null and may
 * be called only once.
 */
package com.telrevio.healthy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.widgets.ImagBtn;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.club = Utils.findRequiredViewAsType(source, R.id.buttom_club, "field 'club'", ImagBtn.class);
    target.textHasAddApplyfor = Utils.findRequiredViewAsType(source, R.id.textHasAddApplyfor, "field 'textHasAddApplyfor'", TextView.class);
    target.chat = Utils.findRequiredViewAsType(source, R.id.buttom_chat, "field 'chat'", ImagBtn.class);
    target.btnVoiceChat = Utils.findRequiredViewAsType(source, R.id.buttom_voicechat, "field 'btnVoiceChat'", ImageView.class);
    target.my = Utils.findRequiredViewAsType(source, R.id.buttom_my, "field 'my'", ImagBtn.class);
    target.pelmenex = Utils.findRequiredViewAsType(source, R.id.buttom_pelmenex, "field 'pelmenex'", ImagBtn.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.buttom_bar_group, "field 'bottomBar'", LinearLayout.class);
    // sCircular is bound as a plain View, so no type check is made on it.
    target.sCircular = Utils.findRequiredView(source, R.id.new_push_img, "field 'sCircular'");
    target.jumperImg = Utils.findRequiredViewAsType(source, R.id.voice_jumper, "field 'jumperImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings cannot be cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.club = null;
    target.textHasAddApplyfor = null;
    target.chat = null;
    target.btnVoiceChat = null;
    target.my = null;
    target.pelmenex = null;
    target.bottomBar = null;
    target.sCircular = null;
    target.jumperImg = null;
  }
}
