/*
 * Connects FamilyDataActivity's annotated fields to the views in its layout and sends clicks on
 * the previous and next date buttons to its onClick. unbind clears the fields and removes the two
 * listeners. The constructor must run after setContentView, because it looks up every view in the
 * inflated layout, which is why onCreate binds right after setting the content.
 */
package com.telrevio.healthy.activity.account_relating.family;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.SearchLoadingView;
import com.telrevio.healthy.view.SelectImageFamilyView;

public class FamilyDataActivity_ViewBinding implements Unbinder {
  private FamilyDataActivity target;

  /**
   * The two clickable views are kept separately, so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View viewBtnFamilyPre;
  private View viewBtnFamilyNext;

  @UiThread
  public FamilyDataActivity_ViewBinding(FamilyDataActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyDataActivity_ViewBinding(final FamilyDataActivity target, View source) {
    this.target = target;

    View view;
    target.familyMemberStep = Utils.findRequiredViewAsType(source, R.id.family_member_step, "field 'familyMemberStep'", SelectImageFamilyView.class);
    target.familyMemberSleep = Utils.findRequiredViewAsType(source, R.id.family_member_sleep, "field 'familyMemberSleep'", SelectImageFamilyView.class);
    target.familyMemberFood = Utils.findRequiredViewAsType(source, R.id.family_member_food, "field 'familyMemberFood'", SelectImageFamilyView.class);
    target.familyMemberWater = Utils.findRequiredViewAsType(source, R.id.family_member_water, "field 'familyMemberWater'", SelectImageFamilyView.class);
    target.familyMemberSport = Utils.findRequiredViewAsType(source, R.id.family_member_sport, "field 'familyMemberSport'", SelectImageFamilyView.class);
    target.lvFamilySportData = Utils.findRequiredViewAsType(source, R.id.lv_family_sport_data, "field 'lvFamilySportData'", RecyclerView.class);
    target.svLoading = Utils.findRequiredViewAsType(source, R.id.sv_loading, "field 'svLoading'", SearchLoadingView.class);
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'updateTime'", TextView.class);
    // The button is looked up once and used both for the field and for the click listener.
    // DebouncingOnClickListener ignores a repeat click that arrives before the first one has been
    // handled, then calls onClick with the clicked view, whose id picks the day direction.
    view = Utils.findRequiredView(source, R.id.btn_family_pre, "field 'btnFamilyPre' and method 'onClick'");
    target.btnFamilyPre = Utils.castView(view, R.id.btn_family_pre, "field 'btnFamilyPre'", FrameLayout.class);
    viewBtnFamilyPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_family_next, "field 'btnFamilyNext' and method 'onClick'");
    target.btnFamilyNext = Utils.castView(view, R.id.btn_family_next, "field 'btnFamilyNext'", FrameLayout.class);
    viewBtnFamilyNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.notShowData = Utils.findRequiredViewAsType(source, R.id.not_show_data, "field 'notShowData'", TextView.class);
    target.mFamilyHeartHigh = Utils.findRequiredViewAsType(source, R.id.family_heart_high, "field 'mFamilyHeartHigh'", SelectImageFamilyView.class);
    target.mFamilyHeartLow = Utils.findRequiredViewAsType(source, R.id.family_heart_low, "field 'mFamilyHeartLow'", SelectImageFamilyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyDataActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.familyMemberStep = null;
    target.familyMemberSleep = null;
    target.familyMemberFood = null;
    target.familyMemberWater = null;
    target.familyMemberSport = null;
    target.lvFamilySportData = null;
    target.svLoading = null;
    target.updateTime = null;
    target.btnFamilyPre = null;
    target.textDate = null;
    target.btnFamilyNext = null;
    target.notShowData = null;
    target.mFamilyHeartHigh = null;
    target.mFamilyHeartLow = null;

    // Removing the listeners drops the references the button views hold, through the anonymous
    // listeners, to the activity.
    viewBtnFamilyPre.setOnClickListener(null);
    viewBtnFamilyPre = null;
    viewBtnFamilyNext.setOnClickListener(null);
    viewBtnFamilyNext = null;
  }
}
