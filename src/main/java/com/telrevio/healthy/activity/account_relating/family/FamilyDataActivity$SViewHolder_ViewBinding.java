/*
 * Connects the four child views of a sport list row to the fields of
 * FamilyDataActivity.SViewHolder, and clears those fields again on unbind.
 */
package com.telrevio.healthy.activity.account_relating.family;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class FamilyDataActivity$SViewHolder_ViewBinding implements Unbinder {
  private FamilyDataActivity.SViewHolder target;

  @UiThread
  public FamilyDataActivity$SViewHolder_ViewBinding(FamilyDataActivity.SViewHolder target,
      View source) {
    // The holder is kept so unbind can clear it. Each lookup below throws if the row layout lacks
    // the id or the view has another class, so the item layout must contain all four views.
    this.target = target;

    target.commonImagePhoto = Utils.findRequiredViewAsType(source, R.id.common_image_photo, "field 'commonImagePhoto'", ImageView.class);
    target.sportTitle = Utils.findRequiredViewAsType(source, R.id.sport_title, "field 'sportTitle'", TextView.class);
    target.sportTimeStartAndEnd = Utils.findRequiredViewAsType(source, R.id.sport_time_start_and_end, "field 'sportTimeStartAndEnd'", TextView.class);
    target.commonImageInputTvInfo = Utils.findRequiredViewAsType(source, R.id.common_image_input_tv_info, "field 'commonImageInputTvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyDataActivity.SViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonImagePhoto = null;
    target.sportTitle = null;
    target.sportTimeStartAndEnd = null;
    target.commonImageInputTvInfo = null;
  }
}
