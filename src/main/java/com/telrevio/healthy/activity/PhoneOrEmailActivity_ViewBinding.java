/*
 * Binds a PhoneOrEmailActivity's text field, OK button and clear icon to its fields, and sends
 * clicks on the button and icon to the activity's sendPassword and clearEdit methods through
 * ButterKnife's debouncing listener. The constructor must run after the layout is set, because
 * each required lookup throws if its view is absent. unbind undoes the work once, nulling the
 * fields and detaching both listeners.
 */
package com.telrevio.healthy.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class PhoneOrEmailActivity_ViewBinding implements Unbinder {
  private PhoneOrEmailActivity target;

  private View phoneOkView;

  private View phoneClearView;

  @UiThread
  public PhoneOrEmailActivity_ViewBinding(PhoneOrEmailActivity target) {
    // With no explicit root, views are searched under the window's decor view, so this form only
    // works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneOrEmailActivity_ViewBinding(final PhoneOrEmailActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_email_edit, "field 'phoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_email_ok, "field 'phoneOk' and method 'sendPassword'");
    target.phoneOk = Utils.castView(view, R.id.phone_email_ok, "field 'phoneOk'", Button.class);
    // The raw view is kept here so unbind can still detach its listener after the target's typed
    // field has been nulled.
    phoneOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendPassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_email_clear, "field 'phoneClear' and method 'clearEdit'");
    target.phoneClear = Utils.castView(view, R.id.phone_email_clear, "field 'phoneClear'", ImageView.class);
    phoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEdit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneOrEmailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of silently
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.phoneOk = null;
    target.phoneClear = null;

    phoneOkView.setOnClickListener(null);
    phoneOkView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
  }
}
