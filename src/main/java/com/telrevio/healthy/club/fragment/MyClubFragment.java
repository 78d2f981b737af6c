/*
 * Shows the user's club page: a header with logo, name, member count, calories and introduction,
 * and a pull-to-zoom list of ranking rows, a members row and club tweets. Data comes from an
 * AddedClubPresentImpl built in initDate. The fragment implements MyClubView, so the presenter's
 * success and error callbacks become message codes sent through mHandlerUpdateView, and
 * hanlderAction does the view work for each code. On creation the fragment asks the presenter to
 * refresh the club list; on success it adopts the club ID and starts header, member-list, tweet
 * and join-request badge refreshes, and a member download ends by rebuilding mListData and saving
 * the member list to storage. EventBus ClubUpdata events refresh the header, reload members or
 * close the host activity.
 */
package com.telrevio.healthy.club.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubMemberList;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubMyList;
import com.telrevio.healthy.activity.common.TitleBar;
import com.telrevio.healthy.club.Interface.View.MyClubView;
import com.telrevio.healthy.club.activity.ClubManagerActivity;
import com.telrevio.healthy.club.activity.MemberListActivity;
import com.telrevio.healthy.club.activity.MemberManagerActivity;
import com.telrevio.healthy.club.activity.MemberRankingActivity;
import com.telrevio.healthy.club.activity.PersonalSetActivity;
import com.telrevio.healthy.club.adapter.MyClubAdapter;
import com.telrevio.healthy.club.implement.Present.AddedClubPresentImpl;
import com.telrevio.healthy.club.model.MyClubViewModel;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.club.utils.PortraitUtil;
import com.telrevio.healthy.club.utils.WeakHandler;
import com.telrevio.healthy.club.view.PullToZoomListView.PullToZoomListViewEx;
import com.telrevio.healthy.club.view.QrCodeDialog;
import com.telrevio.healthy.gps_4.eventbus.ClubUpdata;
import com.telrevio.healthy.homepage_4.utils.SaveObject2SdUtils;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.widgets.dialog.LoadingDialog;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.bravevel.app.bean.Tweet;
import net.bravevel.app.ui.TeamNewActiveActivity;
import net.bravevel.app.util.ImageDisplayUtil;
import net.bravevel.app.util.UIHelper;

public class MyClubFragment extends Fragment implements MyClubView {
    private final String TAG = "MyClubFragment";

    /**
     * Role values compared with authority; in this class only Type_Member and Type_Creator are
     * ever assigned, by initDate from the club creator's UID.
     */
    public static final long Type_Tourist = 0;
    public static final long Type_Member = 1;
    public static final long Type_Creator = 2;
    private long authority = 1;//0游客 1普通成员 2 社长

    /**
     * Read from the "isClubMember" preference when the view is created, then replaced by the ID of
     * the first stored club row once the presenter reports a successful club-list update.
     */
    private long clubID;

    private View rootView;
    private TitleBar titleView;

    private LinearLayout ivback;
    private ImageView ivclubadd;
    /**
     * Passed unchanged to ClubUtil.initClubMember2 when a MEMBER_CHANGE event arrives.
     */
    private int MYCLUBFRAGMENT = 2;

    private View mFooterView;
    private PullToZoomListViewEx mPullToZoomListViewEx;
    private ImageView imgvQrCode;
    private ImageView imgvPhoto;
    private TextView textName;
    private TextView textMemberCount;
    private TextView textCalorie;
    private TextView textIntroduce;
    private TextView textHasAddApplyfor;//有一个加入申请

    private PopupWindow popupWindowAddMenu;
    private TextView textHasAddApplyforAddMenu;//有一个加入申请

    private WindowManager mWindowManager;
    /**
     * Screen density used to turn dp into pixels: with density 3.0 the 120 dp header becomes 360
     * px tall and the 5 dp popup offset becomes 15 px.
     */
    private float mMetrics;

    private MyClubAdapter mMyClubAdapter;
    /**
     * One MyClubViewModel per list row, each created with only a row type; built by initDate and
     * rebuilt in place by updateListViewAdded.
     */
    private List<MyClubViewModel> mListData;

    private AddedClubPresentImpl mAddedClubPresentImpl;
    private TB_ClubMyList mTB_ClubMyList;
    /**
     * Holds the member list restored from storage in onCreateView; mTB_ClubMemberList receives its
     * entries through addAll.
     */
    private List<TB_ClubMemberList> objectLists;
    /**
     * Members, members sorted overall, and members sorted by department; filled from the presenter
     * in initDate and reassigned again on Msg_UpdateView_ReoladMenberList.
     */
    private List<TB_ClubMemberList> mTB_ClubMemberList;
    private List<TB_ClubMemberList> mTB_ClubMemberListSortAll;
    private List<TB_ClubMemberList> mTB_ClubMemberListSortDepartment;
    /**
     * Club tweets from the presenter; may be null, in which case row building leaves out the whole
     * news section.
     */
    private List<Tweet> mTweet;

    private UpdateTabClub mUpdateTabClub;

    private LoadingDialog mProcessWaitDialog;

    private Context mContext;

