/*
 * Connects WeekRepeat_activity to its layout. The constructor finds the seven day checkboxes and
 * the ok button by id, stores them in the activity's fields and makes a tap on the button call
 * saveWeekRepeat. unbind clears those fields and the button's listener, and it can be called only
 * once.
 */
package com.telrevio.healthy.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.AnimateCheckBox;

public class WeekRepeat_activity_ViewBinding implements Unbinder {
  private WeekRepeat_activity target;

  private View viewOkBtn;

  @UiThread
  public WeekRepeat_activity_ViewBinding(WeekRepeat_activity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeekRepeat_activity_ViewBinding(final WeekRepeat_activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view is not an AnimateCheckBox. Note that the
    // field thur is bound to the id repeat_thir.
    target.mon = Utils.findRequiredViewAsType(source, R.id.repeat_mon, "field 'mon'", AnimateCheckBox.class);
    target.tue = Utils.findRequiredViewAsType(source, R.id.repeat_tue, "field 'tue'", AnimateCheckBox.class);
    target.wes = Utils.findRequiredViewAsType(source, R.id.repeat_wes, "field 'wes'", AnimateCheckBox.class);
    target.thur = Utils.findRequiredViewAsType(source, R.id.repeat_thir, "field 'thur'", AnimateCheckBox.class);
    target.fir = Utils.findRequiredViewAsType(source, R.id.repeat_fir, "field 'fir'", AnimateCheckBox.class);
    target.sat = Utils.findRequiredViewAsType(source, R.id.repeat_sat, "field 'sat'", AnimateCheckBox.class);
    target.sun = Utils.findRequiredViewAsType(source, R.id.repeat_sun, "field 'sun'", AnimateCheckBox.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'btnok' and method 'saveWeekRepeat'");
    target.btnok = Utils.castView(view, R.id.ok_btn, "field 'btnok'", Button.class);
    // Kept so that unbind can still reach the button after target has been set to null.
    viewOkBtn = view;
    // The listener is debounced, so a quick double tap does not call saveWeekRepeat, and with it
    // setResult and finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveWeekRepeat(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekRepeat_activity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mon = null;
    target.tue = null;
    target.wes = null;
    target.thur = null;
    target.fir = null;
    target.sat = null;
    target.sun = null;
    target.btnok = null;

    viewOkBtn.setOnClickListener(null);
    viewOkBtn = null;
  }
}
