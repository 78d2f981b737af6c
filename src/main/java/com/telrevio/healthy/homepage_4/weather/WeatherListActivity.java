/*
 * Shows the current user's saved weather cities, treats index 0 of the shared list as the selected
 * city, and lets the user select, delete or add cities. initData loads rows from the database and
 * restores the selection from "net_weather_city", falling back to the GPS city. It then wires item
 * clicks and the swipe delete menu and refreshes the first city's weather. Selecting a row moves
 * it to the front before reloading, because loadCurrentCityWeather only handles index 0. New
 * cities arrive as WeatherListUpdateBean events and are appended at the end. Whenever the first
 * row's data is replaced, a HomeMoveUpdateHealthyScore event carrying "Update_Weather_city" is
 * posted.
 */
package com.telrevio.healthy.homepage_4.weather;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.home.TB_HomeWeatherCity;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.base.DBaseActivity;
import com.telrevio.healthy.homepage_4.task_healthy_data.BaseCallBack;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.util.Utils;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenu;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenuCreator;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenuItem;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenuListView;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.litepal.crud.DataSupport;

public class WeatherListActivity extends DBaseActivity implements View.OnClickListener {
    private SwipeMenuListView lv_citys;
    /**
     * Rows the adapter displays, with index 0 treated as the selected city; every reorder, removal
     * or append here is followed by notifyDataSetChanged.
     */
    private List<TB_HomeWeatherCity> lists;
    private WeatherCityAdapter weatherCityAdapter;
    private TextView tv_add_city;
    private String lastCity;
    private boolean updateing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_list);

        initView();
        setLeftBackTo();
        setTitleText("天气");
        initData();
    }

    private void initView() {
        lv_citys = (SwipeMenuListView) findViewById(R.id.lv_citys);
        tv_add_city = ((TextView) findViewById(R.id.tv_add_city));
        tv_add_city.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        // Rows are filtered by the current user id and ordered newest id first, so the most
        // recently added city starts at the top until a selection is moved there.
        lists = DataSupport.where("uid=?", UserConfig.getInstance().getNewUID() +"").order("id desc").find(TB_HomeWeatherCity.class);
        lastCity = PrefUtil.getString(this, "net_weather_city");
        // Moves the saved selection to the front. The result is -1 when that name is absent, which
        // includes an empty preference or an empty list.
        int lastCityIndex = updateChooseCity(lastCity);

        // 如果选择城市不在列表中  那么就更新为定位城市
        if (lastCityIndex==-1){
            // Fallback: the GPS city becomes the saved selection. The refresh event is posted only
            // if that city is actually in the list.
            lastCity = PrefUtil.getString(this, "net_weather_gps_city");
            if (!TextUtils.isEmpty(lastCity)){
                PrefUtil.save(this,"net_weather_city",lastCity);
                int i = updateChooseCity(lastCity);
                if (i!=-1)
                    EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("Update_Weather_city"));
            }
        }

        lv_citys.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Row 0 is already the selection, so tapping it does nothing. Any other row is
                // moved to the front because the weather load reads only index 0.
                if (position != 0) {
                    //更新到首位 不然选择无效
                    TB_HomeWeatherCity remove = lists.remove(position);
                    lists.add(0, remove);
                    weatherCityAdapter.notifyDataSetChanged();
                    PrefUtil.save(WeatherListActivity.this, "net_weather_city", remove.getCity());
                    PrefUtil.save(WeatherListActivity.this, "net_weather_city_click", remove.getCity());
                    KLog.e("item  " + remove);
                    // Load failures are printed instead of thrown, so a failed refresh does not
                    // escape the click handler.
                    try {
                        loadCurrentCityWeather();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {

                // Each row's swipe menu holds one red delete item, 90 dp wide, with a delete icon.
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
                        0x25)));
                deleteItem.setWidth(Utils.dip2px(getApplicationContext(), 90));
                deleteItem.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(deleteItem);

            }
        };
        lv_citys.setMenuCreator(creator);
        lv_citys.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                //不让删除 第一个选中城市
                if (position == 0) {
                    ToastUtil.showToast("选中城市 不能删除");
                } else {
                    // Row 0 (the selection) and the GPS city cannot be deleted. Any other row is
                    // removed from the list, and delete() removes its stored database row as well.
                    if (lists.get(position).getCity().equals(PrefUtil.getString(getApplicationContext(), "net_weather_gps_city"))){
                        ToastUtil.showToast("定位城市 不能删除");
                        return;
                    }
                    TB_HomeWeatherCity remove = lists.remove(position);
                    remove.delete();
                    weatherCityAdapter.notifyDataSetChanged();
                    KLog.e("position " + position + "  index " + index);
                }

            }
        });
        //监听侧滑菜单打开关闭
        lv_citys.setOnOpenOrCloseListener(new SwipeMenuListView.OpenOrCloseListener() {
            @Override
            public void isOpen(boolean b) {

            }
        });

        // The adapter is built only after updateChooseCity has reordered lists, so the first drawn
        // order already has the selection on top.
        weatherCityAdapter = new WeatherCityAdapter(lists, this, R.layout.item_city_weather);
        lv_citys.setAdapter(weatherCityAdapter);
        try {
            loadCurrentCityWeather();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新选择城市
     */
    private int updateChooseCity(String lastCity) {
        KLog.e("选择的城市 " + lastCity);
        // Linear search for the first row whose city equals the name; a null name never matches. A
        // match at index 0 stays put, and a match at i>0 moves to the front. For example, [A,B,C]
        // searched for "C" becomes [C,A,B] and returns 2, so the returned value is the old
        // position, not the new one.
        int lastCityIndex = -1;
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getCity().equals(lastCity)) {
                lastCityIndex = i;
                break;
            }
        }

        if (lastCityIndex > 0) {
            TB_HomeWeatherCity city = lists.get(lastCityIndex);
            lists.remove(lastCityIndex);
            lists.add(0, city);
        }
        return lastCityIndex;
    }

    /**
     * 更新第一个城市的天气 超过30分钟才重新请求
     */
    private void loadCurrentCityWeather() throws Exception {

        KLog.e("更新第一个城市的天气 ");
        if (lists.size() >= 1) {
            TB_HomeWeatherCity weatherCityBean = lists.get(0);
            // Age of the first row in whole minutes, truncated by integer division. An update 45
            // minutes ago gives 45 and triggers a network request. An age of 30 minutes 59 seconds
            // gives 30, which is not over 30, so the cached row is used.
            long timeSize = (System.currentTimeMillis() - weatherCityBean.getUpdateTime()) / 1000 / 60;
            KLog.e(weatherCityBean.getCity() + "  timeSize " + timeSize);
            if (timeSize > 30) {
                KLog.e("请求 新的 天气 " + weatherCityBean.getCity());
                // The ok callback ignores its argument and re-reads the first city's stored row
                // through TB_Home_Data_Utils, then swaps that object into index 0.
                BaseUtils.getLastWeather(this, weatherCityBean.getCity(), weatherCityBean.getAcode(), new BaseCallBack() {
                    @Override
                    public void ok(String ok) {
                        // 加载完成 就先直接取 数据库更新这一个
                        KLog.e("获取最新天气成功 ");

                        if (lists != null && lists.size() != 0) {
                            TB_HomeWeatherCity cityWeather = TB_Home_Data_Utils.getSelectCityWeather(lists.get(0).getCity());
                            KLog.e("更新后的 " + cityWeather);
                            if (cityWeather != null) {
                                lists.remove(0);
                                lists.add(0, cityWeather);
                                weatherCityAdapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("Update_Weather_city"));
                            }
                        }
                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.showToast(""+error);
                    }
                });
            } else {
                //30分钟不到 直接加载数据库缓存的
                if (lists == null ||lists.size() == 0) {
                    return;
                }
                // Under the 30-minute limit, the stored row is still swapped in and the refresh
                // event posted, keeping the shown data in step with the database without a network
                // call.
                TB_HomeWeatherCity cityWeather = TB_Home_Data_Utils.getSelectCityWeather(lists.get(0).getCity());
                KLog.e("更新后的 " + cityWeather);
                if (cityWeather != null&&cityWeather.getCity()!=null) {
                    lists.remove(0);
                    lists.add(0, cityWeather);
                    weatherCityAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("Update_Weather_city"));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_city:
                //判断最多只能添加7个城市
                if (lists != null && lists.size() < 7) {
                    startActivity(new Intent(WeatherListActivity.this, WeatherSearchActivity.class));
                } else {
                    ToastUtil.showToast("最多只能添加7个城市");
                }
                break;
        }
    }

    /**
     * 添加城市天气到列表
     */
    public void onEventMainThread(WeatherListUpdateBean weatherListUpdateBean) {
        // Only events with isUpdate false and a non-null city name are appended, and at the end of
        // the list, so a new city never displaces the selection at index 0.
        KLog.e(weatherListUpdateBean);
        if (!weatherListUpdateBean.isUpdate) {
            if (lists != null && weatherCityAdapter != null && weatherListUpdateBean.city != null && weatherListUpdateBean.city.getCity() != null) {
                lists.add(weatherListUpdateBean.city);
                weatherCityAdapter.notifyDataSetChanged();
            }
        }
    }
}