    private boolean refresh_type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity, kept for system services, inflation, toasts, dialogs and intents used
        // throughout the fragment.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters from the container are not applied to
        // the root view.
        rootView = inflater.inflate(R.layout.layout_club_fragment_myclub, null);
        clubID = PrefUtil.getLong(getActivity(), "isClubMember");
        mTB_ClubMemberList = new ArrayList<>();
        mTB_ClubMemberListSortAll = new ArrayList<>();
        mTB_ClubMemberListSortDepartment = new ArrayList<>();
        objectLists = new ArrayList<>();
        // Restores the list saved by onAddedDloadMemberListSuccess under the same key; initDate
        // replaces mTB_ClubMemberList with presenter data whenever a club row exists, so the
        // restored entries stay in use only when none is found.
        if (SaveObject2SdUtils.getObject("ClubMemberList", getActivity()) != null) {
            objectLists = (List<TB_ClubMemberList>) SaveObject2SdUtils.getObject("ClubMemberList", getActivity());

            mTB_ClubMemberList.clear();
            mTB_ClubMemberList.addAll(objectLists);
        }
        // initView must run first: it creates mAddedClubPresentImpl and mMyClubAdapter, which the
        // messages sent below and the event handlers depend on.
        initView();
        // Requests the club-list refresh whose success callback starts the header, member, tweet
        // and badge refreshes; the department list is refreshed alongside using the clubID read
        // from preferences.
        mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_ClubIDOnFragementShow);
        mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_UpdateClubDepartmentList_FrmNetwork);
        refresh_type = true;
        // Registered only after the views exist, because onEventMainThread writes to them
        // directly.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d(TAG, "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume");
        // Redraws the rows with whatever the adapter's lists hold now; the adapter exists because
        // onCreateView always runs before onResume.
        mMyClubAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, club data is re-initialised for the current clubID; when shown again, the
        // same club-list refresh used at creation is requested, which in turn refreshes header,
        // members, tweets and badge.
        if (hidden) {
            ClubUtil.initClubData(clubID);
        } else {
            LogUtil.d(TAG, "onHiddenChanged 重新显示到最前端中");
            mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_ClubIDOnFragementShow);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {

        // Club data is re-initialised only while ClubUtil reports the user still has a club; the
        // EventBus registration made in onCreateView is released in both cases.
        if (ClubUtil.isHasMyClub()) {
            ClubUtil.initClubData(clubID);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d(TAG, "onActivityResult");
        // Only the result code is checked, not the request code; in the shown code
        // PersonalSetActivity is the child started for result, with request code 10 from the add
        // menu. The host is then told to update its tabs, if it registered a listener.
        if (resultCode == PersonalSetActivity.ActivityResult_Club_QuitSuccess) {
            LogUtil.d(TAG, "onActivityResult: 有退出俱乐部的操作");
            if (mUpdateTabClub != null) {
                mUpdateTabClub.updateTab();
            }
        }

    }

    /**
     * Lets outside callers refresh the join-request badge through the handler instead of touching
     * the view directly.
     */
    public void sendSetTextHasAddApplyforMsg() {
        mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_SetTextHasAddApplyfor);
    }

    /**
     * The badge shows only for the club creator and only when ClubUtil reports at least one
     * pending join application for clubID; INVISIBLE rather than GONE keeps its space in the
     * layout.
     */
    private void setTextHasAddApplyfor() {
        if (authority == Type_Creator) {
            if (ClubUtil.getAddApplyForListCount(clubID) > 0) {
                textHasAddApplyfor.setVisibility(View.VISIBLE);
            } else {
                textHasAddApplyfor.setVisibility(View.INVISIBLE);
            }
        } else {
            textHasAddApplyfor.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The host registers here to be told when the user quits the club; without a listener
     * onActivityResult only logs.
     */
    public void setUpdateTabClub(UpdateTabClub updateTabClub) {
        this.mUpdateTabClub = updateTabClub;
    }

    //初始化数据
    private void initDate() {
        // If no local row exists for clubID, mListData stays empty, the member lists keep their
        // earlier contents and authority keeps its previous value.
        mTB_ClubMyList = ClubUtil.getTB_ClubMyListByClubID(clubID);

        //初始化ListView用到的数据
        mListData = new ArrayList<>();
        // A new presenter is created on each call, bound to the current clubID and to this
        // fragment as its view.
        mAddedClubPresentImpl = new AddedClubPresentImpl(mContext, clubID, this);
        if (mTB_ClubMyList != null) {
            // The current user is the creator when their UID equals the row's creator UID; anyone
            // else with a row counts as a member.
            if (mTB_ClubMyList.getCreatorUID() == UserConfig.getInstance().getNewUID()) {//社长
                authority = Type_Creator;
            } else {
                authority = Type_Member;
            }
            mTB_ClubMemberList = mAddedClubPresentImpl.getMemberListDataFrmTB();
            mTB_ClubMemberListSortAll = mAddedClubPresentImpl.getMemberListDataSortAll();
            mTB_ClubMemberListSortDepartment = mAddedClubPresentImpl.getMemberListDataSortDepartment();
            mTweet = mAddedClubPresentImpl.getmTweet();

            // 列表项类型：1排名标题 2排名切换 3排名项 4成员标题 5成员 6动态标题 7动态
            mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Title_Ranking));
            mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_RadioBtn_Ranking));
            // One ranking row per overall-sorted member, since the toggle starts on the overall
            // type. Example: 4 ranked members, a non-empty member list and 2 tweets give rows 0
            // title, 1 toggle, 2 to 5 ranking, 6 member title, 7 members, 8 news title, 9 and 10
            // tweets, 11 in all.
            if (mTB_ClubMemberListSortAll.size() > 0) {
                for (int i = 0; i < mTB_ClubMemberListSortAll.size(); i++) {
                    mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Item_Ranking));
                }
            }
            mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Title_Member));
            if (mTB_ClubMemberList.size() > 0) {
                // A single Members row stands for all members, however many there are; it is left
                // out when the member list is empty.
                mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Members));
            }
            // The news title appears only with at least one tweet, so without tweets the list ends
            // after the members section.
            if (mTweet != null && mTweet.size() > 0) {
                mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Title_News));
                for (int i = 0; i < mTweet.size(); i++) {
                    mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Item_News));
                }
            }
        }
    }

    private void initView() {
        ivback = (LinearLayout) rootView.findViewById(R.id.iv_back);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        ivclubadd = (ImageView) rootView.findViewById(R.id.iv_club_add);
        ivclubadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopWindowAddMenu(view);
            }
        });

        mPullToZoomListViewEx = (PullToZoomListViewEx) rootView.findViewById(R.id.listView);

        // Density is taken from the activity's default display; the header width below comes from
        // the system WindowManager's display.
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);

        textHasAddApplyfor = (TextView) rootView.findViewById(R.id.textHasAddApplyfor);
        imgvQrCode = (ImageView) rootView.findViewById(R.id.imgvQrCode);
        imgvPhoto = (ImageView) rootView.findViewById(R.id.imgvPhoto);
        textName = (TextView) rootView.findViewById(R.id.textName);
        textMemberCount = (TextView) rootView.findViewById(R.id.textMemberCount);
        textCalorie = (TextView) rootView.findViewById(R.id.textCalorie);
        textIntroduce = (TextView) rootView.findViewById(R.id.textIntroduce);

        mMetrics = metric.density;

        // The zoom header spans the full display width and is 120 dp tall.
        mPullToZoomListViewEx.setHeaderViewSize(mWindowManager.getDefaultDisplay().getWidth(), (int) (120.0 * mMetrics));

        mFooterView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_my_club_footview_tweet_refesh, null);
        // The load-more footer is added as non-selectable and starts hidden; it is shown only
        // while a load-more request runs.
        mPullToZoomListViewEx.addFooterView(mFooterView, false);
        setFootViewVisiable(false);

        // Must run before the adapter is built, since the adapter receives mListData and the lists
        // this fills.
        initDate();

        // The logo is shown only when a club row with a logo value exists; updateHeaderInfo may
        // later replace it with the cached or downloaded logo.
        if (imgvPhoto != null && mTB_ClubMyList != null && mTB_ClubMyList.getClubLogo() != null) {
            ImageDisplayUtil.showCenterCrop(mContext, imgvPhoto, mTB_ClubMyList.getClubLogo());
        }

        mMyClubAdapter = new MyClubAdapter(mContext, mListData, true, mTB_ClubMemberList, mTB_ClubMemberListSortAll, mTB_ClubMemberListSortDepartment, mTweet);

        // Reaching the bottom of the list requests the next page of tweets through the handler.
        mPullToZoomListViewEx.setOnScrollBootomListener(new PullToZoomListViewEx.OnScrollBootomListener() {
            @Override
            public void onScrollBootom() {
                mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_StartLoadMoreTweets);
            }
        });

        // A refresh gesture in the tweet section marks it as refreshing and reloads the tweets
        // from the start.
        mMyClubAdapter.setOnTweetRefeshListener(new MyClubAdapter.OnTweetRefeshListener() {
            @Override
            public void onOnTweetRefesh() {
                mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_StartDLoadTweetsData);
            }
        });

        mPullToZoomListViewEx.setAdapter(mMyClubAdapter);
        mMyClubAdapter.setOnClickRightText(mOnClickRightText);
        mMyClubAdapter.setOnRadioBtnRanking(mOnRadioBtnRanking);
        mPullToZoomListViewEx.removeHeaderView();
        mPullToZoomListViewEx.setOnItemClickListener(mOnItemClickListener);
        imgvQrCode.setOnClickListener(mOnClickListenerQrcode);

        // The member count here is the size of the loaded member list, while later header
        // refreshes use the row's stored member count.
        if (mTB_ClubMyList != null) {
            textName.setText(mTB_ClubMyList.getClubName());
            textMemberCount.setText(mTB_ClubMemberList.size() + getString(R.string.club_units_people));
            textCalorie.setText(mTB_ClubMyList.getCalories() + "Kcal");
            textIntroduce.setText(mTB_ClubMyList.getRemark());
        }
    }

    /**
     * Message codes sent to mHandlerUpdateView and matched by value in hanlderAction's switch, so
     * each must stay distinct.
     */
    private final int Msg_UpdateView_NetworkErr = 1;
    private final int Msg_UpdateView_AddMemberList = 2;
    private final int Msg_UpdateView_UpdateMyClubListOnFragmentShow = 3;
    private final int Msg_UpdateView_SortAll_Added = 5;
    private final int Msg_UpdateView_SortDepartment_Added = 6;
    private final int Msg_UpdateView_PullList_MemberList_Delay = 7;
    private final int Msg_UpdateView_SetTextHasAddApplyfor = 8;
    private final int Msg_UpdateView_StartUpdateNetworkData = 9;
    private final int Msg_UpdateView_UpdateClubDepartmentList_FrmNetwork = 10;
    private final int Msg_UpdateView_UpdateHeaderInfo = 11;
    private final int Msg_UpdateView_StartUpdateTweets = 12;
    private final int Msg_UpdateView_StartLoadMoreTweets = 13;
    private final int Msg_UpdateView_Hide_FootView = 14;
    private final int Msg_UpdateView_NomoreData = 15;
    private final int Msg_UpdateView_StartDLoadTweetsData = 16;
    private final int Msg_UpdateView_ListView_TweetRefesh_Hide = 17;
    private final int Msg_UpdateView_UpdateLogo = 18;
    private final int Msg_UpdateView_ClubIDOnFragementShow = 19;
    private final int Msg_UpdateView_ReoladMenberList = 20;
    private final int Msg_UpdateView_NoDataOnServer = 21;

    /**
     * Implemented by the host to refresh its tabs after the user quits the club.
     */
    public interface UpdateTabClub {
        public void updateTab();
    }

    /**
     * Creates a new dialog on each call and overwrites the field, so dismissDialog can close only
     * the most recent one.
     */
    private void showWaitDialog(final String msg) {
        mProcessWaitDialog = new LoadingDialog(mContext, true, msg);
        mProcessWaitDialog.show();
    }

    private void dismissDialog() {
        // Does nothing when no dialog was created or it is already closed, so message handlers can
        // call it unconditionally.
        if (mProcessWaitDialog != null && mProcessWaitDialog.isShowing()) {
            mProcessWaitDialog.dismiss();
        }
    }

    private void showPopWindowAddMenu(View view) {
        // The menu view is inflated anew on each tap, so the creator items and the join-request
        // marker reflect the current authority and application count.
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_club_add_menu, null);
        popupView.findViewById(R.id.btnCreateTopic).setOnClickListener(mOnClickListenerAddMenu);
        popupView.findViewById(R.id.btnPersonalData).setOnClickListener(mOnClickListenerAddMenu);

        // Only for the creator are the manager entries made visible and wired to the click
        // listener, and the personal-data entry hidden; for anyone else the layout's own
        // visibility applies.
        if (authority == Type_Creator) {
            popupView.findViewById(R.id.layoutPersonalData).setVisibility(View.GONE);//选项：个人数据设置
            popupView.findViewById(R.id.layoutClubManager).setVisibility(View.VISIBLE);//选项：俱乐部管理
            popupView.findViewById(R.id.lineClubManager).setVisibility(View.VISIBLE);//选项：俱乐部管理
            popupView.findViewById(R.id.layoutMemberManager).setVisibility(View.VISIBLE);//选项：成员管理

            popupView.findViewById(R.id.btnClubManage).setOnClickListener(mOnClickListenerAddMenu);
            popupView.findViewById(R.id.btnMemberManage).setOnClickListener(mOnClickListenerAddMenu);

            textHasAddApplyforAddMenu = (TextView) popupView.findViewById(R.id.textHasAddApplyforAddMenu);
            if (ClubUtil.getAddApplyForListCount(clubID) > 0) {//显示加入申请的Item
                textHasAddApplyforAddMenu.setVisibility(View.VISIBLE);
            } else {
                textHasAddApplyforAddMenu.setVisibility(View.GONE);
            }
        }

        popupWindowAddMenu = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindowAddMenu.setTouchable(true);
        popupWindowAddMenu.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the popup's normal handling.
                return false;

            }
        });
        // A background drawable is set because on older platform versions PopupWindow needs one
        // for taps outside it to dismiss it.
        popupWindowAddMenu.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_transparent));
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Measuring with zero specs, which mean UNSPECIFIED, gives the content's natural width
        // before the popup is shown; the x position below needs that width.
        popupView.measure(0, 0);
        // Right-aligns the popup with the anchor and places it below, both shifted by 5 dp: anchor
        // at x 900 with width 100, popup width 400 and density 3 give x = 900 - 400 + 100 + 15 =
        // 615, so the popup's right edge is 1015, 15 px past the anchor's right edge at 1000.
        popupWindowAddMenu.showAtLocation(view, Gravity.TOP | Gravity.LEFT,
                location[0] - popupView.getMeasuredWidth() + view.getWidth() + (int) (5.0 * mMetrics), location[1] + view.getHeight() + (int) (5.0 * mMetrics));
    }

    /**
     * Each menu item launches its screen and then closes the popup; any other ID only closes it.
     */
    private View.OnClickListener mOnClickListenerAddMenu = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnCreateTopic://发起话题
                    Intent intent = new Intent(getActivity(), TeamNewActiveActivity.class);
                    intent.putExtra("share", true);
                    getActivity().startActivity(intent);
                    break;
                case R.id.btnPersonalData://个人资料设置
                    Intent intent2 = new Intent(mContext, PersonalSetActivity.class);
                    intent2.putExtra("clubid", clubID);
                    // Started for result with request code 10, so a quit reported by
                    // PersonalSetActivity reaches onActivityResult.
                    startActivityForResult(intent2, 10);
                    break;
                case R.id.btnClubManage://俱乐部管理
                    startActivity(new Intent(mContext, ClubManagerActivity.class));
                    break;
                case R.id.btnMemberManage://成员管理
                    Intent intent3 = new Intent(mContext, MemberManagerActivity.class);
                    intent3.putExtra("clubid", clubID);
                    startActivity(intent3);
                    break;
                default:
                    break;
            }

            popupWindowAddMenu.dismiss();
        }
    };

    /**
     * Starts the member-list download through the handler; onAddedDloadMemberListSuccess follows
     * when it succeeds.
     */
    private void startUpdateNetworkData() {
        LogUtil.d(TAG, "startUpdateNetworkData isAdded");
        mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_PullList_MemberList_Delay);

    }

    /**
     * Skipped when the fragment is detached, because getString needs an attached fragment. It
     * reads the first stored club row by index, not by clubID.
     */
    private void updateHeaderInfo() {
        if (getActivity() != null) {
            mTB_ClubMyList = ClubUtil.getTB_ClubMyList(0);
            if (mTB_ClubMyList != null) {
                textName.setText(mTB_ClubMyList.getClubName());
                textMemberCount.setText(mTB_ClubMyList.getMemberCount() + getString(R.string.club_units_people));
                textCalorie.setText(mTB_ClubMyList.getCalories() + "Kcal");
                textIntroduce.setText(mTB_ClubMyList.getRemark());

                String path = PortraitUtil.getLogoCachePath(mTB_ClubMyList.getClubID());
                int day;
                try {
                    long old = Long.parseLong(V3_userConfig.getInstance(mContext).getClubLogoTime());
                    long now = System.currentTimeMillis();
                    // Whole days between now and the stored logo time, each first truncated to
                    // days since the epoch in UTC: a stored 1,000,000,000 ms is day 11 and now at
                    // 1,090,000,000 ms is day 12, so day is 1 and the logo is downloaded again.
                    day = (int) (now / 1000 / 60 / 60 / 24 - old / 1000 / 60 / 60 / 24);
                } catch (NumberFormatException e) {
                    // A stored time that cannot be parsed counts as a different day, so the logo
                    // is downloaded.
                    day = 1;
                }

                // On the same UTC day the logo is shown from this club's local cache file.
                if (day == 0) {
                    ImageDisplayUtil.showCirCleView(mContext, imgvPhoto, path, V3_userConfig.getInstance(mContext).getClubLogoTime(), false);

                } else {
                    // Any other value, including a negative one after the clock moves back,
                    // downloads the logo from the row's logo value. The Listener writes the bitmap
                    // to the cache, and the time stamp is written when the download starts, not
                    // when it completes.
                    String path1 = mTB_ClubMyList.getClubLogo();

                    ImageDisplayUtil.showImageAsBitmap(mContext, imgvPhoto, path1, new Listener(mTB_ClubMyList.getClubID()));
                    V3_userConfig.getInstance(mContext).setClubLogoTime(System.currentTimeMillis() + "");
                    V3_userConfig.getInstance(mContext).save(mContext);

                }

            }
        }

    }

    /**
     * Glide request listener that saves a downloaded logo bitmap to storage for the club ID it was
     * built with; being static, it keeps no reference to the fragment.
     */
    private static class Listener implements RequestListener<String, Bitmap> {

        private long clubId;

        public Listener(long clubId) {
            this.clubId = clubId;
        }

        @Override
        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
            // Returning false lets Glide apply its normal failure handling to the target.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
            // Saved under this club's ID; returning false lets Glide still put the bitmap into the
            // image view.
            PortraitUtil.saveClubLogo2SD(clubId, resource);
            return false;
        }

    }

    private void setFootViewVisiable(boolean isVisiable) {
        // GONE rather than INVISIBLE, so the hidden footer takes no space at the end of the list.
        if (isVisiable) {
            mFooterView.setVisibility(View.VISIBLE);
        } else {
            mFooterView.setVisibility(View.GONE);
        }
    }

    public static final int DownLoadMemberRanking_Type_All = 0;
    public static final int DownLoadMemberRanking_Type_Gruop = 1;
    /**
     * Which ranking the toggle shows; it selects the sort list in updateListViewAdded, the offset
     * in the tweet click handler and the rankingtype extra sent to the ranking screen.
     */
    private long rankingMoreType = DownLoadMemberRanking_Type_All;

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only tweet rows react to item clicks here.
            if (mListData.get(position).getType() == MyClubViewModel.Type_MyClubView_Item_News) {
                // 减去前面的标题、切换项、成员项和最多3个排名项
                int position_tweet = 0;
                // The constant 5 counts ranking title, toggle, member title, members row and news
                // title. With 2 overall-ranked members the first tweet sits at position 7, giving
                // 7 - 5 - 2 = 0; once the chosen ranked list has 3 or more entries the offset is
                // fixed at 8.
                if (rankingMoreType == DownLoadMemberRanking_Type_All) {
                    if (mTB_ClubMemberListSortAll.size() < 3) {
                        position_tweet = position - 5 - mTB_ClubMemberListSortAll.size();
                    } else {
                        position_tweet = position - 5 - 3;
                    }
                } else {
                    if (mTB_ClubMemberListSortDepartment.size() < 3) {
                        position_tweet = position - 5 - mTB_ClubMemberListSortDepartment.size();
                    } else {
                        position_tweet = position - 5 - 3;
                    }
                }
                // Results outside the tweet list are ignored instead of opening a tweet.
                if (position_tweet >= 0 && position_tweet < mTweet.size()) {
                    UIHelper.showTweetDetail(view.getContext(), mTweet.get(position_tweet), mTweet.get(position_tweet).getTid(), true);
                }
            }
        }
    };

    private View.OnClickListener mOnClickListenerQrcode = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a club row there is no club name or logo for the dialog, so nothing is
            // shown.
            if (mTB_ClubMyList == null) {
                return;
            }
            // The join reason embeds the current user's member name in this club; the dialog also
            // gets the club name, the loaded member count and the logo.
            String addReason = mContext.getResources().getString(R.string.club_manager_add_applyfor_qrcode_addreason, ClubUtil.getTB_ClubMemberList_MemberName(clubID, UserConfig.getInstance().getNewUID()));
            QrCodeDialog dlg = new QrCodeDialog(mContext, clubID, UserConfig.getInstance().getNewUID(), addReason, mTB_ClubMyList.getClubName(), mTB_ClubMemberList.size(), mTB_ClubMyList.getClubLogo());
            dlg.show();
        }
    };

    //成员更多、排名更多按钮的跳转
    private MyClubAdapter.OnClickRightText mOnClickRightText = new MyClubAdapter.OnClickRightText() {
        // Both buttons open full lists for the current row's club ID; the ranking screen also
        // receives the toggle's current type.
        @Override
        public void onMemberMore() {
            LogUtil.d(TAG, "onMemberMore");

            Intent intent = new Intent(mContext, MemberListActivity.class);
            intent.putExtra("clubid", mTB_ClubMyList.getClubID());
            startActivity(intent);
        }

        @Override
        public void onRankingMore() {
            LogUtil.d(TAG, "onRankingMore");


            Intent intent = new Intent(mContext, MemberRankingActivity.class);
            intent.putExtra("clubid", mTB_ClubMyList.getClubID());
            intent.putExtra("rankingtype", rankingMoreType);
            startActivity(intent);
        }
    };


    private MyClubAdapter.OnRadioBtnRanking mOnRadioBtnRanking = new MyClubAdapter.OnRadioBtnRanking() {
        @Override
        public void onCheckRadioBtnAll() {
            // The type is stored before the messages are sent, so the row rebuild uses the newly
            // chosen list; the sort message is sent first, ahead of the rebuild.
            rankingMoreType = DownLoadMemberRanking_Type_All;
            mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_SortAll_Added);
            mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_AddMemberList);
        }

        @Override
        public void onCheckRadioBtnGroup() {
            rankingMoreType = DownLoadMemberRanking_Type_Gruop;
            mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_SortDepartment_Added);
            mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_AddMemberList);
        }
    };

    /**
     * Sends every message to hanlderAction; returning false leaves the message unconsumed by the
     * callback, as defined by Handler.Callback.
     */
    private WeakHandler mHandlerUpdateView = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            hanlderAction(msg);
            return false;
        }
    });

    /**
     * Rebuilds the rows like initDate but takes the ranking count from the list the toggle
     * selects, clearing and refilling the same list object. Does nothing before initDate has
     * created the list.
     */
    private void updateListViewAdded() {
        if (mListData != null) {
            //清空,然后重新赋值
            mListData.clear();

            mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Title_Ranking));
            mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_RadioBtn_Ranking));
            // With the department toggle and 3 department-sorted members, rows 2 to 4 are ranking
            // rows, whatever the overall ranking holds.
            if (rankingMoreType == DownLoadMemberRanking_Type_All) {
                if (mTB_ClubMemberListSortAll.size() > 0) {
                    for (int i = 0; i < mTB_ClubMemberListSortAll.size(); i++) {
                        mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Item_Ranking));
                    }
                }
            } else {
                if (mTB_ClubMemberListSortDepartment.size() > 0) {
                    for (int i = 0; i < mTB_ClubMemberListSortDepartment.size(); i++) {
                        mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Item_Ranking));
                    }
                }
            }

            mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Title_Member));
            if (mTB_ClubMemberList.size() > 0) {
                mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Members));
            }
            if (mTweet != null && mTweet.size() > 0) {
                mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Title_News));
                for (int i = 0; i < mTweet.size(); i++) {
                    mListData.add(new MyClubViewModel(MyClubViewModel.Type_MyClubView_Item_News));
                }
            }
        }
    }

    /**
     * Runs the step named by msg.what; several steps send further messages instead of calling each
     * other directly.
     */
    private void hanlderAction(Message msg) {

        switch (msg.what) {
            case Msg_UpdateView_NetworkErr:
                Toast.makeText(mContext, R.string.club_msg_toast_err_network, Toast.LENGTH_SHORT).show();
                break;
            // After its toast, this case continues into the AddMemberList case, so the rows are
            // rebuilt and redrawn and any wait dialog is closed.
            case Msg_UpdateView_NoDataOnServer:
                Toast.makeText(mContext, R.string.club_msg_toast_no_more_data, Toast.LENGTH_SHORT).show();
                // 继续刷新列表
            case Msg_UpdateView_AddMemberList:
                updateListViewAdded();
                mMyClubAdapter.notifyDataSetChanged();
                dismissDialog();
                break;
            case Msg_UpdateView_UpdateMyClubListOnFragmentShow:
                // Adopts the first stored row's club ID and points the presenter at it, then
                // requests header, member download, tweets and badge in that order; with no row,
                // nothing further happens.
                mTB_ClubMyList = ClubUtil.getTB_ClubMyList(0);
                if (mTB_ClubMyList != null) {
                    clubID = mTB_ClubMyList.getClubID();
                    mAddedClubPresentImpl.setClubID(clubID);
                    mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_UpdateHeaderInfo);
                    mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_StartUpdateNetworkData);
                    mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_StartUpdateTweets);
                    mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_SetTextHasAddApplyfor);
                }
                break;
            // These two cases only request a sort; the row rebuild comes from the AddMemberList
            // message the toggle listener sends after them.
            case Msg_UpdateView_SortAll_Added:
                mAddedClubPresentImpl.sortMemberListAll();
                break;
            case Msg_UpdateView_SortDepartment_Added:
                mAddedClubPresentImpl.sortMemberListDepartment();
                break;
            case Msg_UpdateView_PullList_MemberList_Delay:
                mAddedClubPresentImpl.startDloadMemberList();
                break;
            case Msg_UpdateView_SetTextHasAddApplyfor:

                setTextHasAddApplyfor();

                break;
            case Msg_UpdateView_StartUpdateNetworkData:
                startUpdateNetworkData();
                break;
            case Msg_UpdateView_UpdateClubDepartmentList_FrmNetwork:
                // The department refresh uses clubID as it stands when the message is handled,
                // which may be the ID adopted from the club row.
                ClubUtil.updateClubDepartmentList(clubID);
                break;
            case Msg_UpdateView_UpdateHeaderInfo:
                updateHeaderInfo();
                break;
            case Msg_UpdateView_StartUpdateTweets:
                mAddedClubPresentImpl.startDLoadTweets();
                break;
            case Msg_UpdateView_StartLoadMoreTweets:

                // Paging uses the last tweet's tid as the cursor. With no tweets no request is
                // sent and the footer stays hidden.
                if (mTweet != null && mTweet.size() > 0) {
                    setFootViewVisiable(true);
                    mAddedClubPresentImpl.startLoadModeTweets(mTweet.get(mTweet.size() - 1).getTid());
                }

                break;
            case Msg_UpdateView_Hide_FootView:
                setFootViewVisiable(false);
                break;
            case Msg_UpdateView_NomoreData:
                Toast.makeText(mContext, R.string.club_msg_toast_no_more_data, Toast.LENGTH_SHORT).show();
                break;
            // The tweet section is marked as refreshing before the download; onDLoadTweetsSuccess
            // or onDLoadTweetsError clears it through ListView_TweetRefesh_Hide.
            case Msg_UpdateView_StartDLoadTweetsData:
                //显示正在Refesh的样式
                mMyClubAdapter.setTweetRefesh(true);
                mAddedClubPresentImpl.startDLoadTweets();
                break;
            case Msg_UpdateView_ListView_TweetRefesh_Hide:
                mMyClubAdapter.setTweetRefesh(false);
                break;
            case Msg_UpdateView_UpdateLogo:
                PortraitUtil.clearImageLoader(mContext);
                ImageDisplayUtil.showCirCleView(mContext, imgvPhoto, mTB_ClubMyList.getClubLogo());
                break;
            case Msg_UpdateView_ClubIDOnFragementShow:
                // The presenter's answer arrives as onUpdateMyClubListSuccess or
                // onUpdateMyClubListError.
                mAddedClubPresentImpl.startUpdateMyClubListOnFragmentShow();
                break;
            case Msg_UpdateView_ReoladMenberList:
                // Refreshes the three lists and redraws without rebuilding rows, so the row count
                // changes only on the next AddMemberList.
                mTB_ClubMemberList = mAddedClubPresentImpl.getMemberListDataFrmTB();
                mTB_ClubMemberListSortAll = mAddedClubPresentImpl.getMemberListDataSortAll();
                mTB_ClubMemberListSortDepartment = mAddedClubPresentImpl.getMemberListDataSortDepartment();
                mMyClubAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * 俱乐部信息附带广播处理
     * @param clubUpdata 更新
     */
    public void onEventMainThread(ClubUpdata clubUpdata) {

        // The onEventMainThread name makes greenrobot EventBus deliver these events on the main
        // thread, so views are written directly.
        KLog.e("event");
        // CLUB_MANAGER looks the row up by clubID, unlike updateHeaderInfo, which takes the first
        // row, and repeats the same-day logo check.
        if (clubUpdata.type == ClubUpdata.CLUB_MANAGER) {
            mTB_ClubMyList = ClubUtil.getTB_ClubMyListByClubID(clubID);
            KLog.e(mTB_ClubMyList);

            KLog.e(mTB_ClubMyList);
            if (mTB_ClubMyList != null) {
                textName.setText(mTB_ClubMyList.getClubName());
                textMemberCount.setText(mTB_ClubMyList.getMemberCount() + getString(R.string.club_units_people));
                textCalorie.setText(mTB_ClubMyList.getCalories() + "Kcal");
                textIntroduce.setText(mTB_ClubMyList.getRemark());

                String path = PortraitUtil.getLogoCachePath(mTB_ClubMyList.getClubID());
                int day;
                try {
                    long old = Long.parseLong(V3_userConfig.getInstance(mContext).getClubLogoTime());
                    long now = System.currentTimeMillis();
                    day = (int) (now / 1000 / 60 / 60 / 24 - old / 1000 / 60 / 60 / 24);
                } catch (NumberFormatException e) {
                    day = 1;
                }

                if (day == 0) {
                    ImageDisplayUtil.showCirCleView(mContext, imgvPhoto, path, V3_userConfig.getInstance(mContext).getClubLogoTime(), false);

                } else {
                    String path1 = mTB_ClubMyList.getClubLogo();

                    ImageDisplayUtil.showImageAsBitmap(mContext, imgvPhoto, path1, new Listener(mTB_ClubMyList.getClubID()));
                    V3_userConfig.getInstance(mContext).setClubLogoTime(System.currentTimeMillis() + "");
                    V3_userConfig.getInstance(mContext).save(mContext);

                }
            }

        } else if (clubUpdata.type == ClubUpdata.TWEET_IMAGE) {
            // TWEET_IMAGE only clears refresh_type.
            refresh_type = false;
        } else if (clubUpdata.type == ClubUpdata.MYCLUB) {
            // When the preference is absent the getter returns the -1 default, and the host
            // activity is closed.
            long clubId = PrefUtil.getLong(getActivity(), "isClubMember", -1L);
            KLog.e("clubId" + clubId);
            if (clubId == -1) {
                getActivity().finish();
            }
        } else if (clubUpdata.type == ClubUpdata.MEMBER_CHANGE) {//有成员进入或退出，要重新加载成员列表
            KLog.e("MEMBER_CHANGE");
            // MEMBER_CHANGE re-initialises club members, then requests the club-list refresh,
            // department refresh and member-list reload through the handler, while the header
            // texts are updated at once from the local row.
            ClubUtil.initClubMember2(getActivity(), MYCLUBFRAGMENT);
            mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_ClubIDOnFragementShow);
            mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_UpdateClubDepartmentList_FrmNetwork);

            mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_ReoladMenberList);
            if (clubID != -1) {
                ClubUtil.initClubData(clubID);
            }
            mTB_ClubMyList = ClubUtil.getTB_ClubMyListByClubID(clubID);
            if (mTB_ClubMyList != null) {
                KLog.e("mTB_ClubMyList" + mTB_ClubMyList);
                textName.setText(mTB_ClubMyList.getClubName());
                textMemberCount.setText(mTB_ClubMyList.getMemberCount() + getString(R.string.club_units_people));
                textCalorie.setText(mTB_ClubMyList.getCalories() + "Kcal");
                textIntroduce.setText(mTB_ClubMyList.getRemark());
            }
            mMyClubAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The no-added variants of the member download have no effect in this fragment.
     */
    @Override
    public void onNoAddedDloadMemberListSuccess() {

    }

    @Override
    public void onNoAddedDloadMemberListError() {

    }

    @Override
    public void onAddedDloadMemberListSuccess() {
        mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_AddMemberList);
        KLog.e("onAddedDloadMemberListSuccess");
        // Saves the fragment's current member list under the key onCreateView reads back; the row
        // rebuild is requested through the handler.
        SaveObject2SdUtils.saveObject("ClubMemberList", getActivity(), mTB_ClubMemberList);
    }

    @Override
    public void onAddedDloadMemberListError() {

    }

    @Override
    public void onUpdateMyClubListSuccess() {
        mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_UpdateMyClubListOnFragmentShow);
        KLog.e("onUpdateMyClubListSuccess");
    }

    @Override
    public void onUpdateMyClubListError() {
        // On failure the header is still refreshed from locally stored club data.
        mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_UpdateHeaderInfo);
    }

    @Override
    public void onDLoadTweetsSuccess() {
        mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_ListView_TweetRefesh_Hide);
        // The refresh marker is hidden first, then the rows are rebuilt so new tweets get rows.
        mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_AddMemberList);
    }

    @Override
    public void onDLoadTweetsError(int retCode) {
        // No rebuild on failure, so the existing rows stay.
        mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_ListView_TweetRefesh_Hide);
    }

    @Override
    public void onLoadMoreTweetsSuccess() {
        // The footer is hidden whether loading more succeeds or fails.
        mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_Hide_FootView);
        mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_AddMemberList);
    }

    @Override
    public void onLoadMoreTweetsError(int retCode) {
        mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_Hide_FootView);
        // Only retCode 10404 leads to the no-more-data toast, through NoDataOnServer, which also
        // rebuilds the rows.
        if (retCode == 10404) {
            mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_NoDataOnServer);
        }
    }

    @Override
    public void onTweetsNoMoreData() {
        mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_Hide_FootView);
        // Unlike NoDataOnServer, NomoreData shows the toast without rebuilding the rows.
        mHandlerUpdateView.sendEmptyMessage(Msg_UpdateView_NomoreData);
    }
}
