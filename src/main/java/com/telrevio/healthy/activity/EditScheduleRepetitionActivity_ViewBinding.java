/*
 * Connects EditScheduleRepetitionActivity's annotated fields and click methods to the views of its
 * inflated layout. The two-argument constructor looks up each view by id, casts it to the field's
 * type and stores it on the activity. For the clickable views it also keeps the view in a private
 * field and attaches a listener that calls saveWeekRepeat, onViewClicked or onViewClicked2. unbind
 * undoes this: it nulls the activity's fields, detaches those listeners and drops its own
 * references, and it can run only once.
 */
package com.telrevio.healthy.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.AnimateCheckBox;

/**
 * ButterKnife.bind(this) in the activity creates an instance, and the Unbinder it returns is that
 * instance.
 */
public class EditScheduleRepetitionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private EditScheduleRepetitionActivity target;

  /**
   * These are kept only so unbind can remove the click listeners; the activity's own fields for
   * the same views are nulled separately.
   */
  private View btnAlarmSaveView;
  private View relative7View;
  private View relative1View;
  private View relative2View;
  private View relative3View;
  private View relative4View;
  private View relative5View;
  private View relative6View;
  private View noRepeatView;
  private View everyDayView;
  private View workDayView;
  private View weekendView;

  @UiThread
  public EditScheduleRepetitionActivity_ViewBinding(EditScheduleRepetitionActivity target) {
    // Uses the window's decor view as the search root, which finds the layout views only once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditScheduleRepetitionActivity_ViewBinding(final EditScheduleRepetitionActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it holds the lookup result long enough to cast it, remember
    // it and attach the listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not an
    // AnimateCheckBox; the quoted text names the field in that error.
    target.checkRepeat = Utils.findRequiredViewAsType(source, R.id.checkAlarmRepeat, "field 'checkRepeat'", AnimateCheckBox.class);
    target.checkSun = Utils.findRequiredViewAsType(source, R.id.checkAlarmSun, "field 'checkSun'", AnimateCheckBox.class);
    target.checkMon = Utils.findRequiredViewAsType(source, R.id.checkAlarmMon, "field 'checkMon'", AnimateCheckBox.class);
    target.checkTue = Utils.findRequiredViewAsType(source, R.id.checkAlarmTue, "field 'checkTue'", AnimateCheckBox.class);
    target.checkWes = Utils.findRequiredViewAsType(source, R.id.checkAlarmWes, "field 'checkWes'", AnimateCheckBox.class);
    target.checkThu = Utils.findRequiredViewAsType(source, R.id.checkAlarmThu, "field 'checkThu'", AnimateCheckBox.class);
    target.checkFri = Utils.findRequiredViewAsType(source, R.id.checkAlarmFri, "field 'checkFri'", AnimateCheckBox.class);
    target.checkSat = Utils.findRequiredViewAsType(source, R.id.checkAlarmSat, "field 'checkSat'", AnimateCheckBox.class);
    // The TextView fields are bound the same way and get no listener.
    target.textRepeat = Utils.findRequiredViewAsType(source, R.id.textRepeat, "field 'textRepeat'", TextView.class);
    target.textSun = Utils.findRequiredViewAsType(source, R.id.textSun, "field 'textSun'", TextView.class);
    target.textMon = Utils.findRequiredViewAsType(source, R.id.textMon, "field 'textMon'", TextView.class);
    target.textTue = Utils.findRequiredViewAsType(source, R.id.textTue, "field 'textTue'", TextView.class);
    target.textWes = Utils.findRequiredViewAsType(source, R.id.textWes, "field 'textWes'", TextView.class);
    target.textThir = Utils.findRequiredViewAsType(source, R.id.textThir, "field 'textThir'", TextView.class);
    target.textFir = Utils.findRequiredViewAsType(source, R.id.textFir, "field 'textFir'", TextView.class);
    target.textSat = Utils.findRequiredViewAsType(source, R.id.textSat, "field 'textSat'", TextView.class);
    // The description names both the field and the method, so an error for a missing view reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.btnAlarmSave, "field 'btnSave' and method 'saveWeekRepeat'");
    // castView checks the same view against Button; a type mismatch fails here, after the lookup
    // itself succeeded.
    target.btnSave = Utils.castView(view, R.id.btnAlarmSave, "field 'btnSave'", Button.class);
    btnAlarmSaveView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // one's re-enable, posted to the main thread, has run, so a quick double tap runs
    // saveWeekRepeat once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveWeekRepeat(p0);
      }
    });
    // iv_repeat and relative get no listener; they are looked up only so the activity's fields are
    // set and the layout is checked for them.
    target.mIvRepeat = Utils.findRequiredView(source, R.id.iv_repeat, "field 'mIvRepeat'");
    target.mRelative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'mRelative'", RelativeLayout.class);
    target.mIvRepeat7 = Utils.findRequiredView(source, R.id.iv_repeat_7, "field 'mIvRepeat7'");
    // The seven day rows all route to the same onViewClicked, which tells them apart by getId.
    // They are bound in the order relative7, then 1 to 6, which does not affect behaviour.
    view = Utils.findRequiredView(source, R.id.relative7, "field 'mRelative7' and method 'onViewClicked'");
    target.mRelative7 = Utils.castView(view, R.id.relative7, "field 'mRelative7'", RelativeLayout.class);
    relative7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked row itself, so onViewClicked can flip that row's selected flag.
        target.onViewClicked(p0);
      }
    });
    target.mIvRepeat1 = Utils.findRequiredView(source, R.id.iv_repeat_1, "field 'mIvRepeat1'");
    view = Utils.findRequiredView(source, R.id.relative1, "field 'mRelative1' and method 'onViewClicked'");
    target.mRelative1 = Utils.castView(view, R.id.relative1, "field 'mRelative1'", RelativeLayout.class);
    relative1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvRepeat2 = Utils.findRequiredView(source, R.id.iv_repeat_2, "field 'mIvRepeat2'");
    view = Utils.findRequiredView(source, R.id.relative2, "field 'mRelative2' and method 'onViewClicked'");
    target.mRelative2 = Utils.castView(view, R.id.relative2, "field 'mRelative2'", RelativeLayout.class);
    relative2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvRepeat3 = Utils.findRequiredView(source, R.id.iv_repeat_3, "field 'mIvRepeat3'");
    view = Utils.findRequiredView(source, R.id.relative3, "field 'mRelative3' and method 'onViewClicked'");
    target.mRelative3 = Utils.castView(view, R.id.relative3, "field 'mRelative3'", RelativeLayout.class);
    relative3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvRepeat4 = Utils.findRequiredView(source, R.id.iv_repeat_4, "field 'mIvRepeat4'");
    view = Utils.findRequiredView(source, R.id.relative4, "field 'mRelative4' and method 'onViewClicked'");
    target.mRelative4 = Utils.castView(view, R.id.relative4, "field 'mRelative4'", RelativeLayout.class);
    relative4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvRepeat5 = Utils.findRequiredView(source, R.id.iv_repeat_5, "field 'mIvRepeat5'");
    view = Utils.findRequiredView(source, R.id.relative5, "field 'mRelative5' and method 'onViewClicked'");
    target.mRelative5 = Utils.castView(view, R.id.relative5, "field 'mRelative5'", RelativeLayout.class);
    relative5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvRepeat6 = Utils.findRequiredView(source, R.id.iv_repeat_6, "field 'mIvRepeat6'");
    view = Utils.findRequiredView(source, R.id.relative6, "field 'mRelative6' and method 'onViewClicked'");
    target.mRelative6 = Utils.castView(view, R.id.relative6, "field 'mRelative6'", RelativeLayout.class);
    relative6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four preset labels share onViewClicked2 in the same way, each keeping its own stored
    // view for unbind.
    view = Utils.findRequiredView(source, R.id.tv_no_repeat, "field 'mTvNoRepeat' and method 'onViewClicked2'");
    target.mTvNoRepeat = Utils.castView(view, R.id.tv_no_repeat, "field 'mTvNoRepeat'", TextView.class);
    noRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the preset label, whose id selectView switches on to choose the mask.
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_every_day, "field 'mTvEveryDay' and method 'onViewClicked2'");
    target.mTvEveryDay = Utils.castView(view, R.id.tv_every_day, "field 'mTvEveryDay'", TextView.class);
    everyDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_day, "field 'mTvWorkDay' and method 'onViewClicked2'");
    target.mTvWorkDay = Utils.castView(view, R.id.tv_work_day, "field 'mTvWorkDay'", TextView.class);
    workDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weekend, "field 'mTvWeekend' and method 'onViewClicked2'");
    target.mTvWeekend = Utils.castView(view, R.id.tv_weekend, "field 'mTvWeekend'", TextView.class);
    weekendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // Bound without a listener; selectView in the activity walks its children to clear the preset
    // highlight.
    target.mLlRepeatType = Utils.findRequiredViewAsType(source, R.id.ll_repeat_type, "field 'mLlRepeatType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditScheduleRepetitionActivity target = this.target;
    // A second call throws instead of doing nothing, because target is cleared on the first call
    // and read back as null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the views; any code still reading them after unbind
    // gets null.
    target.checkRepeat = null;
    target.checkSun = null;
    target.checkMon = null;
    target.checkTue = null;
    target.checkWes = null;
    target.checkThu = null;
    target.checkFri = null;
    target.checkSat = null;
    target.textRepeat = null;
    target.textSun = null;
    target.textMon = null;
    target.textTue = null;
    target.textWes = null;
    target.textThir = null;
    target.textFir = null;
    target.textSat = null;
    target.btnSave = null;
    target.mIvRepeat = null;
    target.mRelative = null;
    target.mIvRepeat7 = null;
    target.mRelative7 = null;
    target.mIvRepeat1 = null;
    target.mRelative1 = null;
    target.mIvRepeat2 = null;
    target.mRelative2 = null;
    target.mIvRepeat3 = null;
    target.mRelative3 = null;
    target.mIvRepeat4 = null;
    target.mRelative4 = null;
    target.mIvRepeat5 = null;
    target.mRelative5 = null;
    target.mIvRepeat6 = null;
    target.mRelative6 = null;
    target.mTvNoRepeat = null;
    target.mTvEveryDay = null;
    target.mTvWorkDay = null;
    target.mTvWeekend = null;
    target.mLlRepeatType = null;

    // Each listener captures the activity as target, so detaching them stops the views from
    // holding a path back to it.
    btnAlarmSaveView.setOnClickListener(null);
    btnAlarmSaveView = null;
    relative7View.setOnClickListener(null);
    relative7View = null;
    relative1View.setOnClickListener(null);
    relative1View = null;
    relative2View.setOnClickListener(null);
    relative2View = null;
    relative3View.setOnClickListener(null);
    relative3View = null;
    relative4View.setOnClickListener(null);
    relative4View = null;
    relative5View.setOnClickListener(null);
    relative5View = null;
    relative6View.setOnClickListener(null);
    relative6View = null;
    noRepeatView.setOnClickListener(null);
    noRepeatView = null;
    everyDayView.setOnClickListener(null);
    everyDayView = null;
    workDayView.setOnClickListener(null);
    workDayView = null;
    weekendView.setOnClickListener(null);
    weekendView = null;
  }
}
