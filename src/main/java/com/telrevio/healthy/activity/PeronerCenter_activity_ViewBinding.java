/*
 * Connects the person-center screen's views to fields and click handlers on the activity. The
 * constructor looks up each view by id under a root view, casts it to the expected widget type and
 * stores it in the activity. For five of the views it also attaches a listener that forwards
 * clicks to an activity method. Those five views are kept in fields so that unbind can detach
 * their listeners and clear every field it filled in.
 */
package com.telrevio.healthy.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.NewWeightView;
import com.telrevio.healthy.view.SelectinfoView;

public class PeronerCenter_activity_ViewBinding implements Unbinder {
  private PeronerCenter_activity target;

  /**
   * Each of these fields holds a view that got a click listener, so unbind can remove that
   * listener; settingWeight and nickName have no listener and so no field here.
   */
  private View view2131755684;

  private View view2131755683;

  private View view2131755685;

  private View view2131755687;

  private View view2131755681;

  @UiThread
  public PeronerCenter_activity_ViewBinding(PeronerCenter_activity target) {
    // Searches from the window's decor view, so the layout must already be set; each required
    // lookup throws if its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeronerCenter_activity_ViewBinding(final PeronerCenter_activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.settings_birthday, "field 'settingBirthday' and method 'setBirthday'");
    // castView fails if the view found under this id is not a SelectinfoView, so a layout change
    // that swaps the widget type breaks binding here.
    target.settingBirthday = Utils.castView(view, R.id.settings_birthday, "field 'settingBirthday'", SelectinfoView.class);
    view2131755684 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls setBirthday
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBirthday(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_gender, "field 'settingGender' and method 'setGender'");
    target.settingGender = Utils.castView(view, R.id.settings_gender, "field 'settingGender'", SelectinfoView.class);
    view2131755683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGender(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_height, "field 'settingHeight' and method 'setHeight'");
    target.settingHeight = Utils.castView(view, R.id.settings_height, "field 'settingHeight'", SelectinfoView.class);
    view2131755685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHeight(p0);
      }
    });
    // The weight view is bound as a field only; it gets no click handler.
    target.settingWeight = Utils.findRequiredViewAsType(source, R.id.settings_weight, "field 'settingWeight'", NewWeightView.class);
    view = Utils.findRequiredView(source, R.id.photo_head, "field 'photoView' and method 'setPersonCenter'");
    target.photoView = Utils.castView(view, R.id.photo_head, "field 'photoView'", SelectinfoView.class);
    view2131755681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPersonCenter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn_person, "field 'sendMessage' and method 'sendPerson'");
    target.sendMessage = Utils.castView(view, R.id.ok_btn_person, "field 'sendMessage'", Button.class);
    view2131755687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendPerson(p0);
      }
    });
    target.nickName = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nickName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeronerCenter_activity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes the guard above catch repeated calls.
    this.target = null;

    target.settingBirthday = null;
    target.settingGender = null;
    target.settingHeight = null;
    target.settingWeight = null;
    target.photoView = null;
    target.sendMessage = null;
    target.nickName = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity along with
    // the views.
    view2131755684.setOnClickListener(null);
    view2131755684 = null;
    view2131755683.setOnClickListener(null);
    view2131755683 = null;
    view2131755685.setOnClickListener(null);
    view2131755685 = null;
    view2131755681.setOnClickListener(null);
    view2131755681 = null;
    view2131755687.setOnClickListener(null);
    view2131755687 = null;
  }
}
