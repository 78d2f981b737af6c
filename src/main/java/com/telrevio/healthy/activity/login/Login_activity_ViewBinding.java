/*
 * ButterKnife-style binder for Login_activity. The constructor looks up each required view in the
 * layout, stores it in the activity's fields, and wires three views to debounced click handlers
 * that call toMain, toRegister and toForgetPasswrod. unbind reverses this: it nulls the fields and
 * removes the listeners. It may run only once, because target is cleared on the first call.
 */
package com.telrevio.healthy.activity.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class Login_activity_ViewBinding implements Unbinder {
  private Login_activity target;

  /**
   * These keep the three clickable views so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View view2131756667;

  private View view2131756668;

  private View view2131756666;

  @UiThread
  public Login_activity_ViewBinding(Login_activity target) {
    // Uses the window's decor view as the search root, so the layout must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_activity_ViewBinding(final Login_activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.login_login, "field 'btn_login' and method 'toMain'");
    target.btn_login = Utils.castView(view, R.id.login_login, "field 'btn_login'", Button.class);
    view2131756667 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so the handler runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMain(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_to_register, "field 'btn_register' and method 'toRegister'");
    target.btn_register = Utils.castView(view, R.id.login_to_register, "field 'btn_register'", TextView.class);
    view2131756668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_to_forgetpassword, "field 'btn_forgetPassword' and method 'toForgetPasswrod'");
    target.btn_forgetPassword = Utils.castView(view, R.id.login_to_forgetpassword, "field 'btn_forgetPassword'", TextView.class);
    view2131756666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toForgetPasswrod(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step, and throws if the view is missing or has
    // another type.
    target.login_email = Utils.findRequiredViewAsType(source, R.id.edit_login_email, "field 'login_email'", EditText.class);
    target.login_password = Utils.findRequiredViewAsType(source, R.id.edit_login_password, "field 'login_password'", EditText.class);
    target.emailFather = Utils.findRequiredViewAsType(source, R.id.email_father, "field 'emailFather'", LinearLayout.class);
    target.passwordFather = Utils.findRequiredViewAsType(source, R.id.password_father, "field 'passwordFather'", LinearLayout.class);
    target.ohter_qqLogin = Utils.findRequiredViewAsType(source, R.id.ohterlogin_qq, "field 'ohter_qqLogin'", ImageView.class);
    target.weiChatLogin = Utils.findRequiredViewAsType(source, R.id.ohterlogin_weichat, "field 'weiChatLogin'", ImageView.class);
    target.loginCheck = Utils.findRequiredViewAsType(source, R.id.login_check, "field 'loginCheck'", CheckBox.class);
    target.userClear = Utils.findRequiredViewAsType(source, R.id.user_clear, "field 'userClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Login_activity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_login = null;
    target.btn_register = null;
    target.btn_forgetPassword = null;
    target.login_email = null;
    target.login_password = null;
    target.emailFather = null;
    target.passwordFather = null;
    target.ohter_qqLogin = null;
    target.weiChatLogin = null;
    target.loginCheck = null;
    target.userClear = null;

    // The listeners are removed so the views no longer hold handlers that reference the activity.
    view2131756667.setOnClickListener(null);
    view2131756667 = null;
    view2131756668.setOnClickListener(null);
    view2131756668 = null;
    view2131756666.setOnClickListener(null);
    view2131756666 = null;
  }
}
