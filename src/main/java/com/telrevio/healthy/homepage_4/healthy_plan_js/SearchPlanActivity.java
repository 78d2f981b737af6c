/*
 * Lets the user type a keyword into the title bar's search field, then sends that keyword and the
 * user's uid to the plan search endpoint. It fills a list with the plans that come back, and
 * tapping a row opens HealthyPlanActivity with that plan's JSON. The list and a "no data" text
 * swap visibility depending on whether a search produced results. The activity registers on the
 * default EventBus in initView and unregisters in onDestroy, and any DestoryBus event posted in
 * between finishes it.
 */
package com.telrevio.healthy.homepage_4.healthy_plan_js;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.activity.common.TitleBar;
import com.telrevio.healthy.gps_4.eventbus.DestoryBus;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.adapter.MyBaseAdapter;
import com.telrevio.healthy.homepage_4.adapter.MyViewHolder;
import com.telrevio.healthy.homepage_4.dokhttp.BaseRequest;
import com.telrevio.healthy.homepage_4.dokhttp.DOkHttp;
import com.telrevio.healthy.homepage_4.dokhttp.params.DStringParams;
import com.telrevio.healthy.homepage_4.dokhttp.tools.DJsonUtils;
import com.telrevio.healthy.homepage_4.entity.PlanBeanSearch;
import com.telrevio.healthy.moldel.UserConfig;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class SearchPlanActivity extends BaseActivity {

    private ListView ll_datas;
    /**
     * Label for the title-bar search action, read once from resources in initView.
     */
    private String text;
    /**
     * Backing list shared with myAdapter and read by the item click listener; its contents are
     * replaced in place, so the adapter keeps the same reference.
     */
    private ArrayList<PlanBeanSearch> lists;
    private MyAdapter myAdapter;
    private String search_text;
    private TextView tv_no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_plan);
        initView();
        setLeftBackTo();
    }

    private void initView() {
        ll_datas = (ListView) findViewById(R.id.ll_datas);
        text = getString(R.string.healthy_js_search1);
        titleBar.setFlag(2);
        titleBar.setEditTextHint(getString(R.string.healthy_js_search));
        // The list must exist before the adapter is built around it, because later results are
        // written into this same object.
        lists = new ArrayList<>();
        myAdapter = new MyAdapter(lists, this, R.layout.item_plan_search);
        ll_datas.setAdapter(myAdapter);
        // Required for onEventMainThread to receive DestoryBus; paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        titleBar.addAction(new TitleBar.Action() {
            @Override
            public String getText() {
                return text;
            }

            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public void performAction(View view) {
                // The keyboard is hidden before the query is read, so it closes even when the
                // field is empty and no request is sent.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(titleBar.getmSearchEditText(true).getWindowToken(), 0);
                String key = titleBar.getmSearchEditText(true).getText().toString();
                // An empty keyword sends nothing and leaves the current list and visibility as
                // they are.
                if (!TextUtils.isEmpty(key)) {
                    //search
                    DStringParams dStringParams = new DStringParams();
                    // The request carries two form values: the uid as a string and the raw keyword
                    // under "word".
                    Request request = dStringParams.setUrl(BaseRequest.Plan_Search_URL)
                            .addKeyValue("uid", "" + UserConfig.getInstance(SearchPlanActivity.this).getNewUID())
                            .addKeyValue("word", key)
                            .build();
                    // An empty body and an empty parsed list are handled the same way: both show
                    // the no-data text without clearing lists, so earlier items stay in the hidden
                    // list.
                    DOkHttp.getInstance().getData4ServerAsync(request, new DOkHttp.MyCallBack() {
                        @Override
                        public void onResponse(String json) {
                            if (TextUtils.isEmpty(json)) {
                                ishowUIData(false);
                            } else {
                                List<PlanBeanSearch> planBean1s = DJsonUtils.prasePlanListJson(json);
                                if (planBean1s.size() == 0) {
                                    ishowUIData(false);
                                } else {
                                    ishowUIData(true);
                                    // The list is cleared, refilled and then notified in that
                                    // order, so the adapter always sees the complete new result
                                    // set.
                                    lists.clear();
                                    lists.addAll(planBean1s);
                                    myAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Network failures show a toast with the exception message and switch
                            // to the no-data view.
                            ToastUtil.showToast("server error " + e.getMessage());
                            ishowUIData(false);
                        }
                    });
                }
            }
        });
        ll_datas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // Position is used directly as an index into lists, because the ListView is given
                // no header views here.
                PlanBeanSearch planBean1 = lists.get(position);
                Intent intent = new Intent(SearchPlanActivity.this, HealthyPlanActivity.class);
                Bundle bundle = new Bundle();
                // The type goes in through a Bundle that putExtras merges with the "type_value"
                // extra, so HealthyPlanActivity receives both keys in the same extras.
                bundle.putString(HealthyPlanActivity.TYPE, "plan_detail");
                intent.putExtra("type_value", planBean1.getJson());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Looked up last, but it is still ready before ishowUIData can run, because that only
        // happens after an action click and a server reply.
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);

    }

    /**
     * Exactly one of the two views is visible at a time: true shows the list and hides the text,
     * false does the reverse.
     */
    private void ishowUIData(boolean flag) {
        if (!flag) {
            ll_datas.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.VISIBLE);
        } else {
            ll_datas.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name convention,
     * so finish() runs on the UI thread.
     */
    public void onEventMainThread(DestoryBus events) {
        finish();
    }

    /**
     * Binds each PlanBeanSearch into an item_plan_search row, showing the plan's name and a
     * formatted weekly summary.
     */
    class MyAdapter extends MyBaseAdapter<PlanBeanSearch> {

        private TextView tv_name;
        private TextView tv_msg;
        /**
         * The format template is read once in the constructor rather than on every bind.
         */
        private final String plan_search_item_mag;

        public MyAdapter(List<PlanBeanSearch> mDatas, Context mContext, int layoutId) {
            super(mDatas, mContext, layoutId);
            plan_search_item_mag = mContext.getString(R.string.plan_search_item_mag);
        }

        @Override
        public void convert(MyViewHolder holder, PlanBeanSearch planBean1) {
            tv_name = holder.getView(R.id.tv_name);
            tv_msg = holder.getView(R.id.tv_msg);
            tv_name.setText(planBean1.getName());
            // The template receives two arguments, weekly consumption first and weekly intake
            // second, so the string resource's placeholders must follow that order.
            tv_msg.setText(String.format(plan_search_item_mag, planBean1.getConsumptionPerWeek(), planBean1.getIntakePerWeek()));

        }
    }
}
