/*
 * Shows the user's recorded GPS activities for three sport types. The screen has a swipeable page
 * of distance totals per type, a tab bar that scales with the swipe, and a month-grouped list for
 * the selected type. onCreate runs initData, which sends the first page request, then initView,
 * which builds the pages, the adapter and the spinner, then initEvent, which adds listeners and
 * calls getTotalGps. Either getTotalGps callback dismisses the spinner, fills the distance labels
 * from the local database and rebuilds the list through initTB2Item and getLocationMsg. A start
 * popup appears shortly after opening and hides during scrolling. A handler loop brings it back,
 * coordinated through the shared isSee flag.
 */
package com.telrevio.healthy.gps_new;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.gps_new.activity.GpsTargetActivity;
import com.telrevio.healthy.gps_new.adapter.GpsInfoAdapter;
import com.telrevio.healthy.gps_new.data.TB_location_down;
import com.telrevio.healthy.gps_new.data.TB_location_history;
import com.telrevio.healthy.gps_new.model.GpsAllRetCode;
import com.telrevio.healthy.gps_new.model.GpsDetailItem;
import com.telrevio.healthy.gps_new.model.GpsFootItem;
import com.telrevio.healthy.gps_new.model.GpsItem;
import com.telrevio.healthy.gps_new.model.GpsTotalItem;
import com.telrevio.healthy.gps_new.network.APIFactory;
import com.telrevio.healthy.gps_new.network.RetrofitGpsUtil;
import com.telrevio.healthy.gps_new.util.WindowsUtil;
import com.telrevio.healthy.gps_new.view.GpsLoadMoreView;
import com.telrevio.healthy.gps_new.view.MyTextView;
import com.telrevio.healthy.gps_new.view.SlideVpIndicator;
import com.telrevio.healthy.gps_new.view.SportTypeSelectBar;
import com.telrevio.healthy.homepage_4.task_home.HomePageFragment1;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * gps主界面detail
 */
public class GpsDetailActivity extends Activity implements RetrofitGpsUtil.onWorkEndListener, GpsInfoAdapter.OnLoadClickListener {

