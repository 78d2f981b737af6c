/*
 * Binds ModifyPasswordActivity's views to its fields with ButterKnife's helpers, hooks the OK
 * button to onClick, and clears all of it on unbind. Six fields are only looked up and cast; the
 * button is also kept in a private field so that unbind can remove its listener.
 */
package com.telrevio.healthy.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View view2131756642;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not the named type, so a layout
    // mismatch fails at bind time.
    target.phonePswEditOne = Utils.findRequiredViewAsType(source, R.id.phone_psw_edit_one, "field 'phonePswEditOne'", EditText.class);
    target.passwordFatherOne = Utils.findRequiredViewAsType(source, R.id.password_father_one, "field 'passwordFatherOne'", LinearLayout.class);
    target.phonePswEditTwo = Utils.findRequiredViewAsType(source, R.id.phone_psw_edit_two, "field 'phonePswEditTwo'", EditText.class);
    target.passwordFatherTwo = Utils.findRequiredViewAsType(source, R.id.password_father_two, "field 'passwordFatherTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.phone_psw_ok, "field 'phonePswOk' and method 'onClick'");
    target.phonePswOk = Utils.castView(view, R.id.phone_psw_ok, "field 'phonePswOk'", Button.class);
    view2131756642 = view;
    // The debouncing listener filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.oldPasswordCheck = Utils.findRequiredViewAsType(source, R.id.old_password_check, "field 'oldPasswordCheck'", CheckBox.class);
    target.newPasswordCheck = Utils.findRequiredViewAsType(source, R.id.new_password_check, "field 'newPasswordCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phonePswEditOne = null;
    target.passwordFatherOne = null;
    target.phonePswEditTwo = null;
    target.passwordFatherTwo = null;
    target.phonePswOk = null;
    target.oldPasswordCheck = null;
    target.newPasswordCheck = null;

    view2131756642.setOnClickListener(null);
    view2131756642 = null;
  }
}
