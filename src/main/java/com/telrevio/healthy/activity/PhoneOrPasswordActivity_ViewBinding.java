/*
 * Connects a PhoneOrPasswordActivity's password field, show-password check box and OK button to
 * its fields, and sends debounced OK clicks to sendPassword. The check box's own listener is
 * attached by the activity itself, not here. unbind nulls all three fields and detaches the click
 * listener, and it may run only once.
 */
package com.telrevio.healthy.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class PhoneOrPasswordActivity_ViewBinding implements Unbinder {
  private PhoneOrPasswordActivity target;

  private View phoneOkView;

  @UiThread
  public PhoneOrPasswordActivity_ViewBinding(PhoneOrPasswordActivity target) {
    // The lookup root is the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneOrPasswordActivity_ViewBinding(final PhoneOrPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.phonePswEdit = Utils.findRequiredViewAsType(source, R.id.phone_psw_edit, "field 'phonePswEdit'", EditText.class);
    target.phoneEyes = Utils.findRequiredViewAsType(source, R.id.phone_psw_eyes, "field 'phoneEyes'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.phone_psw_ok, "field 'phoneOk' and method 'sendPassword'");
    target.phoneOk = Utils.castView(view, R.id.phone_psw_ok, "field 'phoneOk'", Button.class);
    // Only the OK button has a listener, so it is the only raw view kept for unbind.
    phoneOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendPassword(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneOrPasswordActivity target = this.target;
    // A repeated unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phonePswEdit = null;
    target.phoneEyes = null;
    target.phoneOk = null;

    phoneOkView.setOnClickListener(null);
    phoneOkView = null;
  }
}
