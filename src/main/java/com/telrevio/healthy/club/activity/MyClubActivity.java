/*
 * Shows one club's page: a header with name, member count, calories, introduction and logo, above
 * a pull-to-zoom list whose rows come from mListData, a list of row-type entries. The "clubid"
 * extra picks the mode: a nonzero ID means the user has joined that club and data comes from the
 * local club table through AddedClubPresentImpl; zero means the user is browsing a club taken from
 * the ranking cache, and NoAddedClubPresentImpl downloads its members. Presenters report back
 * through the MyClubView callbacks, which only post codes to mHandlerUpdateView. The handler then
 * sorts, clears and refills mListData in place, and notifies the adapter.
 */
package com.telrevio.healthy.club.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubMemberList;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubMyList;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubRanking;
import com.telrevio.healthy.activity.common.StatusbarUtils;
import com.telrevio.healthy.club.Interface.View.MyClubView;
import com.telrevio.healthy.club.adapter.MyClubAdapter;
import com.telrevio.healthy.club.implement.Present.AddedClubPresentImpl;
import com.telrevio.healthy.club.implement.Present.ClubRankingPresentImpl;
import com.telrevio.healthy.club.implement.Present.NoAddedClubPresentImpl;
import com.telrevio.healthy.club.model.MyClubViewModel;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.club.utils.PortraitUtil;
import com.telrevio.healthy.club.view.PullToZoomListView.PullToZoomListViewEx;
import com.telrevio.healthy.club.view.QrCodeDialog;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.PrefUtil;

import java.util.ArrayList;
import java.util.List;

import net.bravevel.app.bean.Tweet;
import net.bravevel.app.util.ImageDisplayUtil;

/**
 * Implements MyClubView so both presenters can report download results to this screen; the
 * callbacks that act all defer their work to mHandlerUpdateView.
 */
public class MyClubActivity extends Activity implements MyClubView {
    private final String TAG = "MyClubActivity";

    /**
     * Extra key for the club ID when starting the apply, member-list and ranking screens; onCreate
     * reads the same literal "clubid" from its own intent.
     */
    public static final String Intent_Type_ClubID = "clubid";

    /**
     * Extra key for the member count; onCreate reads it with a default of 0, and the header shows
     * that value rather than a count from the table.
     */
    public static final String MEMBER_COUNT = "membercount";

    /**
     * Permission levels stored in authority; initData picks Creator or Member by comparing the
     * club's creator UID with the current user's new UID.
     */
    public static final long Type_Tourist = 0; // 游客
    public static final long Type_Member = 1;// 会员
    public static final long Type_Creator = 2;  // 创建者


    /**
     * Sentinel for isAddedClubID: when the "clubid" extra is missing or 0 the screen runs in
     * not-joined mode, and every mode branch in this class compares against this value.
     */
    public static final long Type_ClubID_Null = 0;   //未加入任何俱乐部

    /**
     * Ranking view choices kept in rankingMoreType; the choice decides which sorted list sets the
     * number of ranking rows and is passed on as "rankingtype".
     */
    public static final int DownLoadMemberRanking_Type_All = 0;      //查看所有成员的排名
    public static final int DownLoadMemberRanking_Type_Gruop = 1;    //查看部门的排名


    private Context mContext;
/*******************************Head view***************************************/
    private ImageView imgvQrCode;
    private ImageView imgvPhoto;
    private TextView textName;
    private TextView textMemberCount;
    private TextView textCalorie;
    private TextView textIntroduce;

    /**
     * Set to INVISIBLE in not-joined mode by initView.
     */
    private ImageView btnAdd;//只对已加入俱乐部

    /*******************************end Head***************************************/

    private List<MyClubViewModel> mListData;

