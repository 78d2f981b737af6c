/*
 * Connects Register_activity's annotated fields and click handlers to its layout. The constructor
 * finds each view by id under the source view, casts it, and stores it on the activity. Clicks on
 * the register and code buttons are routed to register and toSMSnz through
 * DebouncingOnClickListener. unbind reverses this by nulling every field and removing both
 * listeners, and it may be called only once.
 */
package com.telrevio.healthy.activity.register;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class Register_activity_ViewBinding implements Unbinder {
  private Register_activity target;

  private View registerClickView;

  private View codeClickView;

  @UiThread
  public Register_activity_ViewBinding(Register_activity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register_activity_ViewBinding(final Register_activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.to_register, "field 'register' and method 'register'");
    target.register = Utils.castView(view, R.id.to_register, "field 'register'", Button.class);
    // The view is kept so unbind can remove its click listener later.
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register(p0);
      }
    });
    target.reg_email_bg = Utils.findRequiredViewAsType(source, R.id.register_email_layout, "field 'reg_email_bg'", LinearLayout.class);
    target.reg_pass_bg = Utils.findRequiredViewAsType(source, R.id.register_password_layout, "field 'reg_pass_bg'", LinearLayout.class);
    target.reg_passAgain_bg = Utils.findRequiredViewAsType(source, R.id.regster_password_again_bg, "field 'reg_passAgain_bg'", LinearLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'email'", EditText.class);
    target.passwordAgain = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'passwordAgain'", EditText.class);
    target.phone_nz = Utils.findRequiredViewAsType(source, R.id.phone_n_z, "field 'phone_nz'", LinearLayout.class);
    target.phone_code = Utils.findRequiredViewAsType(source, R.id.register_nickname, "field 'phone_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_nianzheng_password, "field 'code_nz' and method 'toSMSnz'");
    target.code_nz = Utils.castView(view, R.id.phone_nianzheng_password, "field 'code_nz'", Button.class);
    codeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSMSnz(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Register_activity target = this.target;
    // target doubles as the bound marker: it is cleared here, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register = null;
    target.reg_email_bg = null;
    target.reg_pass_bg = null;
    target.reg_passAgain_bg = null;
    target.email = null;
    target.passwordAgain = null;
    target.phone_nz = null;
    target.phone_code = null;
    target.code_nz = null;

    registerClickView.setOnClickListener(null);
    registerClickView = null;
    codeClickView.setOnClickListener(null);
    codeClickView = null;
  }
}
