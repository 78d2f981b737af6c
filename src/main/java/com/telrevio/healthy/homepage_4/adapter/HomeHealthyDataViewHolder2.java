/*
 * Binds one tile of the home health grid from a HealthyShowData item and picks its icon, value
 * text, unit label and status line by the item's type. setData first resets every view that a
 * previous item may have changed, because RecyclerView reuses holders. One switch branch then
 * fills the tile for the type, and noDataShow turns zero or empty values into a placeholder. The
 * water tile has its own plus and minus buttons. A click changes the stored drink count through
 * TB_Home_Data_Utils and, only when that succeeds, announces the change on EventBus and by a
 * broadcast.
 */
package com.telrevio.healthy.homepage_4.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantano.DBaseRecyclerViewAdapter;
import com.lantano.DBaseRecyclerViewHolder;
import com.telrevio.healthy.R;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.homepage_4.entity.HealthyShowData;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.homepage_4.video.DensityUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

class HomeHealthyDataViewHolder2 extends DBaseRecyclerViewHolder<HealthyShowData> {
    private int screen_width_1_2;
    private int screen_height_1_2;
    private TextView tv_value;
    private TextView tv_name;
    private TextView tv_msg2;
    private TextView tv_update_status;
    private RelativeLayout ll_main;
    private int record_padding;
    private ImageView iv_icon;
    private RecyclerView.LayoutParams layoutParams;
    private RelativeLayout rl_water;
    private ImageView iv_remove;
    private ImageView iv_add;
    private Context mContext;
    private TextView tv_drink;

    public HomeHealthyDataViewHolder2(View itemView, DBaseRecyclerViewAdapter<HealthyShowData> dBaseRecyclerViewAdapter) {
        super(itemView, dBaseRecyclerViewAdapter);
    }

