/*
 * Lets the user find a city by name and fetch its weather. onCreate parses the bundled citys1.json
 * asset with Gson into the full city list. Each edit to the text field runs searchKey, which
 * rebuilds resultCitys from the cities whose name contains the text. Tapping a result shows a
 * loading dialog and requests weather for that name and code, and the screen closes on success.
 * The search button only closes the screen.
 */
package com.telrevio.healthy.homepage_4.weather;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.TitleBar;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.adapter.MyBaseAdapter;
import com.telrevio.healthy.homepage_4.adapter.MyViewHolder;
import com.telrevio.healthy.homepage_4.base.DBaseActivity;
import com.telrevio.healthy.homepage_4.customview.CustomEditText;
import com.telrevio.healthy.homepage_4.customview.DrawableClickListener;
import com.telrevio.healthy.homepage_4.dokhttp.DOkHttp;
import com.telrevio.healthy.homepage_4.task_healthy_data.BaseCallBack;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.homepage_4.utils.DataCosumeUtils;
import com.telrevio.healthy.widgets.dialog.LoadingDialog;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页天气切换城市选择
 */

public class WeatherSearchActivity extends DBaseActivity implements View.OnClickListener {


    private TextView bt_search;
    private CustomEditText et_text;
    private ListView lv_citys;
    private CityAdapter cityAdapter;
    private LoadingDialog loadingDialog;
    private TitleBar titleBar;
    private List<GD_CityCode> citys;
    private ArrayList<GD_CityCode> resultCitys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_search);
        initView();
        getTitleBar().setVisibility(View.GONE);
        // The whole asset is read and parsed here, once per screen, and citys is the full list
        // every search filters.
        String fromAssets = DataCosumeUtils.getFromAssets(this, "citys1.json");
        citys = DOkHttp.getInstance().getGson().fromJson(fromAssets, new TypeToken<List<GD_CityCode>>() {
        }.getType());

    }

    private void initView() {
        et_text = ((CustomEditText) findViewById(R.id.et_text));
        bt_search = (TextView) findViewById(R.id.bt_search);
        lv_citys = (ListView) findViewById(R.id.lv_citys);

        // resultCitys is the one list given to the adapter; searchKey clears and refills this same
        // list, then notifies the adapter.
        resultCitys = new ArrayList<>();
        cityAdapter = new CityAdapter(resultCitys, this, R.layout.item_search_city);
        lv_citys.setAdapter(cityAdapter);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Asks the input method to show the keyboard for the text field right away, using
        // SHOW_FORCED.
        imm.showSoftInput(et_text,InputMethodManager.SHOW_FORCED);

        et_text.setDrawableClickListener(new DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                // Tapping the right-hand drawable clears the text, which fires afterTextChanged
                // with empty text and so empties the results.
                if (target==DrawablePosition.RIGHT){
                    et_text.setText("");
                }
            }
        });
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, false, getResources().getString(R.string.data_weather_sync));
        }
        lv_citys.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                loadingDialog.show();
                // The tapped row's n is sent as the city name and c as the city code. The dialog
                // is dismissed on both outcomes, and only success closes the screen.
                BaseUtils.getLastWeather(WeatherSearchActivity.this, resultCitys.get(position).n, resultCitys.get(position).c, new BaseCallBack() {
                    @Override
                    public void ok(String ok) {
                        loadingDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void fail(String error) {
                        loadingDialog.dismiss();
                        KLog.e("WeatherSearchActivity  "+error);
                        ToastUtil.showToast(""+error);

                    }
                });
            }
        });

        bt_search.setOnClickListener(this);
        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchKey(s.toString());
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_search:
                finish();
                break;
        }
    }

    /**
     * A non-null key overrides the trimmed field text, so the key is used as typed, spaces
     * included. Empty text matches nothing, leaving the results cleared. Otherwise matching is a
     * plain substring test: "州" keeps every city whose name contains it, in asset order.
     */
    private void searchKey(String key) {
        String text = et_text.getText().toString().trim();
        if (key !=null){
            text= key;
        }
        resultCitys.clear();
        for (GD_CityCode cityCode: citys){
            if (!TextUtils.isEmpty(text)){
               if (cityCode.n.contains(text)){
                   resultCitys.add(cityCode);
               }
            }
        }
        cityAdapter.notifyDataSetChanged();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the parsed city list once the screen is destroyed.
        citys = null;
    }

    /**
     * Adapter that shows only each city's name n in tv_city_name.
     */
    class CityAdapter extends MyBaseAdapter<GD_CityCode>{

        /**
         * @param mDatas   数据集合
         * @param mContext 上下文
         * @param layoutId 布局id
         */
        public CityAdapter(List<GD_CityCode> mDatas, Context mContext, int layoutId) {
            super(mDatas, mContext, layoutId);
        }

        @Override
        public void convert(MyViewHolder holder, GD_CityCode gd_cityCode) {
            ((TextView) holder.getView(R.id.tv_city_name)).setText(gd_cityCode.n);
        }
    }
}
