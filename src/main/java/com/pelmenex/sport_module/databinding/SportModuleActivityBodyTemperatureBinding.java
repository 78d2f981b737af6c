/*
 * Binds the body temperature screen: a RelativeLayout root, a BodyTemperatureChartView, and text,
 * image, layout and divider views for the current value, units, average, highest and lowest
 * readings, tips and a no-data message. inflate builds the layout and delegates to bind, which
 * resolves thirty-one child ids in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. The thirty-second public field, svMain, is not looked up; it is
 * the root itself. The binding exists only when every lookup succeeded, so all fields are non-null
 * for its whole life.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.lib_common.views.body_temperature.BodyTemperatureChartView;
import com.pelmenex.sport_module.R;

public final class SportModuleActivityBodyTemperatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BodyTemperatureChartView bodyTempChatView;

  @NonNull
  public final TextView bodyTempLayoutUnit;

  @NonNull
  public final TextView bodyTempSyncTv;

  @NonNull
  public final TextView bodyTempTip1;

  @NonNull
  public final TextView bodyTempValue;

  @NonNull
  public final ImageView bodyTemperatureNormal;

  @NonNull
  public final ConstraintLayout clAvg;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clHighest;

  @NonNull
  public final ConstraintLayout clLowest;

  @NonNull
  public final ImageView infoTip;

  @NonNull
  public final LinearLayout linerAvg;

  @NonNull
  public final LinearLayout linerHighest;

  @NonNull
  public final LinearLayout linerTvLowest;

  @NonNull
  public final LinearLayout relateFactPreTemp;

  @NonNull
  public final RelativeLayout relateLayout;

  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout svMain;

  @NonNull
  public final ImageView toEditTemperature;

  @NonNull
  public final TextView tvActivityBodyTemp;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvAvgValue;

  @NonNull
  public final TextView tvCurUnit;

  @NonNull
  public final TextView tvHighest;

  @NonNull
  public final TextView tvHighestValue;

  @NonNull
  public final TextView tvLowest;

  @NonNull
  public final TextView tvLowestValue;

  @NonNull
  public final TextView tvMaxUnit;

  @NonNull
  public final TextView tvMinUnit;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, with views it has already checked for null. Many parameters share the
   * TextView type, so swapping two arguments would still compile but would bind fields to the
   * wrong views; the order must match the parameter list exactly.
   */
  private SportModuleActivityBodyTemperatureBinding(@NonNull RelativeLayout rootView,
      @NonNull BodyTemperatureChartView bodyTempChatView, @NonNull TextView bodyTempLayoutUnit,
      @NonNull TextView bodyTempSyncTv, @NonNull TextView bodyTempTip1,
      @NonNull TextView bodyTempValue, @NonNull ImageView bodyTemperatureNormal,
      @NonNull ConstraintLayout clAvg, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clHighest, @NonNull ConstraintLayout clLowest,
      @NonNull ImageView infoTip, @NonNull LinearLayout linerAvg,
      @NonNull LinearLayout linerHighest, @NonNull LinearLayout linerTvLowest,
      @NonNull LinearLayout relateFactPreTemp, @NonNull RelativeLayout relateLayout,
      @NonNull ConstraintLayout rlTop, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout svMain, @NonNull ImageView toEditTemperature,
      @NonNull TextView tvActivityBodyTemp, @NonNull TextView tvAvg, @NonNull TextView tvAvgValue,
      @NonNull TextView tvCurUnit, @NonNull TextView tvHighest, @NonNull TextView tvHighestValue,
      @NonNull TextView tvLowest, @NonNull TextView tvLowestValue, @NonNull TextView tvMaxUnit,
      @NonNull TextView tvMinUnit, @NonNull TextView tvNoData, @NonNull View vLine) {
    this.rootView = rootView;
    this.bodyTempChatView = bodyTempChatView;
    this.bodyTempLayoutUnit = bodyTempLayoutUnit;
    this.bodyTempSyncTv = bodyTempSyncTv;
    this.bodyTempTip1 = bodyTempTip1;
    this.bodyTempValue = bodyTempValue;
    this.bodyTemperatureNormal = bodyTemperatureNormal;
    this.clAvg = clAvg;
    this.clContent = clContent;
    this.clHighest = clHighest;
    this.clLowest = clLowest;
    this.infoTip = infoTip;
    this.linerAvg = linerAvg;
    this.linerHighest = linerHighest;
    this.linerTvLowest = linerTvLowest;
    this.relateFactPreTemp = relateFactPreTemp;
    this.relateLayout = relateLayout;
    this.rlTop = rlTop;
    this.scrollView = scrollView;
    this.svMain = svMain;
    this.toEditTemperature = toEditTemperature;
    this.tvActivityBodyTemp = tvActivityBodyTemp;
    this.tvAvg = tvAvg;
    this.tvAvgValue = tvAvgValue;
    this.tvCurUnit = tvCurUnit;
    this.tvHighest = tvHighest;
    this.tvHighestValue = tvHighestValue;
    this.tvLowest = tvLowest;
    this.tvLowestValue = tvLowestValue;
    this.tvMaxUnit = tvMaxUnit;
    this.tvMinUnit = tvMinUnit;
    this.tvNoData = tvNoData;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed from View to RelativeLayout, so callers can use RelativeLayout
    // methods on the root without casting.
    return rootView;
  }

  @NonNull
  public static SportModuleActivityBodyTemperatureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityBodyTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so that root is the inflated layout and not the parent.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.sport_module_activity_body_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityBodyTemperatureBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // All thirty-one lookups share the single id variable, and each one overwrites it just before
    // searching. At the break, id therefore holds the id of the view that was absent. Views later
    // in the order are not searched once one is missing.
    missingId: {
      id = R.id.body_temp_chat_view;
      // findChildViewById searches the descendants of rootView but not rootView itself; that is
      // why the root is bound separately below.
      BodyTemperatureChartView bodyTempChatView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTempChatView == null) {
        break missingId;
      }

      id = R.id.body_temp_layout_unit;
      TextView bodyTempLayoutUnit = ViewBindings.findChildViewById(rootView, id);
      if (bodyTempLayoutUnit == null) {
        break missingId;
      }

      id = R.id.body_temp_sync_tv;
      TextView bodyTempSyncTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTempSyncTv == null) {
        break missingId;
      }

      id = R.id.body_temp_tip_1;
      TextView bodyTempTip1 = ViewBindings.findChildViewById(rootView, id);
      if (bodyTempTip1 == null) {
        break missingId;
      }

      id = R.id.body_temp_value;
      TextView bodyTempValue = ViewBindings.findChildViewById(rootView, id);
      if (bodyTempValue == null) {
        break missingId;
      }

      id = R.id.body_temperature_normal;
      ImageView bodyTemperatureNormal = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureNormal == null) {
        break missingId;
      }

      id = R.id.cl_avg;
      ConstraintLayout clAvg = ViewBindings.findChildViewById(rootView, id);
      if (clAvg == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_highest;
      ConstraintLayout clHighest = ViewBindings.findChildViewById(rootView, id);
      if (clHighest == null) {
        break missingId;
      }

      id = R.id.cl_lowest;
      ConstraintLayout clLowest = ViewBindings.findChildViewById(rootView, id);
      if (clLowest == null) {
        break missingId;
      }

      id = R.id.info_tip;
      ImageView infoTip = ViewBindings.findChildViewById(rootView, id);
      if (infoTip == null) {
        break missingId;
      }

      id = R.id.liner_avg;
      LinearLayout linerAvg = ViewBindings.findChildViewById(rootView, id);
      if (linerAvg == null) {
        break missingId;
      }

      id = R.id.liner_highest;
      LinearLayout linerHighest = ViewBindings.findChildViewById(rootView, id);
      if (linerHighest == null) {
        break missingId;
      }

      id = R.id.liner_tv_lowest;
      LinearLayout linerTvLowest = ViewBindings.findChildViewById(rootView, id);
      if (linerTvLowest == null) {
        break missingId;
      }

      id = R.id.relate_fact_pre_temp;
      LinearLayout relateFactPreTemp = ViewBindings.findChildViewById(rootView, id);
      if (relateFactPreTemp == null) {
        break missingId;
      }

      id = R.id.relate_layout;
      RelativeLayout relateLayout = ViewBindings.findChildViewById(rootView, id);
      if (relateLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      ConstraintLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, so it is cast directly. There is no null
      // check because rootView is non-null. If the root is not a RelativeLayout, this cast throws
      // ClassCastException before any later id is checked.
      RelativeLayout svMain = (RelativeLayout) rootView;

      // id is not updated for svMain, since that step cannot break; it still holds
      // R.id.scroll_view until this assignment replaces it.
      id = R.id.to_edit_temperature;
      ImageView toEditTemperature = ViewBindings.findChildViewById(rootView, id);
      if (toEditTemperature == null) {
        break missingId;
      }

      id = R.id.tv_activity_body_temp;
      TextView tvActivityBodyTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBodyTemp == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_avg_value;
      TextView tvAvgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgValue == null) {
        break missingId;
      }

      id = R.id.tv_cur_unit;
      TextView tvCurUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurUnit == null) {
        break missingId;
      }

      id = R.id.tv_highest;
      TextView tvHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHighest == null) {
        break missingId;
      }

      id = R.id.tv_highest_value;
      TextView tvHighestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestValue == null) {
        break missingId;
      }

      id = R.id.tv_lowest;
      TextView tvLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest == null) {
        break missingId;
      }

      id = R.id.tv_lowest_value;
      TextView tvLowestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestValue == null) {
        break missingId;
      }

      id = R.id.tv_max_unit;
      TextView tvMaxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxUnit == null) {
        break missingId;
      }

      id = R.id.tv_min_unit;
      TextView tvMinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinUnit == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Being the last lookup, v_line is reached only when the thirty earlier ids were all found.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout a second time for the root field, so rootView and
      // svMain refer to the same object.
      return new SportModuleActivityBodyTemperatureBinding((RelativeLayout) rootView,
          bodyTempChatView, bodyTempLayoutUnit, bodyTempSyncTv, bodyTempTip1, bodyTempValue,
          bodyTemperatureNormal, clAvg, clContent, clHighest, clLowest, infoTip, linerAvg,
          linerHighest, linerTvLowest, relateFactPreTemp, relateLayout, rlTop, scrollView, svMain,
          toEditTemperature, tvActivityBodyTemp, tvAvg, tvAvgValue, tvCurUnit, tvHighest,
          tvHighestValue, tvLowest, tvLowestValue, tvMaxUnit, tvMinUnit, tvNoData, vLine);
    }
    // For example, if every id up to tv_no_data is found and v_line is absent, id is R.id.v_line
    // here, and the message ends with that resource's full package:id/v_line name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