    private MyClubAdapter mMyClubAdapter;
    /**
     * Only assigned in joined mode; it stays Type_Member when browsing.
     */
    private long authority = Type_Member;
    /**
     * ID of the club shown: taken from the local my-list row in joined mode, or from the ranking
     * cache otherwise.
     */
    private long clubID;
    /**
     * This is the raw intent extra, so in joined mode it is also the ID used to look up the local
     * row and the cached logo.
     */
    private long isAddedClubID;//如果存在，则加入了俱乐部，如果不存在，则没有加入俱乐部
    private long creatorID;
    private int memberCount;
    /**
     * A long holding the int ranking-type constants; the radio callbacks set it before posting any
     * sort or rebuild message.
     */
    private long rankingMoreType = DownLoadMemberRanking_Type_All;

    private AddedClubPresentImpl mAddedClubPresentImpl;
    private NoAddedClubPresentImpl mNoAddedClubPresentImpl;

    /**
     * Local row for a joined club; initData sets it and updateHeaderInfo reloads it, only in
     * joined mode, so it stays null when browsing.
     */
    private TB_ClubMyList mTB_ClubMyList;
    /**
     * These three lists are fetched once from the presenter in initData and handed to the adapter;
     * the activity itself only reads their sizes when it rebuilds rows.
     */
    private List<TB_ClubMemberList> mTB_ClubMemberList;//俱乐部成员列表
    private List<TB_ClubMemberList> mTB_ClubMemberListSortAll;//俱乐部成员列表，全部成员排序
    private List<TB_ClubMemberList> mTB_ClubMemberListSortDepartment;//俱乐部成员列表，按部门（团体）排序
    /**
     * Cached ranking entry for the browsed club; only set in not-joined mode.
     */
    private TB_ClubRanking mTB_ClubRanking;// 俱乐部排名
    /**
     * Only filled in joined mode; in not-joined mode the field default null is what goes to the
     * adapter.
     */
    private List<Tweet> mTweet;
    private PullToZoomListViewEx mPullToZoomListViewEx;
    private WindowManager mWindowManager;
    private Bitmap zoomImgBg;
    /**
     * Screen density; header height is 180 times this in pixels, e.g. density 3.0 gives 540 px.
     */
    private float mMetrics;
    private LinearLayout ivback;

