/*
 * Binds a VerificationActivity to its layout. The constructor finds the code entry field, four
 * code text views, the send-again view, the sendTime text view and the confirm button by id, and
 * writes them into the activity's fields. It routes clicks on the confirm button to toSMSnz and
 * clicks on the send-again view to getSMSAgain. unbind reverses all of this and may run only once
 * per binding.
 */
package com.telrevio.healthy.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  private View viewVerificationOk;

  private View viewSendCodeAgain;

  @UiThread
  public VerificationActivity_ViewBinding(VerificationActivity target) {
    // With no explicit root, lookups search the whole window from its decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has the wrong type, and the
    // quoted text names the field in the error message.
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.verification_edit, "field 'codeEdit'", EditText.class);
    target.codeText1 = Utils.findRequiredViewAsType(source, R.id.code_text1, "field 'codeText1'", TextView.class);
    target.codeText2 = Utils.findRequiredViewAsType(source, R.id.code_text2, "field 'codeText2'", TextView.class);
    target.codeText3 = Utils.findRequiredViewAsType(source, R.id.code_text3, "field 'codeText3'", TextView.class);
    target.codeText4 = Utils.findRequiredViewAsType(source, R.id.code_text4, "field 'codeText4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verification_ok, "field 'codeOk' and method 'toSMSnz'");
    target.codeOk = Utils.castView(view, R.id.verification_ok, "field 'codeOk'", Button.class);
    // The view is also kept in a field so that unbind can still detach its listener after the
    // activity reference has been cleared.
    viewVerificationOk = view;
    // The listener is debounced, so a quick burst of taps does not run toSMSnz several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSMSnz(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_code_again, "field 'sendAgain' and method 'getSMSAgain'");
    target.sendAgain = Utils.castView(view, R.id.send_code_again, "field 'sendAgain'", TextView.class);
    viewSendCodeAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSMSAgain(p0);
      }
    });
    target.sendTime = Utils.findRequiredViewAsType(source, R.id.send_code_time, "field 'sendTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEdit = null;
    target.codeText1 = null;
    target.codeText2 = null;
    target.codeText3 = null;
    target.codeText4 = null;
    target.codeOk = null;
    target.sendAgain = null;
    target.sendTime = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they capture
    // as target.
    viewVerificationOk.setOnClickListener(null);
    viewVerificationOk = null;
    viewSendCodeAgain.setOnClickListener(null);
    viewSendCodeAgain = null;
  }
}