    /**
     * Only this constructor looks up the child views and registers the plus and minus buttons. A
     * holder built with the itemView constructor keeps null view fields.
     */
    public HomeHealthyDataViewHolder2(ViewGroup parent, @LayoutRes int res, DBaseRecyclerViewAdapter<HealthyShowData> dBaseRecyclerViewAdapter) {
        super(parent, res, dBaseRecyclerViewAdapter);
        iv_icon = (ImageView) $(R.id.iv_icon);
        tv_value = (TextView) $(R.id.tv_value);
        tv_name = (TextView) $(R.id.tv_name);
        tv_msg2 = (TextView) $(R.id.tv_msg2);
        ll_main = (RelativeLayout) $(R.id.ll_main);
        rl_water = (RelativeLayout) $(R.id.rl_water);
        iv_remove = (ImageView) $(R.id.iv_remove);
        iv_add = (ImageView) $(R.id.iv_add);
        tv_drink = (TextView) $(R.id.tv_drink);
        tv_update_status = (TextView) $(R.id.tv_update_status);
        mContext = itemView.getContext();
        // record_padding is an instance field and is still at its default of zero here, so 5dp is
        // converted to pixels for each new holder.
        if (record_padding == 0) {
            record_padding = DensityUtil.dip2px(mContext, 5.0f);
        }
        // The holder itself is the listener, so clicks on these two buttons arrive in onClick
        // below.
        iv_add.setOnClickListener(this);
        iv_remove.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_remove:
                // updateDrink(-1) lowers the stored drink count by one. The event and the upload
                // broadcast are sent only when it returns true, so a refused change notifies
                // nobody.
                if (TB_Home_Data_Utils.updateDrink(-1)) {
                    // Both buttons post the same "Update_Home_Water" tag, so subscribers learn
                    // that the count changed but not in which direction.
                    EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("Update_Home_Water"));
                    // The null check guards only the broadcast; the EventBus post above has
                    // already happened.
                    if (mContext != null)
                        mContext.sendBroadcast(new Intent("UPLOAD_DATA_Water"));

                }
                break;
            case R.id.iv_add:
                if (TB_Home_Data_Utils.updateDrink(1)) {
                    EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("Update_Home_Water"));
                    if (mContext != null)
                        mContext.sendBroadcast(new Intent("UPLOAD_DATA_Water"));
                }
                break;
            default:
                // Clicks on any other view go to the base holder's own handling.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void setData(HealthyShowData data, int position) {
        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        tv_name.setText("" + data.name);
        tv_value.setText(data.unit_format);
        // A recycled holder may still show another type's background, text, color, water row or
        // hidden value. Every view that a branch below can change is put back to a neutral state
        // before the switch runs.
        tv_msg2.setBackground(null);
        tv_msg2.setText("");
        tv_msg2.setTextColor(mContext.getResources().getColor(R.color.home_tab_text_deault_color));
        // isUpdataShow decides whether the status line takes space at all. Its text is cleared
        // here, and only the sport, heart, sleep and weather branches fill it later.
        if (data.isUpdataShow) {
            tv_update_status.setVisibility(View.VISIBLE);
        } else {
            tv_update_status.setVisibility(View.GONE);
        }
        tv_update_status.setText("");
        // The checks only skip redundant setVisibility calls. The end state is always the same:
        // water row and msg2 hidden, value and icon shown.
        if (rl_water.getVisibility() != View.GONE)
            rl_water.setVisibility(View.GONE);
        if (tv_msg2.getVisibility() != View.GONE)
            tv_msg2.setVisibility(View.GONE);
        if (tv_value.getVisibility() != View.VISIBLE)
            tv_value.setVisibility(View.VISIBLE);
        if (iv_icon.getVisibility() != View.VISIBLE)
            iv_icon.setVisibility(View.VISIBLE);
        // A color of 0 means no override, and the name keeps whatever color the view already has.
        if (data.rightTopTextColor != 0)
            tv_name.setTextColor(data.rightTopTextColor);
        switch (data.type) {
            // On the battery tile the label is the connected device's display name instead of
            // data.name. BaseUtils.updateHomeElEData fills both the value and the msg2 line, which
            // is now visible.
            case HealthyShowData.TYPE_HEALTHY_ELE: {
                KLog.e("电量更新");
                iv_icon.setImageResource(R.drawable.home_electricity);
                tv_msg2.setVisibility(View.VISIBLE);
                String derviceName = UserConfig.getInstance().getDerviceName();
                tv_name.setText(BaseUtils.getShowNameByDataFrom(mContext, derviceName));
                BaseUtils.updateHomeElEData(tv_value, tv_msg2, data);
                break;
            }
            case HealthyShowData.TYPE_HEALTHY_KLL_IN: {
                iv_icon.setImageResource(R.drawable.home_food);
                // When noDataShow returns true it has already written the placeholder, so only
                // real values such as "3500" go through unit_format.
                if (!noDataShow(tv_value, data.value))
                    tv_value.setText(String.format(data.unit_format, data.value));
                break;
            }
            case HealthyShowData.TYPE_HEALTHY_FOOT: {
                iv_icon.setImageResource(R.drawable.foot);
                // Unit texts like this one stay hidden, because msg2 was set to GONE above. Only
                // the battery and weather branches make it visible.
                tv_msg2.setText("step");
                if (!noDataShow(tv_value, data.value))
                    tv_value.setText(String.format(data.unit_format, data.value));
                break;
            }
            case HealthyShowData.TYPE_HEALTHY_WATER: {
                iv_icon.setImageResource(R.drawable.home_water);
                tv_msg2.setText("cup");
                // The water tile hides the plain value and shows the counter row instead, with
                // data.value as the current count between the minus and plus buttons.
                tv_value.setVisibility(View.GONE);
                tv_drink.setText(data.value);
                rl_water.setVisibility(View.VISIBLE);
                break;
            }
            case HealthyShowData.TYPE_HEALTHY_SPORT_2: {
                iv_icon.setImageResource(R.drawable.home_sport);
                tv_msg2.setText("kcal");
                // Sport and heart set the status text before the no-data check, so "已更新" can
                // appear even while the value shows the placeholder.
                setRefreshStatus(tv_update_status, data.refreshStatus);
                if (!noDataShow(tv_value, data.value))
                    tv_value.setText(String.format(data.unit_format, data.value));
                break;
            }
            case HealthyShowData.TYPE_HEALTHYL_HEART_6: {
                iv_icon.setImageResource(R.drawable.heart_home);
                tv_msg2.setText("bpm");
                setRefreshStatus(tv_update_status, data.refreshStatus);
                if (!noDataShow(tv_value, data.value))
                    tv_value.setText(String.format(data.unit_format, data.value));
                break;
            }
            case HealthyShowData.TYPE_HEALTHY_SLEEP_5: {
                iv_icon.setImageResource(R.drawable.home_sleep);
                String hour = "00";
                String min = "00";
                try {
                    // value is the total sleep time in minutes
                    int totalTime = Integer.parseInt(data.value);
                    // Example: 125 minutes gives h = 2 and m = 5, so hour is "02" and min is "5".
                    // Only the hour is zero-padded.
                    int h = totalTime / 60;
                    int m = totalTime % 60;
                    if (h < 10) {
                        hour = "0" + h;
                    } else {
                        hour = h + "";
                    }
                    min = m + "";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!noDataShow(tv_value, data.value)) {
                    // Unlike sport and heart, the status text is set only when there is sleep
                    // data, so an empty sleep tile keeps the cleared status line.
                    setRefreshStatus(tv_update_status, data.refreshStatus);

                    // Here unit_format must take two arguments, hours first and then minutes.
                    tv_value.setText(String.format(data.unit_format, hour, min));
                }
                break;
            }
            case HealthyShowData.TYPE_HEALTHY_WEIGHT_3: {
                LogUtil.d_no("weight value = " + data.value + " unit " + data.unit_format);
                iv_icon.setImageResource(R.drawable.home_weight);
                tv_msg2.setText("kg");
                if (!noDataShow(tv_value, data.value))
                    tv_value.setText(String.format(data.unit_format, data.value));
                break;
            }
            case HealthyShowData.TYPE_HEALTHY_GPS: {
                iv_icon.setImageResource(R.drawable.home_gps_new);
                tv_msg2.setText("km");
                // The GPS tile skips noDataShow, so a zero distance is formatted as it is and not
                // replaced by the placeholder.
                tv_value.setText(String.format(data.unit_format, "" + data.value));
                break;
            }
            case HealthyShowData.TYPE_HEALTHY_Messenger: {
                iv_icon.setImageResource(R.drawable.home_schedule);
                // Type 0 means there is no reminder today. Type 1 marks a schedule entry, and any
                // other nonzero type marks an alarm. Hour and minute are not padded, so hour 8 and
                // minute 5 give 8点5分, with the prefix on the next line.
                if (data.recentNotification.getType() != 0) {
                    String pre = "";
                    if (data.recentNotification.getType() == 1)
                        pre = "您有一个日程";
                    else
                        pre = "您有一个闹钟";
                    tv_value.setText(data.recentNotification.getHour() + "点" + data.recentNotification.getMinute() + "分\n" + pre);
                } else
                    tv_value.setText("您今日暂无提醒");
                break;
            }
            case HealthyShowData.TYPE_ADD: {
                // The add tile shows only its icon; the value the reset made visible is hidden
                // again here.
                iv_icon.setVisibility(View.VISIBLE);
                iv_icon.setImageResource(R.drawable.home_add);
                tv_value.setVisibility(View.GONE);
                break;
            }
            case HealthyShowData.TYPE_HEALTHY_Weather: {
                iv_icon.setImageResource(R.drawable.weather_default);
                String weather = data.waertherBean.weather;
                // The weather tile forces the status line visible, whatever isUpdataShow says, so
                // it can show the city name.
                tv_update_status.setVisibility(View.VISIBLE);
                tv_update_status.setText("");
                tv_update_status.setText(data.waertherBean.getCityName());
                // An empty weather string gets the placeholder from noDataShow and keeps the
                // default weather icon. The block below runs only for non-empty text.
                if (!noDataShow(tv_value, data.waertherBean.weather))
                    if (!TextUtils.isEmpty(weather)) {
                        tv_msg2.setVisibility(View.VISIBLE);
                        // msg2 carries a tip derived from the PM2.5 value.
                        tv_msg2.setText(BaseUtils.getTipsByPm25(data.waertherBean.getPm2_5()));

                        // The first matching character in this chain picks the icon, so order
                        // matters: a description that contains both the rain and the cloud
                        // character gets a rain icon. Inside the rain case, the intensity
                        // characters are tested in turn, and anything else falls to rain4.
                        if (weather.contains("雨")) {
                            if (weather.contains("小"))
                                iv_icon.setImageResource(R.drawable.rain1);
                            else if (weather.contains("中"))
                                iv_icon.setImageResource(R.drawable.rain2);
                            else if (weather.contains("阵"))
                                iv_icon.setImageResource(R.drawable.rain3);
                            else
                                iv_icon.setImageResource(R.drawable.rain4);
                        } else if (weather.contains("云")) {
                            iv_icon.setImageResource(R.drawable.cloud);
                        } else if (weather.contains("晴")) {
                            iv_icon.setImageResource(R.drawable.sun);
                        } else if (weather.contains("沙")) {
                            iv_icon.setImageResource(R.drawable.sand);
                        } else if (weather.contains("雾") || weather.contains("霾")) {
                            iv_icon.setImageResource(R.drawable.smog);
                        } else if (weather.contains("雪")) {
                            iv_icon.setImageResource(R.drawable.snow);
                        } else if (weather.contains("阴")) {
                            iv_icon.setImageResource(R.drawable.overcast);
                        } else {
                            // Descriptions that match none of the characters share the overcast
                            // icon.
                            iv_icon.setImageResource(R.drawable.overcast);
                        }
                        // The temperature is shown with a °C suffix. An empty temperature shows a
                        // no-weather-info message even though a weather description was present.
                        if (TextUtils.isEmpty(data.waertherBean.temperature))
                            tv_value.setText("暂无天气信息");
                        else
                            tv_value.setText(data.waertherBean.temperature + "°C");
                    }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Treats "0", "0.0", "0.00", null and "" as missing: it writes "- -" to the given view and
     * returns true so callers skip formatting. Other spellings of zero, such as "00" or "0.000",
     * count as real data.
     */
    private boolean noDataShow(TextView tv_value, String value) {
        boolean is_no_Data = "0.0".equals(value)
                || "0".equals(value)
                || "0.00".equals(value)
                || TextUtils.isEmpty(value);
        if (is_no_Data)
            tv_value.setText("- -");
        return is_no_Data;
    }

    /**
     * Writes the updated label when refreshStatus is true and clears the text otherwise.
     * Visibility is left to setData.
     */
    private void setRefreshStatus(TextView tv_update_status, boolean refreshStatus) {
        if (refreshStatus) {
            tv_update_status.setText("已更新");
        } else {
            tv_update_status.setText("");
        }
    }
}