    /**
     * Called when the logo and background have loaded; it posts a code instead of touching views,
     * so the zoom background is set on the handler's thread.
     */
    private PortraitUtil.InitClubLogoAndBgListener mInitClubLogoAndBgListenerAdded = new PortraitUtil.InitClubLogoAndBgListener() {
        @Override
        public void onFinish() {
            MyClubActivity.this.mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_PullListBg_Added);
        }
    };

    /**
     * Same as above for not-joined mode, where the handler reads the background under the ranking
     * cache's club ID.
     */
    private PortraitUtil.InitClubLogoAndBgListener mInitClubLogoAndBgListenerNoAdded = new PortraitUtil.InitClubLogoAndBgListener() {
        @Override
        public void onFinish() {
            MyClubActivity.this.mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_PullListBg_NoAdded);
        }
    };

    private View.OnClickListener mOnClickListenerBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MyClubActivity.this.finish();
        }
    };

    /**
     * In joined mode the QR dialog is built from the local my-list row; when browsing, it is built
     * from the ranking cache entry. Both use the current user's member name in that club to fill
     * the reason string.
     */
    private View.OnClickListener mOnClickListenerQrcode = new View.OnClickListener(){
        @Override
        public void onClick(View v){
            if(isAddedClubID != Type_ClubID_Null) {
                String reason = mContext.getResources().getString(R.string.club_manager_add_applyfor_qrcode_addreason, ClubUtil.getTB_ClubMemberList_MemberName(clubID, UserConfig.getInstance().getNewUID()));
                QrCodeDialog dlg = new QrCodeDialog(mContext, clubID, creatorID, reason, mTB_ClubMyList.getClubName(), mTB_ClubMyList.getMemberCount(), mTB_ClubMyList.getClubLogo());
                dlg.show();
            }else{
                String reason = mContext.getResources().getString(R.string.club_manager_add_applyfor_qrcode_addreason, ClubUtil.getTB_ClubMemberList_MemberName(mTB_ClubRanking.getClubID(), UserConfig.getInstance().getNewUID()));
                QrCodeDialog dlg = new QrCodeDialog(mContext, mTB_ClubRanking.getClubID(),creatorID, reason, mTB_ClubRanking.getClubName(), mTB_ClubRanking.getMemberCount(), mTB_ClubRanking.getClubLogo());
                dlg.show();
            }
        }
    };

    /**
     * Opens the apply screen for the browsed club, passing clubID under the shared "clubid" key.
     */
    private View.OnClickListener mOnClickListenerApplyForAdd = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LogUtil.d(TAG,"mOnClickListenerApplyForAdd");
            Intent intent = new Intent(MyClubActivity.this,ApplyforAddActivity.class);
            intent.putExtra(Intent_Type_ClubID,clubID);
            startActivity(intent);

        }
    };

    /**
     * Handles the adapter's "more" links for members and rankings; both read the club ID from
     * mTB_ClubMyList, which initData fills only in joined mode.
     */
    private MyClubAdapter.OnClickRightText mOnClickRightText = new MyClubAdapter.OnClickRightText() {
        @Override
        public void onMemberMore() {
            LogUtil.d(TAG,"onMemberMore");
            Intent intent = new Intent(MyClubActivity.this, MemberListActivity.class);
            intent.putExtra(Intent_Type_ClubID,mTB_ClubMyList.getClubID());
            startActivity(intent);

        }

        @Override
        public void onRankingMore() {
            LogUtil.d(TAG,"onRankingMore");
            Intent intent = new Intent(MyClubActivity.this, MemberRankingActivity.class);
            intent.putExtra(Intent_Type_ClubID,mTB_ClubMyList.getClubID());
            // Passes the current view choice (all or department) as a long so the ranking screen
            // opens on the same view.
            intent.putExtra("rankingtype",rankingMoreType);
            startActivity(intent);

        }

    };

    /**
     * Each radio callback stores the choice and then posts two messages, a sort and then a
     * rebuild. The handler runs them in posting order, so the sort call comes before mListData is
     * resized for the selected list.
     */
    private MyClubAdapter.OnRadioBtnRanking mOnRadioBtnRanking = new MyClubAdapter.OnRadioBtnRanking() {
        @Override
        public void onCheckRadioBtnAll() {
            rankingMoreType = DownLoadMemberRanking_Type_All;
            if (isAddedClubID == Type_ClubID_Null) {
                mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_SortAll_NoAdded);
                mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_NoAddMemberList);
            } else {
                mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_SortAll_Added);
                mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_AddMemberList);
            }

        }

        @Override
        public void onCheckRadioBtnGroup() {
            rankingMoreType = DownLoadMemberRanking_Type_Gruop;
            if (isAddedClubID == Type_ClubID_Null) {
                mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_SortDepartment_NoAdded);
                mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_NoAddMemberList);
            } else {
                mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_SortDepartment_Added);
                mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_AddMemberList);
            }

        }
    };

    /**
     * Message codes for mHandlerUpdateView; each code maps to one case below.
     */
    private final int Msg_UpdateView_NetworkErr = 1;
    private final int Msg_UpdateView_NoAddedListView = 2;
    private final int Msg_UpdateView_NoAddMemberList = 3;
    private final int Msg_UpdateView_AddMemberList = 4;
    private final int Msg_UpdateView_PullListBg_Added = 5;
    private final int Msg_UpdateView_PullListBg_NoAdded = 6;
    private final int Msg_UpdateView_SetZoomImgBg = 7;
    private final int Msg_UpdateView_SortAll_Added = 8;
    private final int Msg_UpdateView_SortDepartment_Added = 9;
    private final int Msg_UpdateView_SortAll_NoAdded = 10;
    private final int Msg_UpdateView_SortDepartment_NoAdded = 11;
    private final int Msg_UpdateView_HeaderInfo = 12;
    /**
     * Built with the no-argument constructor during activity construction, so it runs on the main
     * thread's looper; every view and adapter change from callbacks passes through it.
     */
    private Handler mHandlerUpdateView = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Msg_UpdateView_NetworkErr:
                    Toast.makeText(MyClubActivity.this.mContext, R.string.club_msg_toast_err_network, Toast.LENGTH_SHORT).show();
                    break;
                // Rebuilds the rows without notifying the adapter, unlike the next two cases.
                case Msg_UpdateView_NoAddedListView:
                    updateListViewNoAdded();
                    break;
                case Msg_UpdateView_NoAddMemberList:
                    updateListViewNoAdded();
                    // Notify only after mListData has been refilled, so the adapter counts the new
                    // rows.
                    mMyClubAdapter.notifyDataSetChanged();

                    break;
                case Msg_UpdateView_AddMemberList:
                    updateListViewAdded();
                    mMyClubAdapter.notifyDataSetChanged();
                    break;
                // Runs only if a background bitmap is cached under the club ID; it then resets the
                // header size and sets the adapter again on the list.
                case Msg_UpdateView_PullListBg_Added: {
                    Bitmap bmpBG = PortraitUtil.getLogoBgCacheBitmap(mTB_ClubMyList.getClubID());
                    if (bmpBG != null) {
                        mPullToZoomListViewEx.setZoomViewImageBg(bmpBG);
                        // Header width is the display width and height is 180 dp in pixels, e.g.
                        // 1080 wide at density 2.0 gives 1080x360.
                        mPullToZoomListViewEx.setHeaderViewSize(mWindowManager.getDefaultDisplay().getWidth(), (int) (mMetrics * 180.0));
                        mPullToZoomListViewEx.setAdapter(mMyClubAdapter);
                    }
                }
                break;
                case Msg_UpdateView_PullListBg_NoAdded: {
                    Bitmap bmpBG = PortraitUtil.getLogoBgCacheBitmap(mTB_ClubRanking.getClubID());
                    if (bmpBG != null) {
                        mPullToZoomListViewEx.setZoomViewImageBg(bmpBG);
                        mPullToZoomListViewEx.setHeaderViewSize(mWindowManager.getDefaultDisplay().getWidth(), (int) (mMetrics * 180.0));
                        mPullToZoomListViewEx.setAdapter(mMyClubAdapter);
                    }
                }
                break;
                // Uses zoomImgBg, which updateHeaderInfo assigns just before posting this code.
                case Msg_UpdateView_SetZoomImgBg:
                    mPullToZoomListViewEx.setZoomViewImageBg(zoomImgBg);
                    break;
                case Msg_UpdateView_SortAll_Added:
                    mAddedClubPresentImpl.sortMemberListAll();
                    break;
                case Msg_UpdateView_SortDepartment_Added:
                    mAddedClubPresentImpl.sortMemberListDepartment();
                    break;
                case Msg_UpdateView_SortAll_NoAdded:
                    mNoAddedClubPresentImpl.sortMemberListAll();
                    break;
                case Msg_UpdateView_SortDepartment_NoAdded:
                    mNoAddedClubPresentImpl.sortMemberListDepartment();
                    break;
                // Posted from onResume so the header is filled again each time the screen comes
                // back to the front.
                case Msg_UpdateView_HeaderInfo:
                    updateHeaderInfo();
                    break;
            }
        }
    };


    /**
     * Order matters: initData creates the presenter and lists, initView builds the adapter from
     * those lists, and startUpdateNetworkData needs the not-joined presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_club);
        StatusbarUtils.hideStatusBar(this);
        mContext = this;
        Intent intent = getIntent();
        // Same key as Intent_Type_ClubID; a missing extra yields 0, which selects not-joined mode.
        isAddedClubID = intent.getLongExtra("clubid", Type_ClubID_Null);
        memberCount = intent.getIntExtra("membercount", 0);
        initData();
        initView();
        startUpdateNetworkData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted rather than called directly, so the header refresh runs on a later pass of the
        // message loop after onResume returns.
        mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_HeaderInfo);

    }

    @Override
    protected void onDestroy() {
        // Clears the cached logo and background for the club shown, using the ranking cache's ID
        // when browsing and the joined club's ID otherwise.
        if (isAddedClubID == Type_ClubID_Null){
            PortraitUtil.clearLogoAndBg(mTB_ClubRanking.getClubID());
        }else{
            PortraitUtil.clearLogoAndBg(isAddedClubID);
        }

        super.onDestroy();
    }

    /**
     * Builds the first row list before the adapter exists. In joined mode: Title_Member, Members
     * if any, Title_Ranking, RadioBtn, and one Item_Ranking if the sorted list is non-empty. When
     * browsing: only Title_Member and Title_Ranking, until the download success rebuilds the rows.
     */
    private void initData() {
        mListData = new ArrayList<MyClubViewModel>();
        mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Title_Member));
        if (isAddedClubID != Type_ClubID_Null){
            // Looks up the joined club's row in the local table by the ID from the intent.
            mTB_ClubMyList = ClubUtil.getTB_ClubMyListByClubID(isAddedClubID);
            clubID = mTB_ClubMyList.getClubID();
            creatorID = mTB_ClubMyList.getCreatorUID();
            //数据初始化
            mAddedClubPresentImpl = new AddedClubPresentImpl(mContext,clubID,this);

            // The current user is the creator when the row's creator UID equals their new UID.
            if (creatorID == UserConfig.getInstance().getNewUID()){
                authority = Type_Creator;
            }else{
                authority = Type_Member;
            }

            mTB_ClubMemberList = mAddedClubPresentImpl.getMemberListDataFrmTB();
            mTB_ClubMemberListSortAll = mAddedClubPresentImpl.getMemberListDataSortAll();
            mTB_ClubMemberListSortDepartment = mAddedClubPresentImpl.getMemberListDataSortDepartment();
            mTweet = mAddedClubPresentImpl.getmTweet();

            if (mTB_ClubMemberList.size() > 0){
                mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Members));
            }

            mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Title_Ranking));
            mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_RadioBtn_Ranking));

            if (mTB_ClubMemberListSortAll.size()>0) {
                // Adds a single ranking row here, while the rebuild methods add one per member,
                // e.g. 5 sorted members give 1 row now and 5 rows after a rebuild.
                mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Item_Ranking));
            }

        }else{
            // Takes the club from a static ranking cache, which must already hold the club being
            // browsed.
            mTB_ClubRanking = ClubRankingPresentImpl.getTB_ClubRankingCache();
            clubID = mTB_ClubRanking.getClubID();
            creatorID = mTB_ClubRanking.getCreatorUID();
            // The browsing presenter's lists are read right after construction, before
            // startUpdateNetworkData begins the download.
            mNoAddedClubPresentImpl = new NoAddedClubPresentImpl(mContext, clubID, this);
            mTB_ClubMemberList = mNoAddedClubPresentImpl.getmTB_ClubMemberList();
            mTB_ClubMemberListSortAll = mNoAddedClubPresentImpl.getmTB_ClubMemberListSortAll();
            mTB_ClubMemberListSortDepartment = mNoAddedClubPresentImpl.getmTB_ClubMemberListSortDepartment();

            mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Title_Ranking));

        }


    }

    private void initView() {
       ivback = (LinearLayout) findViewById(R.id.iv_back);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });


        mPullToZoomListViewEx = (PullToZoomListViewEx) findViewById(R.id.listView);
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Density turns the 180 dp header height into pixels here and in the handler's background
        // cases.
        mMetrics = metric.density;

        mPullToZoomListViewEx.setHeaderViewSize(mWindowManager.getDefaultDisplay().getWidth(), (int) (180.0 * mMetrics));

        // The third argument tells the adapter whether the user has joined; mListData is passed
        // here and later refilled in place.
        mMyClubAdapter = new MyClubAdapter(mContext,mListData,isAddedClubID != Type_ClubID_Null,mTB_ClubMemberList,mTB_ClubMemberListSortAll,mTB_ClubMemberListSortDepartment,mTweet);
        mPullToZoomListViewEx.setAdapter(mMyClubAdapter);

        mMyClubAdapter.setOnClickRightText(mOnClickRightText);
        mMyClubAdapter.setOnRadioBtnRanking(mOnRadioBtnRanking);


        // Called after the adapter is set; the header fields are then looked up by ID in the
        // activity layout.
        mPullToZoomListViewEx.removeHeaderView();

        imgvQrCode = (ImageView)findViewById(R.id.imgvQrCode);
        imgvPhoto = (ImageView)findViewById(R.id.imgvPhoto);
        textName = (TextView)findViewById(R.id.textName);
        textMemberCount = (TextView)findViewById(R.id.textMemberCount);
        textCalorie = (TextView)findViewById(R.id.textCalorie);
        textIntroduce = (TextView)findViewById(R.id.textIntroduce);
        btnAdd  = (ImageView)findViewById(R.id.iv_club_add);



        // Only when browsing: adds a footer with the apply button and hides the add button.
        if(isAddedClubID == Type_ClubID_Null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mFooterView = layoutInflater.inflate(R.layout.layout_my_club_footview_applyfor_add, null);
            View btnApplyForAdd = mFooterView.findViewById(R.id.btnApplyForAdd);
            btnApplyForAdd.setOnClickListener(mOnClickListenerApplyForAdd);
            mPullToZoomListViewEx.addFooterView(mFooterView, false);
            this.btnAdd.setVisibility(View.INVISIBLE);

            // 已是某俱乐部成员时不能再申请加入
            if(PrefUtil.getLong(this, "isClubMember", -1L) != -1L){
                btnApplyForAdd.setEnabled(false);
            }
        }

        imgvQrCode.setOnClickListener(mOnClickListenerQrcode);


    }

    /**
     * In joined mode it reloads the club row from the table on each call, so changes made
     * elsewhere show after the screen resumes. The cached logo is used if present, and the
     * background is applied only with it; otherwise the logo is loaded from its URL.
     */
    private void updateHeaderInfo(){
        LogUtil.d(TAG,"updateHeaderInfo");
        if (isAddedClubID != Type_ClubID_Null){


            mTB_ClubMyList = ClubUtil.getTB_ClubMyListByClubID(isAddedClubID);

            textName.setText(mTB_ClubMyList.getClubName());
            // Uses memberCount from the intent, not a count from the table.
            textMemberCount.setText(memberCount + getString(R.string.club_units_people));
            textCalorie.setText(mTB_ClubMyList.getCalories()+ "Kcal");
            textIntroduce.setText(mTB_ClubMyList.getRemark());

            Bitmap bmp = PortraitUtil.getLogoCacheBitmap(isAddedClubID);
            if (bmp != null) {
                imgvPhoto.setImageBitmap(bmp);
                Bitmap bmpBG = PortraitUtil.getLogoBgCacheBitmap(mTB_ClubMyList.getClubID());
                if (bmpBG != null) {
                    mPullToZoomListViewEx.setZoomViewImageBg(bmpBG);
                }
            } else {
                // The last argument is whole hours since the epoch, e.g. 7,200,000 ms gives "2",
                // so the string changes once per hour.
                ImageDisplayUtil.showCenterCrop(mContext,imgvPhoto, mTB_ClubMyList.getClubLogo() ,"" + System.currentTimeMillis()/3600000);

            }

        }else{
            textName.setText(mTB_ClubRanking.getClubName());
            textMemberCount.setText(memberCount + getString(R.string.club_units_people));
            textCalorie.setText(mTB_ClubRanking.getCalories()+ "Kcal");
            textIntroduce.setText(mTB_ClubRanking.getRemark());
            ImageDisplayUtil.showCenterCrop(mContext,imgvPhoto, mTB_ClubRanking.getClubLogo() ,"" + System.currentTimeMillis()/3600000);
            // Stores the background in a field and posts SetZoomImgBg, which the handler applies
            // to the list.
            zoomImgBg = PortraitUtil.getLogoBgCacheBitmap(mTB_ClubRanking.getClubID());
            if (zoomImgBg != null) {
                mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_SetZoomImgBg);
            }
        }

    }


    /**
     * Only browsing mode starts a download, of the member list; completion arrives through
     * onNoAddedDloadMemberListSuccess. Joined mode only logs.
     */
    private void startUpdateNetworkData( ){
        if (isAddedClubID != Type_ClubID_Null){
            //已经加入了俱乐部
            LogUtil.d(TAG,"startUpdateNetworkData isAdded");
        }else{
            //没有加入俱乐部
            LogUtil.d(TAG,"startUpdateNetworkData no isAdded");
            mNoAddedClubPresentImpl.startDloadMemberList(clubID);


        }
    }

    /**
     * Rebuilds rows with the ranking section first, then one Item_Ranking per member in the
     * selected sort. Example: the "all" view with 3 entries gives Title_Ranking, RadioBtn, 3
     * items, Title_Member, then Members if that list is non-empty, 7 rows in total.
     */
    private void updateListViewAdded(){
        mListData.clear();
        mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Title_Ranking));
        mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_RadioBtn_Ranking));

        if (rankingMoreType == DownLoadMemberRanking_Type_All){
            //查看所有成员的排名
            if (mTB_ClubMemberListSortAll.size() > 0){
                for (int i = 0; i < mTB_ClubMemberListSortAll.size();i++){
                    mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Item_Ranking));
                }
            }
        }else{
            //查看部门的排名
            if (mTB_ClubMemberListSortDepartment.size() > 0){
                for (int i = 0; i < mTB_ClubMemberListSortDepartment.size();i++){
                    mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Item_Ranking));
                }
            }
        }
        mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Title_Member));
        if (mTB_ClubMemberList.size() > 0){
            mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Members));
        }

    }

    /**
     * Same layout as the joined rebuild, with a null check on the member list before counting it.
     */
    private void updateListViewNoAdded(){

        mListData.clear();
        mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Title_Ranking));
        mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_RadioBtn_Ranking));

        if (rankingMoreType == DownLoadMemberRanking_Type_All){
            //查看所有成员的排名
            if (mTB_ClubMemberListSortAll.size() > 0){
                for (int i = 0; i < mTB_ClubMemberListSortAll.size();i++){
                    mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Item_Ranking));
                }
            }
        }else{
            //查看部门的排名
            if (mTB_ClubMemberListSortDepartment.size() > 0){
                for (int i = 0; i < mTB_ClubMemberListSortDepartment.size();i++){
                    mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Item_Ranking));
                }
            }
        }
        mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Title_Member));

        // Guards against the presenter having returned no member list.
        if (mTB_ClubMemberList != null) {
            int size = mTB_ClubMemberList.size();
            if (size > 0){
                mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Members));
            }
        }

    }

    //NoAdded*

    @Override
    public void onNoAddedDloadMemberListSuccess() {
        // Posts a rebuild of the browsing rows plus a notify instead of updating views in the
        // callback.
        mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_NoAddMemberList);

    }

    /**
     * Download failure leaves the view unchanged; the list keeps its current rows.
     */
    @Override
    public void onNoAddedDloadMemberListError() {
    }

    //AddedClubPresentImpl

    @Override
    public void onAddedDloadMemberListSuccess() {
        // Posts the joined-mode rebuild plus notify through the handler.
        mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_AddMemberList);
    }

    @Override
    public void onAddedDloadMemberListError() {

    }

    /**
     * Club-list update results do not change this screen.
     */
    @Override
    public void onUpdateMyClubListSuccess() {

    }

    @Override
    public void onUpdateMyClubListError() {

    }

    /**
     * Tweet download and paging results do not change this screen.
     */
    @Override
    public void onDLoadTweetsSuccess() {

    }

    @Override
    public void onDLoadTweetsError(int code) {

    }

    @Override
    public void onLoadMoreTweetsSuccess() {

    }

    @Override
    public void onLoadMoreTweetsError(int code) {

    }

    @Override
    public void onTweetsNoMoreData() {

    }


}
