/*
 * Wires views from the GPS detail screen's layout into fields of GpsDetailActivity, then clears
 * them again. The constructor looks up each view by id in a source view, which defaults to the
 * activity window's decor view. It casts each view to the field's type and writes it straight into
 * the activity's package-visible field. unbind then nulls the same fourteen fields so the activity
 * no longer holds any views. It can succeed only once per binding, because the stored target is
 * cleared first and a second call throws.
 */
package com.telrevio.healthy.gps_new;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.gps_new.view.MyTextView;
import com.telrevio.healthy.gps_new.view.SlideVpIndicator;
import com.telrevio.healthy.gps_new.view.SportTypeSelectBar;

public class GpsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private GpsDetailActivity target;

  @UiThread
  public GpsDetailActivity_ViewBinding(GpsDetailActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set with
    // setContentView before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GpsDetailActivity_ViewBinding(GpsDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: if an id is missing or the view has another type, binding fails
    // with an exception whose message carries the quoted field name. The RecyclerView is found
    // under the swipe_target id, not an id that matches its field name.
    target.mSportDataVp = Utils.findRequiredViewAsType(source, R.id.sport_data_vp, "field 'mSportDataVp'", ViewPager.class);
    target.mSportBar = Utils.findRequiredViewAsType(source, R.id.sport_bar, "field 'mSportBar'", SportTypeSelectBar.class);
    target.mSportVpIndicator = Utils.findRequiredViewAsType(source, R.id.sport_vp_indicator, "field 'mSportVpIndicator'", SlideVpIndicator.class);
    target.mSportRecycler = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSportRecycler'", RecyclerView.class);
    target.mSportChatLayout = Utils.findRequiredViewAsType(source, R.id.sport_chat_layout, "field 'mSportChatLayout'", LinearLayout.class);
    target.gpsDetailTime = Utils.findRequiredViewAsType(source, R.id.gps_detail_time, "field 'gpsDetailTime'", MyTextView.class);
    target.gpsDetailDis = Utils.findRequiredViewAsType(source, R.id.gps_detail_dis, "field 'gpsDetailDis'", MyTextView.class);
    target.gpsDetailBack = Utils.findRequiredViewAsType(source, R.id.gps_detail_back, "field 'gpsDetailBack'", ImageView.class);
    target.detailAddLay = Utils.findRequiredViewAsType(source, R.id.detail_add_lay, "field 'detailAddLay'", RelativeLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.gpsAppBar = Utils.findRequiredViewAsType(source, R.id.gps_app_bar, "field 'gpsAppBar'", AppBarLayout.class);
    target.sportCoordinator = Utils.findRequiredViewAsType(source, R.id.sport_coordinator, "field 'sportCoordinator'", CoordinatorLayout.class);
    target.detailsBack = Utils.findRequiredViewAsType(source, R.id.details_back, "field 'detailsBack'", LinearLayout.class);
    target.sportToolBar = Utils.findRequiredViewAsType(source, R.id.sport_tool_bar, "field 'sportToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GpsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second call reaches the check above and throws
    // instead of nulling the fields again.
    this.target = null;

    target.mSportDataVp = null;
    target.mSportBar = null;
    target.mSportVpIndicator = null;
    target.mSportRecycler = null;
    target.mSportChatLayout = null;
    target.gpsDetailTime = null;
    target.gpsDetailDis = null;
    target.gpsDetailBack = null;
    target.detailAddLay = null;
    target.collapsingToolbar = null;
    target.gpsAppBar = null;
    target.sportCoordinator = null;
    target.detailsBack = null;
    target.sportToolBar = null;
  }
}
