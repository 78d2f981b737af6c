/*
 * Wires RelationSettingActivity's annotated fields to views in its layout and routes the cancel
 * button's clicks to its onClick; unbind undoes all of it. Every lookup is a required one, so a
 * layout missing any of these ids fails at bind time instead of leaving a null field.
 */
package com.telrevio.healthy.activity.account_relating.family;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.RoundImageView;
import com.telrevio.healthy.widgets.ShSwitchView;

public class RelationSettingActivity_ViewBinding implements Unbinder {
  private RelationSettingActivity target;

  /**
   * Keeps the cancel button so unbind can still detach its click listener after the field on
   * target is cleared.
   */
  private View view2131755724;

  @UiThread
  public RelationSettingActivity_ViewBinding(RelationSettingActivity target) {
    // Used by ButterKnife.bind(activity): views are searched from the window's decor view, so
    // setContentView must run first, as RelationSettingActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationSettingActivity_ViewBinding(final RelationSettingActivity target, View source) {
    this.target = target;

    View view;
    target.familyRelationPhoto = Utils.findRequiredViewAsType(source, R.id.family_relation_photo, "field 'familyRelationPhoto'", RoundImageView.class);
    target.familyRelation = Utils.findRequiredViewAsType(source, R.id.family_relation, "field 'familyRelation'", TextView.class);
    target.familyNickname = Utils.findRequiredViewAsType(source, R.id.family_nickname, "field 'familyNickname'", TextView.class);
    target.familyStatus = Utils.findRequiredViewAsType(source, R.id.family_status, "field 'familyStatus'", TextView.class);
    target.familyGender = Utils.findRequiredViewAsType(source, R.id.family_gender, "field 'familyGender'", TextView.class);
    target.familyHeight = Utils.findRequiredViewAsType(source, R.id.family_height, "field 'familyHeight'", TextView.class);
    target.familyBirthday = Utils.findRequiredViewAsType(source, R.id.family_birthday, "field 'familyBirthday'", TextView.class);
    target.familyCheckSwitchView = Utils.findRequiredViewAsType(source, R.id.family_check_switch_view, "field 'familyCheckSwitchView'", ShSwitchView.class);
    // One lookup serves both the field and the click binding, hence the combined description used
    // in the error message.
    view = Utils.findRequiredView(source, R.id.button_family_cancel_relation, "field 'buttonFamilyCancelRelation' and method 'onClick'");
    target.buttonFamilyCancelRelation = Utils.castView(view, R.id.button_family_cancel_relation, "field 'buttonFamilyCancelRelation'", TextView.class);
    view2131755724 = view;
    // The debouncing listener ignores clicks that follow too quickly, so a fast double tap on the
    // cancel button yields one onClick call and one delete request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relationProfile = Utils.findRequiredViewAsType(source, R.id.relation_profile, "field 'relationProfile'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_family, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationSettingActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.familyRelationPhoto = null;
    target.familyRelation = null;
    target.familyNickname = null;
    target.familyStatus = null;
    target.familyGender = null;
    target.familyHeight = null;
    target.familyBirthday = null;
    target.familyCheckSwitchView = null;
    target.buttonFamilyCancelRelation = null;
    target.relationProfile = null;
    target.tvName = null;

    view2131755724.setOnClickListener(null);
    view2131755724 = null;
  }
}