    @BindView(R.id.details_back)
    LinearLayout detailsBack;
    @BindView(R.id.detail_add_lay)
    RelativeLayout detailAddLay;
    @BindView(R.id.swipe_target)
    RecyclerView mSportRecycler;
    @BindView(R.id.gps_detail_dis)
    MyTextView gpsDetailDis;
    @BindView(R.id.gps_detail_time)
    MyTextView gpsDetailTime;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.gps_detail_back)
    ImageView gpsDetailBack;
    @BindView(R.id.sport_bar)
    SportTypeSelectBar mSportBar;
    @BindView(R.id.sport_data_vp)
    ViewPager mSportDataVp;
    private SportDataPagerAdapter mSportDataPagerAdapter;
    @BindView(R.id.sport_chat_layout)
    LinearLayout mSportChatLayout;

    @BindView(R.id.sport_vp_indicator)
    SlideVpIndicator mSportVpIndicator;
    private View mRunDataView;
    private View mBikeDataView;
    private View mWalkDataView;
    private TextView mRunTv;
    private TextView mBikeTv;
    private TextView mWalkTv;
    /**
     * Pages for the ViewPager in the order run view, bike view, walk view. The page index doubles
     * as sportType, and initTotalData writes sport_type 0, 1 and 2 distances into these pages in
     * that order.
     */
    private List<View> dataViews = new ArrayList<View>();
    /**
     * Backing list handed to GpsInfoAdapter in initView. It is cleared and refilled in place,
     * never reassigned, so the adapter keeps the same instance and only needs
     * notifyDataSetChanged.
     */
    private List<MultiItemEntity> mGps_datas;
    private GpsInfoAdapter mGpsInfoAdapter;
    private RetrofitGpsUtil retrofitGpsUtil;
    private long uid;
    /**
     * Guard for getData: while it is true, scrolling to the bottom or clicking the footer does
     * nothing. Both getTotalGps callbacks set it, and only getData's own delayed runnable clears
     * it.
     */
    private boolean isLoad = false;
    private GpsLoadMoreView mGpsLoadMoreView;
    /**
     * Per-sport-type page indices. All start at 0.
     */
    private int[] pages = new int[3];
    /**
     * Sport type of the page on screen, used as the index into the per-type arrays and as the
     * sport_type in database queries. It is set from the intent in initView and from
     * onPageSelected.
     */
    private int sportType = 0;
    private DecimalFormat decimalFormat;
    /**
     * Per-type server totals copied from the first content entry of the getTotalGps response. The
     * three arrays below share the same sport-type index.
     */
    private float[] alldis = new float[3];
    private int[] allTimes = new int[3];
    private int[] allruns = new int[3];
    /**
     * Footer type per sport type, passed to GpsFootItem whenever a list is built. The getTotalGps
     * callbacks set every entry to 2.
     */
    private int[] loadTypes = new int[3];
    /**
     * Set true by any app bar movement, page swipe or list scroll. Message 2 of handler resets it,
     * so the popup only returns after a quiet second.
     */
    public boolean isSee = false;//判断是否任然在查看详情页
    @BindView(R.id.gps_app_bar)
    AppBarLayout gpsAppBar;
    @BindView(R.id.sport_tool_bar)
    Toolbar sportToolBar;
    /**
     * Number of getData attempts since the activity started. Its value when the delayed runnable
     * fires decides the outcome.
     */
    private int mNum = 0;
    private ProgressDialog progressDialog;
    @BindView(R.id.sport_coordinator)
    CoordinatorLayout sportCoordinator;
    /**
     * Last built item list for each sport type. Each is rebuilt from the database by initTB2Item
     * and then copied into mGps_datas.
     */
    private List<MultiItemEntity> mRunGps;
    private List<MultiItemEntity> mCycleGps;
    private List<MultiItemEntity> mWalkGps;
    /**
     * Totals for the sport type currently listed. getLocationMsg resets and recomputes them on
     * every rebuild and writes them to the header.
     */
    private int allNumber;
    private int allTime;
    private float allDistance;
    private float allCalorie;
    private PopupWindow popupWindow;
    /**
     * Created on the UI thread in onCreate. It carries the popup messages, the delayed first popup
     * show and the simulated load-more delay, and onDestroy clears all of them.
     */
    private Handler handler;
    private String[] dayShu = {"th", "st", "ed", "rd"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gps_detail);
        ButterKnife.bind(this);
        WindowsUtil.setTopWindows(getWindow());
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Messages 1 and 2 form a loop that shows the popup again once the user stops
                // interacting. For example, a scroll hides the popup and queues message 2 after 2
                // s. Message 2 clears isSee and queues message 1 a second later. If nothing
                // scrolled in that second the popup shows; otherwise message 2 is queued again and
                // the check repeats every 2 s.
                if (msg.what == 1) {
                    if (isSee==false) {
                        // Keeps showAtLocation from running on an activity that is already
                        // destroyed and has no window to attach to.
                        if(!isDestroyed()){
                        popupWindow.showAtLocation(gpsDetailBack, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    } else {
                        handler.sendEmptyMessageDelayed(2, 1000);
                    }
                } else {
                    isSee=false;
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        };
        // uid must be read before initData, because the first network request and every database
        // query filter on it.
        uid = UserConfig.getInstance().getNewUID();
        // Order matters: initData creates decimalFormat and the lists that initView uses. initView
        // creates mRunTv, the adapter and progressDialog, which the getTotalGps callback started
        // from initEvent writes to.
        initData();
        initView();
        initEvent();
        showPop();
    }

    /**
     * 顯示popUpWindow
     */
    private void showPop() {
        // The popup is built once and reused. Its start text opens GpsTargetActivity and closes
        // this screen with GPS_RESULT.
        if (popupWindow == null) {
            View view = LayoutInflater.from(GpsDetailActivity.this).inflate(R.layout.gps_start_dialog, null);
            popupWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View gps_start_txt = view.findViewById(R.id.gps_start_txt);
            gps_start_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(GpsDetailActivity.this, GpsTargetActivity.class));
                    setResult(HomePageFragment1.GPS_RESULT);
                    finish();
                }
            });
        }
        // Showing is posted 700 ms later instead of done here, because showAtLocation needs the
        // anchor view's window, which is not yet attached during onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(gpsDetailBack, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }, 700);

    }

    /**
     * 初始化等待框
     */
    private void initPross() {
        // Spinner that back can cancel but an outside touch cannot. It stays up until a
        // getTotalGps callback dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * 初始化数据层
     */
    private void initData() {
        mGps_datas = new ArrayList<>();
        mRunGps = new ArrayList<>();
        mCycleGps = new ArrayList<>();
        mWalkGps = new ArrayList<>();
        decimalFormat = new DecimalFormat("0.0");
        retrofitGpsUtil = new RetrofitGpsUtil();
        // sportType and pages[0] are both still 0 here because initView reads the intent extra
        // afterwards, so this first request is for type 0, page 0.
        retrofitGpsUtil.getGpsPageData(uid, pages[0], sportType);

    }

    /**
     * 事件动作
     */
    private void initEvent() {
        // The first app bar movement while isSee is false hides the popup and queues message 2
        // after 2 s. isSee then stays true until message 2 clears it, so further offsets queue
        // nothing.
        gpsAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (isSee==false) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        handler.sendEmptyMessageDelayed(2, 2000);
                    }
                }
                isSee = true;

            }
        });
        // Swipes drive the indicator and the tab scaling, and selecting a page rebuilds the list
        // for that sport type.
        mSportDataVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            float lastPosOffset = 0;
            int last_position = mSportDataVp.getCurrentItem();

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                isSee = true;
                // Continuous position across pages: page 0 swiped halfway gives 0.5.
                float positionOffsetAll = position + positionOffset;
                mSportVpIndicator.setMoveOffset(positionOffsetAll);
                // Moving forward, floor picks the page being left. At 0.5, tab 0 scales to 1 - 0.4
                // * 0.5 = 0.8 and tab 1 to 0.6 + 0.2 = 0.8; at 1.0 they reach 0.6 and 1.0.
                if (positionOffsetAll > lastPosOffset) {
                    last_position = (int) Math.floor(positionOffsetAll);
                    mSportBar.setViewScaleFromCenter(last_position, 1 - SPORT_IMG_FACTOR * (positionOffsetAll - last_position));
                    mSportBar.setViewAlpha(last_position, 1 - SPORT_IMG_FACTOR * (positionOffsetAll - last_position));
                    mSportBar.setViewScaleFromCenter(last_position + 1, 0.6f + SPORT_IMG_FACTOR * (positionOffsetAll - last_position));
                    mSportBar.setViewAlpha(last_position + 1, 0.6f + SPORT_IMG_FACTOR * (positionOffsetAll - last_position));
                } else if (positionOffsetAll < lastPosOffset) {
                    // Moving back, ceil picks the page being left. At 1.25, tab 2 gets 1 - 0.4 *
                    // 0.75 = 0.7 and tab 1 gets 0.6 + 0.3 = 0.9. An unchanged offset touches no
                    // tab.
                    last_position = (int) Math.ceil(positionOffsetAll);
                    mSportBar.setViewScaleFromCenter(last_position, 1 - SPORT_IMG_FACTOR * (last_position - positionOffsetAll));
                    mSportBar.setViewAlpha(last_position, 1 - SPORT_IMG_FACTOR * (last_position - positionOffsetAll));
                    mSportBar.setViewScaleFromCenter(last_position - 1, 0.6f + SPORT_IMG_FACTOR * (last_position - positionOffsetAll));
                    mSportBar.setViewAlpha(last_position - 1, 0.6f + SPORT_IMG_FACTOR * (last_position - positionOffsetAll));
                }
                lastPosOffset = positionOffsetAll;
            }

            @Override
            public void onPageSelected(int position) {
                // setCurrentItem in initView ran before this listener existed, so the starting
                // page's list is built by the getTotalGps callback instead of here.
                sportType = position;
                showSportRecords(sportType);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mSportRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Same popup handling as the app bar listener, but message 2 waits 4 s.
                if (isSee==false) {
                    if (popupWindow != null) {

                        popupWindow.dismiss();
                        handler.sendEmptyMessageDelayed(2, 4000);
                    }
                }
                isSee = true;
                // The cast relies on the LinearLayoutManager set in initView.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    // With an empty list, findLastCompletelyVisibleItemPosition returns
                    // NO_POSITION (-1), which equals 0 - 1, so an empty list also counts as
                    // reaching the bottom.
                    int totalItemCount = manager.getItemCount();
                    // 判断是否滚动到底部
                    if (lastVisibleItem == (totalItemCount - 1)) {
                        // 滚动到底部
                        Log.d("tesrtasd", "mSportRecycler 滑动到底部: " + mSportRecycler.getMeasuredHeight());
                        getData();


                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // onScrolled fires on every scroll step, so isSee stays true for as long as the
                // list keeps moving.
                isSee = true;
                super.onScrolled(recyclerView, dx, dy);
                Log.d("tesrtasd", "int dx: " + dx + " - " + dy);
            }
        });
        // Its callbacks end the loading state and build the first list whether the request
        // succeeds or fails.
        getTotalGps();
    }

    private void getData() {
        if (!isLoad) {
            isLoad = true;
            // mNum is incremented before the delay, and isLoad stays true until the runnable runs,
            // so each runnable sees the count of its own attempt.
            mNum++;
            if (mGpsInfoAdapter != null) {
                mGpsInfoAdapter.showLoadMore();

            }

            // After 3 s the attempt count decides. Attempt 2 calls loadFail and allows a retry.
            // Attempt 4 removes the last list entry and leaves isLoad set, so no later load
            // starts. Every other attempt removes the last entry and allows another load. After
            // initTB2Item that last entry is the footer item.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (mNum==2) {
                        isLoad=false;
                        mGpsInfoAdapter.loadFail();
                    }else if(mNum==4){
                        isLoad=true;
                        mGps_datas.remove(mGps_datas.size() - 1);
                        mGpsInfoAdapter.notifyDataSetChanged();
                    }
                    else{
                        isLoad = false;
                        mGps_datas.remove(mGps_datas.size() - 1);
                        mGpsInfoAdapter.notifyDataSetChanged();
                    }
                }
            }, 3000);//3秒后执行Runnable中的run方法
        }

    }

    /**
     * 0.4 spans the tab range from 1.0 down to 0.6 over one full swipe, matching the 0.6 used in
     * onResume.
     */
    private static float SPORT_IMG_FACTOR = 0.4f;

    /**
     * 初始化view
     */
    private void initView() {

        // Three separate inflations of the same layout, so each page has its own num_text view.
        mRunDataView = View.inflate(this, R.layout.gps_sport_page_layout, null);
        mBikeDataView = View.inflate(this, R.layout.gps_sport_page_layout, null);
        mWalkDataView = View.inflate(this, R.layout.gps_sport_page_layout, null);
        mRunTv = (TextView) mRunDataView.findViewById(R.id.num_text);
        mBikeTv = (TextView) mBikeDataView.findViewById(R.id.num_text);
        mWalkTv = (TextView) mWalkDataView.findViewById(R.id.num_text);

        // allDistance is still 0 here, so all three labels show "0.0" until initTotalData runs.
        // The pattern "0.0" turns metres into kilometres with one decimal: 3200 becomes "3.2".
        mRunTv.setText(decimalFormat.format(allDistance / (float) 1000));
        mBikeTv.setText(decimalFormat.format(allDistance / (float) 1000));
        mWalkTv.setText(decimalFormat.format(allDistance / (float) 1000));
        dataViews.add(mRunDataView);
        dataViews.add(mBikeDataView);
        dataViews.add(mWalkDataView);
        gpsDetailDis.setText(String.valueOf(allNumber));
        // allTime is in seconds and is shown as HH:MM:SS: 3725 gives "01:02:05". Hours are not
        // wrapped, so 360000 gives "100:00:00".
        gpsDetailTime.setText(String.format("%02d", allTime / 3600) + ":"
                + String.format("%02d", (allTime % 3600 / 60)) + ":"
                + String.format("%02d", allTime % 60));

        // A missing extra starts on page 0.
        mSport_type_now = getIntent().getIntExtra("sport_type", 0);

        mSportDataPagerAdapter = new SportDataPagerAdapter();
        mSportDataVp.setAdapter(mSportDataPagerAdapter);
        // This runs before initEvent adds the page listener, so no onPageSelected fires; sportType
        // is copied by hand on the next line.
        mSportDataVp.setCurrentItem(mSport_type_now);
        sportType = mSport_type_now;

        //运动类型选择tab
        mSportBar.addAllTabs();
        // Icons are given in the same order as the pages.
        mSportBar.setImgRes(new int[]{R.mipmap.run_bule_on3x, R.mipmap.cycling_bule_on3x, R.mipmap.walk_bule_on3x},
                R.id.sport_img);

        // The adapter shares mGps_datas, and this activity receives its load and delete clicks.
        mGpsInfoAdapter = new GpsInfoAdapter(GpsDetailActivity.this, mGps_datas);
        mGpsInfoAdapter.setOnLoadClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GpsDetailActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSportRecycler.setLayoutManager(linearLayoutManager);
        mSportRecycler.setAdapter(mGpsInfoAdapter);
        mGpsInfoAdapter.notifyDataSetChanged();
        gpsDetailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(HomePageFragment1.GPS_RESULT);
                finish();
            }
        });
        // Only logs, and only once the app bar has collapsed to the toolbar's height.
        gpsAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (Math.abs(i) >= gpsAppBar.getMeasuredHeight() - sportToolBar.getMeasuredHeight()) {
                    Log.d("testasdads", "长度大小: " + i + " --  " + (gpsAppBar.getMeasuredHeight() - sportToolBar.getMeasuredHeight()));
                }
            }
        });

        // Shown last, after every view it guards is ready.
        initPross();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tab of the selected page keeps full size and the other tabs are dimmed to 0.6.
        int current = mSportDataVp.getCurrentItem();
        // The bound 3 matches the number of pages in dataViews.
        for (int i = 0; i < 3; i++) {
            float factor = i == current ? 1f : 0.6f;
            mSportBar.setViewScaleFromCenter(i, factor);
            mSportBar.setViewAlpha(i, factor);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending popup messages, the 700 ms show and any pending load runnable, so none of
        // them run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (popupWindow != null) {
            // Dismissing keeps the popup's window from staying attached after the activity is
            // gone.
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadClick() {
        // A footer click goes through the same isLoad guard and attempt counting as scrolling to
        // the bottom.
        getData();
    }

    @Override
    public void onDeleteClick(long time) {
        // time is matched against time_id, the value the list shows as the start time. Totals and
        // the current list are then rebuilt from the database, so both reflect the deletion.
        DataSupport.deleteAll(TB_location_history.class, "uid=? and time_id=?", "" + uid, "" + time);
        initTotalData();
        initTB2Item(sportType);
    }

    /**
     * Pages over the fixed dataViews list, where each view is its own key object.
     */
    class SportDataPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = dataViews.get(position);
            // Removing the view lets it be added again later, since a view can have only one
            // parent.
            container.removeView(view);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(dataViews.get(position));
            return dataViews.get(position);
        }

        @Override
        public int getCount() {
            return dataViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the view itself as the
            // key.
            return view == object;
        }
    }

    /**
     * 获取gps记录
     *
     * @param loadType
     * @param downs
     * @return
     */
    private List<MultiItemEntity> getLocationMsg(int loadType, List<TB_location_down> downs) {
        // Turns the rows into a flat list: a month header, then that month's detail items,
        // repeated per month, with a footer at the end. It also recomputes the count and time
        // shown in the header.
        int year = 0;
        int month = 0;
        int count = 0;
        float distance = 0;
        int titleNum = 0;
        allTime = 0;
        allDistance = 0;
        allCalorie = 0;
        allNumber = 0;
        // Counts every row, so an empty input gives 0.
        allNumber = downs.size();
        List<MultiItemEntity> list = new ArrayList<>();
        // Rows arrive newest first from initTB2Item, so rows of one month sit next to each other.
        // titleNum is the index of the current month's header and starts at 0 because the first
        // header goes to index 0.
        if (downs.size() > 1) {
            for (int i = 0; i < downs.size(); i++) {
                allTime += downs.get(i).getTime();
                allDistance += downs.get(i).getDistance();
                allCalorie += downs.get(i).getCalorie();
                DateUtil dateUtil = new DateUtil(downs.get(i).getTime_id(), true);
                if (i == 0) {
                    year = dateUtil.getYear();
                    month = dateUtil.getMonth();
                    GpsTotalItem totalItem = new GpsTotalItem(GpsItem.TOTAL_ITEM);
                    totalItem.setYear(year);
                    totalItem.setMonth(month);
                    totalItem.setActivity_count(1);
                    totalItem.setTotal_distance(downs.get(i).getDistance());
                    list.add(totalItem);
                    GpsDetailItem detailItem = new GpsDetailItem(GpsItem.DETAIL_ITEM);
                    detailItem.setStart_time(downs.get(i).getTime_id());
                    detailItem.setDistance(downs.get(i).getDistance());
                    detailItem.setData_type(1);
                    detailItem.setActivity_time(downs.get(i).getTime());
                    list.add(detailItem);
                    distance = downs.get(i).getDistance();
                    count = 1;
                } else if (year == dateUtil.getYear() &&
                        month == dateUtil.getMonth()) {
                    // Same month: appends a detail and updates the running count and distance on
                    // the header at titleNum. For months Mar, Mar, Feb the result is Mar header at
                    // 0, details at 1 and 2 (header count becomes 2), Feb header at 3 with
                    // titleNum 3, detail at 4, footer at 5.
                    GpsDetailItem detailItem = new GpsDetailItem(GpsItem.DETAIL_ITEM);
                    detailItem.setStart_time(downs.get(i).getTime_id());
                    detailItem.setDistance(downs.get(i).getDistance());
                    detailItem.setData_type(1);
                    detailItem.setActivity_time(downs.get(i).getTime());
                    list.add(detailItem);
                    distance += downs.get(i).getDistance();
                    count++;
                    ((GpsTotalItem) list.get(titleNum)).setActivity_count(count);
                    ((GpsTotalItem) list.get(titleNum)).setTotal_distance(distance);
                } else {
                    // A different month opens a new header. A month that comes back after another
                    // month gets a second header.
                    year = dateUtil.getYear();
                    month = dateUtil.getMonth();
                    GpsTotalItem totalItem = new GpsTotalItem(GpsItem.TOTAL_ITEM);
                    totalItem.setYear(year);
                    totalItem.setMonth(month);
                    totalItem.setActivity_count(1);
                    totalItem.setTotal_distance(downs.get(i).getDistance());
                    list.add(totalItem);
                    titleNum = list.size() - 1;
                    Log.d("tesff", "titleNum: " + titleNum);
                    GpsDetailItem detailItem = new GpsDetailItem(GpsItem.DETAIL_ITEM);
                    detailItem.setStart_time(downs.get(i).getTime_id());
                    detailItem.setDistance(downs.get(i).getDistance());
                    detailItem.setData_type(1);
                    detailItem.setActivity_time(downs.get(i).getTime());
                    list.add(detailItem);
                    distance = downs.get(i).getDistance();
                    count = 1;
                    Log.d("tesff", "titleNum: " + titleNum);
                }
            }
        } else if (downs.size() == 1) {
            // One row produces the same header and detail pair that the loop builds for its first
            // row.
            allTime += downs.get(0).getTime();
            allDistance += downs.get(0).getDistance();
            allCalorie += downs.get(0).getCalorie();
            DateUtil dateUtil = new DateUtil(downs.get(0).getTime_id(), true);
            GpsTotalItem totalItem = new GpsTotalItem(GpsItem.TOTAL_ITEM);
            totalItem.setYear(dateUtil.getYear());
            totalItem.setMonth(dateUtil.getMonth());
            totalItem.setActivity_count(1);
            totalItem.setTotal_distance(downs.get(0).getDistance());
            list.add(totalItem);
            GpsDetailItem detailItem = new GpsDetailItem(GpsItem.DETAIL_ITEM);
            detailItem.setStart_time(downs.get(0).getTime_id());
            detailItem.setDistance(downs.get(0).getDistance());
            detailItem.setData_type(1);
            detailItem.setActivity_time(downs.get(0).getTime());
            list.add(detailItem);
        }
        // The footer is always appended, so empty input yields one item while the header shows "0"
        // and "00:00:00".
        list.add(new GpsFootItem(loadType));
        gpsDetailDis.setText(String.valueOf(allNumber));
        gpsDetailTime.setText(String.format("%02d", allTime / 3600) + ":"
                + String.format("%02d", (allTime % 3600 / 60)) + ":"
                + String.format("%02d", allTime % 60));
        return list;
    }

    private void showSportRecords(int sportType) {
        initTB2Item(sportType);
    }

    private void testTb() {
        DataSupport.deleteAll(TB_location_history.class);
        TB_location_history item = new TB_location_history();
        item.setUid(uid);
        item.setSport_type(0);
        item.setTime_id(1504141203L);
        item.setTime(1800);
        item.setCalorie(58.2f);
        item.setDistance(3200);
        boolean sd = item.save();
        Log.d("testmasid", "ad is " + sd);
    }

    /**
     * 获取全部总数据
     */
    private void getTotalGps() {
        // Retrofit's enqueue runs the request off the main thread and delivers the callbacks on
        // Android's main thread, so they can touch views directly.
        Call<GpsAllRetCode> call = APIFactory.getInstance().downGpsAllData(uid);
        call.enqueue(new Callback<GpsAllRetCode>() {
            @Override
            public void onResponse(Call<GpsAllRetCode> call, Response<GpsAllRetCode> response) {
                if (response != null) {
                    if (response.body() != null) {
                        allRetCode = response.body();
                        // Only the first content entry is read, split by sport type in the same
                        // index order as the pages.
                        if (response.body().getContent() != null && !response.body().getContent().isEmpty()) {
                            alldis[0] = response.body().getContent().get(0).getRunDistance();
                            alldis[1] = response.body().getContent().get(0).getCycleDistance();
                            alldis[2] = response.body().getContent().get(0).getWalkDistance();
                            allTimes[0] = response.body().getContent().get(0).getRunDuration();
                            allTimes[1] = response.body().getContent().get(0).getCycleDuration();
                            allTimes[2] = response.body().getContent().get(0).getWalkDuration();
                            allruns[0] = response.body().getContent().get(0).getRunTimes();
                            allruns[1] = response.body().getContent().get(0).getCycleTimes();
                            allruns[2] = response.body().getContent().get(0).getWalkTimes();
                            for (int i = 0; i < 3; i++) {
                                if (allruns[i] < 20) {
                                    loadTypes[i] = 2;
                                }
                            }
                        }
                    }
                }

                // These lines run after the response branch on every response, so every footer
                // type ends as 2 whatever the server sent. Setting isLoad also means getData
                // returns immediately from now on.
                loadTypes[0] = 2;
                loadTypes[1] = 2;
                loadTypes[2] = 2;
                isLoad = true;
                // The distance labels and the list come from the local database, not from this
                // response.
                initTotalData();
                progressDialog.dismiss();
                // Rebuilds the list of the page showing.
                initTB2Item(sportType);
            }

            @Override
            public void onFailure(Call<GpsAllRetCode> call, Throwable t) {
                // Same steps as a response minus the server values, so the screen still leaves the
                // loading state when the request fails.
                loadTypes[0] = 2;
                loadTypes[1] = 2;
                loadTypes[2] = 2;
                isLoad = true;
                initTotalData();
                progressDialog.dismiss();
                initTB2Item(sportType);
            }
        });
    }

    /**
     * Sums this user's local history distances for each of the three sport types and shows them in
     * kilometres. Run rows of 3200 and 1500 total 4700, shown as "4.7".
     */
    private void initTotalData() {
        List<TB_location_history> list;
        float allD[] = new float[3];
        list = DataSupport.where("uid=? and sport_type=?", "" + uid, "" + 0).find(TB_location_history.class);
        for (int i = 0; i < list.size(); i++) {
            allD[0] += list.get(i).getDistance();
        }
        list = DataSupport.where("uid=? and sport_type=?", "" + uid, "" + 1).find(TB_location_history.class);
        for (int i = 0; i < list.size(); i++) {
            allD[1] += list.get(i).getDistance();
        }
        list = DataSupport.where("uid=? and sport_type=?", "" + uid, "" + 2).find(TB_location_history.class);
        for (int i = 0; i < list.size(); i++) {
            allD[2] += list.get(i).getDistance();
        }
        mRunTv.setText(decimalFormat.format(allD[0] / (float) 1000));
        mBikeTv.setText(decimalFormat.format(allD[1] / (float) 1000));
        mWalkTv.setText(decimalFormat.format(allD[2] / (float) 1000));
    }

    /**
     * 将数据库里的数据加入每项
     */
    private void initTB2Item(int sportType) {
        // These deletes permanently remove this user's rows with distance under 200, and rows from
        // any user with time_id 0. The same filter is repeated in the loop for any row the query
        // still returns.
        DataSupport.deleteAll(TB_location_history.class, "uid=? and distance<?", "" + uid, "200");
        DataSupport.deleteAll(TB_location_history.class, "time_id=?", "" + 0);
        // Newest first, which getLocationMsg relies on to group rows by month.
        List<TB_location_history> list = DataSupport.where("uid=? and sport_type=?", "" + uid, "" + sportType)
                .order("time_id desc").find(TB_location_history.class);
        List<TB_location_down> downs = new ArrayList<>();
        for (TB_location_history item : list) {
            if (item.getTime_id()==0||item.getDistance()<200) {
                continue;
            }
            TB_location_down down = new TB_location_down();
            down.setUid(uid);
            down.setTime_id(item.getTime_id());
            down.setTime(item.getTime());
            // A stored duration of zero or less is replaced by end_time minus time_id: time_id
            // 1000 and end_time 2800 give 1800.
            if (item.getTime()<=0) {
                down.setTime((int)(item.getEnd_time()-item.getTime_id()));
            }
            down.setDistance(item.getDistance());
            down.setEnd_time(item.getEnd_time());
            down.setCalorie(item.getCalorie());
            down.setSport_type(item.getSport_type());
            downs.add(down);
        }
        // Cleared in place so the adapter keeps its list instance.
        mGps_datas.clear();
        // The parameter shadows the field. Any value other than 0 or 1 goes to the walk list.
        if (sportType == 0) {
            mRunGps.clear();
            mRunGps.addAll(getLocationMsg(loadTypes[sportType], downs));
            mGps_datas.addAll(mRunGps);
        } else if (sportType == 1) {
            mCycleGps.clear();
            mCycleGps.addAll(getLocationMsg(loadTypes[sportType], downs));
            mGps_datas.addAll(mCycleGps);
        } else {
            mWalkGps.clear();
            mWalkGps.addAll(getLocationMsg(loadTypes[sportType], downs));
            mGps_datas.addAll(mWalkGps);
        }
        mGpsInfoAdapter.notifyDataSetChanged();
    }

    private GpsAllRetCode allRetCode;
    private int mSport_type_now;

    private void reshStatisticsView() {
        if (allRetCode != null) {

        }
    }

    private void addDatas(List<TB_location_down> downs) {
        int[] months = getLastMonth();
        for (int i = 0; i < downs.size(); i++) {
        }
    }

    @Override
    public void onNetWorkEnd(int result, int loadType) {
        if (result == 0) {
            List<TB_location_down> downs = DataSupport.where("uid=? and sport_type=? and page=?",
                    "" + uid, "" + sportType, "" + pages[sportType]).order("time_id desc")
                    .find(TB_location_down.class);
            if (downs.size() != 0) {
                for (int i = 0; i < downs.size(); i++) {
                }
                if (downs.size() < 20) {
                }

            }

        }
    }

    private int[] getLastMonth() {
        int months[] = new int[2];
        if (sportType == 0) {
            if (mRunGps.size() > 0) {
                DateUtil dateUtil = new DateUtil(((GpsDetailItem) mRunGps.get(mRunGps.size() - 1)).getStart_time(), true);
                months[0] = dateUtil.getYear();
                months[1] = dateUtil.getMonth();
            }
        } else if (sportType == 1) {
            if (mCycleGps.size() > 0) {
                DateUtil dateUtil = new DateUtil(((GpsDetailItem) mCycleGps.get(mCycleGps.size() - 1)).getStart_time(), true);
                months[0] = dateUtil.getYear();
                months[1] = dateUtil.getMonth();
            }
        } else if (sportType == 2) {
            if (mWalkGps.size() > 0) {
                DateUtil dateUtil = new DateUtil(((GpsDetailItem) mWalkGps.get(mWalkGps.size() - 1)).getStart_time(), true);
                months[0] = dateUtil.getYear();
                months[1] = dateUtil.getMonth();
            }
        }

        return months;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only logs down and up events. Handling and the return value are left to the superclass.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://獲取"down"事件 action=0
                Log.d("testEvent11","LockView is Down");
                break;

            case MotionEvent.ACTION_UP://獲取"up"事件 action=1
                Log.d("testEvent11","LockView is up");
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super finishes the activity, or the caller would not
        // receive GPS_RESULT.
        setResult(HomePageFragment1.GPS_RESULT);
        super.onBackPressed();


    }
}
