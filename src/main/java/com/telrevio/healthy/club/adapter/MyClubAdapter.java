/*
 * Feeds a ListView that shows a club page as one scrolling list: a ranking header, an
 * all/department toggle, ranking entries, a member-count header and avatar strip, a news header
 * with a refresh control, and tweet rows. Each row's type comes from its MyClubViewModel entry.
 * That type picks the layout and holder to inflate, and recycled views are then re-bound from
 * shared lists that the caller passes in and later replaces or mutates. Row positions are turned
 * into list indexes by subtracting fixed offsets, so the order in which the caller builds the
 * model list must match those offsets. User actions reach the host through three listener
 * interfaces. Like taps change the tweet in memory and send a request through a shared handler
 * that only logs.
 */
package com.telrevio.healthy.club.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubMemberList;
import com.telrevio.healthy.club.model.MyClubViewModel;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.gps_4.eventbus.ClubUpdata;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.view.RoundImageView;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import net.bravevel.app.api.remote.OSChinaApi;
import net.bravevel.app.bean.Image;
import net.bravevel.app.bean.Tweet;
import net.bravevel.app.emoji.InputHelper;
import net.bravevel.app.ui.ImagePreviewActivity;
import net.bravevel.app.util.ImageDisplayUtil;
import net.bravevel.app.util.KJAnimations;
import net.bravevel.app.util.ScreenTools;
import net.bravevel.app.util.StringUtils;
import net.bravevel.app.util.URLUtils;
import net.bravevel.app.view.CustomImageView;
import net.bravevel.app.view.NineGridlayout;
import net.bravevel.app.widget.AvatarView;
import net.bravevel.app.widget.MyLinkMovementMethod;
import net.bravevel.app.widget.MyURLSpan;
import net.bravevel.app.widget.TweetTextView;

import org.kymjs.kjframe.KJBitmap;
import org.kymjs.kjframe.bitmap.BitmapCallBack;
import org.kymjs.kjframe.bitmap.BitmapHelper;

/**
 * Each view type has its own holder subclass, stored as the view tag on first inflate and reused
 * whenever the ListView recycles a view of that type.
 */
public class MyClubAdapter extends BaseAdapter
{
    private final String TAG = "MyClubAdapter";
    private Context mContext;
    private LayoutInflater mInflater;
    private OnClickRightText mOnClickRightText;                   //  点击更多按钮监听
    private OnRadioBtnRanking mOnRadioBtnRanking;
    private OnTweetRefeshListener mOnTweetRefeshListener;         //  社团动态刷选监听
    /**
     * Must not exceed the length of ViewHolderMemberList.imgvPhoto (5), because the avatar loops
     * index that array up to this bound.
     */
    private final int MemberList_Size_Max = 5;                    //  成员头像个数 为5的话则显示5个成员头像
    /**
     * Drives the row count and each row's type. The other lists only provide the content bound
     * into rows of the matching type.
     */
    private List<MyClubViewModel> mList;
    private List<Tweet> mTweet;                                   //  社团动态数据
    private boolean isAdded;                                      //  是否已加入社团
    private List<TB_ClubMemberList> mTB_ClubMemberList;
    private List<TB_ClubMemberList> mTB_ClubMemberListSortAll;         //  全社团成员排名
    private List<TB_ClubMemberList> mTB_ClubMemberListSortDepartment;  //  部门排名
    /**
     * Selects which ranking list binds the ranking rows and the row offset for news rows. It
     * changes only inside the segmented-group listener, and only when a ranking listener is set.
     */
    private boolean isRdBtnCheckAll = true;
    private boolean isTweetRefesh = false;     //  社团动态（false 正常显示刷选，true 为刷选中... ）
    private String peopleUnit;
    /**
     * Subtracted from the row position to get the ranking list index. With the default, position 2
     * maps to entry 0 and position 4 maps to entry 2.
     */
    private int memberListOffset;              //  成员排名的偏移位置,默认初始值为2

    /**
     * Stores the list references as given, so entries the caller adds or removes later show up on
     * the next notifyDataSetChanged. isAdded is read only when header rows are inflated.
     */
    public MyClubAdapter(Context context, List<MyClubViewModel> list, boolean isAdded, List<TB_ClubMemberList> memberListData, List<TB_ClubMemberList> mTB_ClubMemberListSortAll, List<TB_ClubMemberList> mTB_ClubMemberListSortDepartment, List<Tweet> mTweet)
    {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mList = list;
        this.isAdded = isAdded;
        this.mTB_ClubMemberList = memberListData;
        this.mTB_ClubMemberListSortAll = mTB_ClubMemberListSortAll;
        this.mTB_ClubMemberListSortDepartment = mTB_ClubMemberListSortDepartment;
        this.mTweet = mTweet;
        peopleUnit = mContext.getResources().getString(R.string.club_units_people);
        memberListOffset = 2;
    }

    /**
     * Swaps the list used for the member count and the avatar strip. Rows only show it after the
     * caller triggers a rebind.
     */
    public void setmTB_ClubMemberList(List<TB_ClubMemberList> mTB_ClubMemberList)
    {
        this.mTB_ClubMemberList = mTB_ClubMemberList;
    }

    @Override
    public int getCount()
    {
        return mList.size();
    }

    @Override
    public long getItemId(int id)
    {
        return id;
    }

    @Override
    public Object getItem(int position)
    {
        return mList != null ? mList.get(position) : null;
    }

    /**
     * The type doubles as the recycling key, so each value must lie in 0 to getViewTypeCount() -
     * 1, as Android's adapter contract requires. Otherwise a recycled view of the wrong layout
     * could come back.
     */
    @Override
    public int getItemViewType(int position)
    {
        return mList != null ? mList.get(position).getType() : -1;
    }

    @Override
    public int getViewTypeCount()
    {
        return MyClubViewModel.Type_MyClubView_Count;
    }

    /**
     * Works in two phases: inflate and wire a holder when no recycled view exists, then bind the
     * current data by type. Because recycling is keyed on the same type, a tag read back from
     * convertView always matches the case that binds it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        int type = mList.get(position).getType();
        ViewHolder itemViewHolder = null;
        if (convertView == null) {
            switch (type) {
                case MyClubViewModel.Type_MyClubView_Title_Ranking:     //  排名标题
                    convertView = mInflater.inflate(R.layout.layout_club_my_ranking_title, null);
                    itemViewHolder = new ViewHolderRanking();
                    ((ViewHolderRanking) itemViewHolder).rankingMore = (LinearLayout) convertView.findViewById(R.id.layoutMore);
                    // The "more" link is wired or hidden only once, at inflate time. A later
                    // change in membership would not reach views that are already recycled.
                    if (isAdded) {
                        ((ViewHolderRanking) itemViewHolder).rankingMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view)
                            {
                                if (mOnClickRightText != null) {
                                    mOnClickRightText.onRankingMore();
                                }
                            }
                        });
                    } else {
                        ((ViewHolderRanking) itemViewHolder).rankingMore.setVisibility(View.GONE);
                    }
                    convertView.setTag(itemViewHolder);
                    break;
                case MyClubViewModel.Type_MyClubView_RadioBtn_Ranking:    //  排名单选按钮
                    convertView = mInflater.inflate(R.layout.layout_club_my_ranking_radiobtn, parent, false);
                    itemViewHolder = new ViewHolderRadioBtnRanking();
                    ((ViewHolderRadioBtnRanking) itemViewHolder).segmentedGroup = (SegmentedGroup) convertView.findViewById(R.id.segmentedGroup);
                    ((ViewHolderRadioBtnRanking) itemViewHolder).segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
                    {
                        @Override
                        public void onCheckedChanged(RadioGroup radioGroup, int checkedId)
                        {
                            switch (checkedId) {
                                case R.id.rdBtnAll:
                                    if (mOnRadioBtnRanking != null) {
                                        isRdBtnCheckAll = true;
                                        mOnRadioBtnRanking.onCheckRadioBtnAll();
                                    }
                                    break;
                                case R.id.rdBtnGroup:
                                    if (mOnRadioBtnRanking != null) {
                                        isRdBtnCheckAll = false;
                                        mOnRadioBtnRanking.onCheckRadioBtnGroup();
                                    }
                                    break;
                            }
                        }
                    });
                    convertView.setTag(itemViewHolder);
                    break;
                // Ranking rows carry only views here. Which list fills them is decided on every
                // bind by isRdBtnCheckAll.
                case MyClubViewModel.Type_MyClubView_Item_Ranking:     //  名次
                    convertView = mInflater.inflate(R.layout.layout_club_my_ranking_item, null);
                    itemViewHolder = new ViewHolderRankingList();
                    ((ViewHolderRankingList) itemViewHolder).imgvRanking = (ImageView) convertView.findViewById(R.id.imgvRanking);
                    ((ViewHolderRankingList) itemViewHolder).imgvPhoto = (RoundImageView) convertView.findViewById(R.id.imgvPhoto);
                    ((ViewHolderRankingList) itemViewHolder).textName = (TextView) convertView.findViewById(R.id.textName);
                    ((ViewHolderRankingList) itemViewHolder).textCalorie = (TextView) convertView.findViewById(R.id.textCalorie);
                    convertView.setTag(itemViewHolder);
                    break;
                case MyClubViewModel.Type_MyClubView_Title_Member:     //  成员标题
                    convertView = mInflater.inflate(R.layout.layout_club_my_member_title, null);
                    itemViewHolder = new ViewHolderMember();
                    ((ViewHolderMember) itemViewHolder).memberMore = (LinearLayout) convertView.findViewById(R.id.layoutMore);
                    ((ViewHolderMember) itemViewHolder).textMemberCount = (TextView) convertView.findViewById(R.id.textMore);
                    if (isAdded) {
                        ((ViewHolderMember) itemViewHolder).memberMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view)
                            {
                                if (mOnClickRightText != null) {
                                    mOnClickRightText.onMemberMore();
                                }
                            }
                        });
                    } else {
                        ((ViewHolderMember) itemViewHolder).memberMore.setVisibility(View.GONE);
                    }
                    convertView.setTag(itemViewHolder);
                    break;
                case MyClubViewModel.Type_MyClubView_Members:     //  成员列表
                    // Photo slots are wired at inflate time, whether or not the member list exists yet.
                    convertView = mInflater.inflate(R.layout.layout_club_my_member_item, null);
                    itemViewHolder = new ViewHolderMemberList();
                    ((ViewHolderMemberList) itemViewHolder).imgvPhoto[0] = (RoundImageView) convertView.findViewById(R.id.imgvPhoto1);
                    ((ViewHolderMemberList) itemViewHolder).imgvPhoto[1] = (RoundImageView) convertView.findViewById(R.id.imgvPhoto2);
                    ((ViewHolderMemberList) itemViewHolder).imgvPhoto[2] = (RoundImageView) convertView.findViewById(R.id.imgvPhoto3);
                    ((ViewHolderMemberList) itemViewHolder).imgvPhoto[3] = (RoundImageView) convertView.findViewById(R.id.imgvPhoto4);
                    ((ViewHolderMemberList) itemViewHolder).imgvPhoto[4] = (RoundImageView) convertView.findViewById(R.id.imgvPhoto5);
                    convertView.setTag(itemViewHolder);
                    break;
                // The refresh tap is forwarded to the host. The spinner or text is chosen at bind
                // time from isTweetRefesh, so setTweetRefesh controls what the header shows.
                case MyClubViewModel.Type_MyClubView_Title_News:     //  社团动态标题
                    convertView = mInflater.inflate(R.layout.layout_club_my_news_title, null);
                    itemViewHolder = new ViewHolderTweetRefesh();
                    ((ViewHolderTweetRefesh) itemViewHolder).textRefesh = (TextView) convertView.findViewById(R.id.textRefesh);
                    ((ViewHolderTweetRefesh) itemViewHolder).progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
                    ((ViewHolderTweetRefesh) itemViewHolder).textRefesh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view)
                        {
                            if (mOnTweetRefeshListener != null) {
                                mOnTweetRefeshListener.onOnTweetRefesh();
                            }
                        }
                    });
                    convertView.setTag(itemViewHolder);
                    break;
                case MyClubViewModel.Type_MyClubView_Item_News:    //  社团动态列表
                    convertView = mInflater.inflate(R.layout.list_cell_tweet, null);
                    itemViewHolder = new ViewHolderTweet();
                    ((ViewHolderTweet) itemViewHolder).author = (TextView) convertView.findViewById(R.id.tv_tweet_name);
                    ((ViewHolderTweet) itemViewHolder).time = (TextView) convertView.findViewById(R.id.tv_tweet_time);
                    ((ViewHolderTweet) itemViewHolder).content = (TweetTextView) convertView.findViewById(R.id.tweet_item);
                    ((ViewHolderTweet) itemViewHolder).commentcount = (TextView) convertView.findViewById(R.id.tv_tweet_comment_count);
                    ((ViewHolderTweet) itemViewHolder).platform = (TextView) convertView.findViewById(R.id.tv_tweet_platform);
                    ((ViewHolderTweet) itemViewHolder).face = (AvatarView) convertView.findViewById(R.id.iv_tweet_face);
                    ((ViewHolderTweet) itemViewHolder).image = (CustomImageView) convertView.findViewById(R.id.iv_tweet_image);
                    ((ViewHolderTweet) itemViewHolder).tvLikeState = (TextView) convertView.findViewById(R.id.tv_like_state);
                    ((ViewHolderTweet) itemViewHolder).del = (TextView) convertView.findViewById(R.id.tv_del);
                    ((ViewHolderTweet) itemViewHolder).likeUsers = (TextView) convertView.findViewById(R.id.tv_likeusers);
                    ((ViewHolderTweet) itemViewHolder).ivNineGrid = (NineGridlayout) convertView.findViewById(R.id.iv_ngrid_layout);
                    ((ViewHolderTweet) itemViewHolder).iv_like = (ImageView) convertView.findViewById(R.id.iv_like);
                    convertView.setTag(itemViewHolder);
                    break;
            }
        } else {
            // Recycled views already hold their wired holder, so listeners set at inflate time are
            // not attached again.
            itemViewHolder = (ViewHolder) convertView.getTag();
        }

        int index;          //  数组索引
        // The holder is null only when the row type matches none of the cases above. Such a row
        // gets no tag and no binding.
        if (itemViewHolder != null) {
            switch (type) {
                case MyClubViewModel.Type_MyClubView_Title_Ranking:
                    break;
                case MyClubViewModel.Type_MyClubView_RadioBtn_Ranking:
                    break;
                case MyClubViewModel.Type_MyClubView_Item_Ranking:
                    if (isRdBtnCheckAll) {
                        if (mTB_ClubMemberListSortAll != null) {
                            // Example with the default offset: position 3 gives index 1, which
                            // binds the second-place image and the second entry. Positions outside
                            // the list leave the recycled row showing its earlier contents.
                            index = position - memberListOffset;
                            if (!(index >= 0 && index < mTB_ClubMemberListSortAll.size())) {       //  防止排行的偏移越界
                                break;
                            }
                            TB_ClubMemberList data = mTB_ClubMemberListSortAll.get(index);
                            if (data != null) {
                                // The rank image is chosen from the zero-based index, not from the
                                // row position.
                                setViewHolderRankingListRankingImage((ViewHolderRankingList) itemViewHolder, (position - memberListOffset));
                                ((ViewHolderRankingList) itemViewHolder).textName.setText(data.getNickName());
                                ((ViewHolderRankingList) itemViewHolder).textCalorie.setText("消耗了" + data.getCalories() + "Kcal");
                                ImageDisplayUtil.showCirCleView(mContext, ((ViewHolderRankingList) itemViewHolder).imgvPhoto, data.getPortrait());
                            }
                        }
                    } else {
                        if (mTB_ClubMemberListSortDepartment != null) {
                            LogUtil.d(TAG, "mTB_ClubMemberListSortAll");
                            index = position - memberListOffset;
                            if (!(index >= 0 && index < mTB_ClubMemberListSortDepartment.size())) {       //  防止排行的偏移越界
                                break;
                            }
                            TB_ClubMemberList data = mTB_ClubMemberListSortDepartment.get((position - memberListOffset));
                            if (data != null) {
                                LogUtil.e("SortDepartment=" + data.toString());
                                setViewHolderRankingListRankingImage((ViewHolderRankingList) itemViewHolder, (position - memberListOffset));
                                ((ViewHolderRankingList) itemViewHolder).textName.setText(data.getNickName());
                                ((ViewHolderRankingList) itemViewHolder).textCalorie.setText("消耗了" + data.getCalories() + "Kcal");

                                // For the signed-in user's own entry, the avatar comes from the
                                // local user config together with its last-modified time instead
                                // of the portrait stored in the list. Other members' portraits go
                                // through URLUtils.getPersonPicUrl.
                                if (data.getMemberID() == UserConfig.getInstance().getNewUID()) {   //  显示头像
                                    ImageDisplayUtil.showCirCleView(mContext,
                                            ((ViewHolderRankingList) itemViewHolder).imgvPhoto,
                                            URLUtils.getPersonPicUrl(UserConfig.getInstance().getPhotoURL()),
                                            UserConfig.getInstance().getAvatarLastModifiTime());
                                } else {
                                    ImageDisplayUtil.showCirCleView(mContext,
                                            ((ViewHolderRankingList) itemViewHolder).imgvPhoto,
                                            URLUtils.getPersonPicUrl(data.getPortrait()));
                                }
                            }
                        }
                    }
                    break;
                case MyClubViewModel.Type_MyClubView_Title_Member:
                    // The count is the full list size, not capped at five. For example, 12 members
                    // show 12 followed by the people unit string.
                    if (mTB_ClubMemberList != null) {
                        ((ViewHolderMember) itemViewHolder).textMemberCount.setText(mTB_ClubMemberList.size() + peopleUnit);
                    }
                    break;
                case MyClubViewModel.Type_MyClubView_Members:
                    // Skipped while no member list is set, so the strip keeps whatever the
                    // recycled view last showed.
                    if (mTB_ClubMemberList != null) {
                        updateViewHolderMemberList((ViewHolderMemberList) itemViewHolder);
                    }
                    break;
                case MyClubViewModel.Type_MyClubView_Title_News:
                    if (isTweetRefesh) {
                        ((ViewHolderTweetRefesh) itemViewHolder).textRefesh.setVisibility(View.GONE);
                        ((ViewHolderTweetRefesh) itemViewHolder).progressBar.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolderTweetRefesh) itemViewHolder).textRefesh.setVisibility(View.VISIBLE);
                        ((ViewHolderTweetRefesh) itemViewHolder).progressBar.setVisibility(View.GONE);
                    }
                    break;
                case MyClubViewModel.Type_MyClubView_Item_News:
                    if (mTweet != null) {
                        // Assumes five rows plus up to three ranking rows come before the first
                        // tweet. With three or more ranking entries, position 8 maps to tweet 0.
                        // With two entries, position 7 maps to tweet 0.
                        if (isRdBtnCheckAll) {
                            if (mTB_ClubMemberListSortAll.size() < 3) {
                                index = position - 5 - mTB_ClubMemberListSortAll.size();
                            } else {
                                index = position - 5 - 3;
                            }
                        } else {
                            if (mTB_ClubMemberListSortDepartment.size() < 3) {
                                index = position - 5 - mTB_ClubMemberListSortDepartment.size();
                            } else {
                                index = position - 5 - 3;
                            }
                        }
                        // An index outside the tweet list leaves the recycled tweet row unchanged.
                        if (!(index >= 0 && index < mTweet.size())) {       //  防止动态列表的偏移越界
                            break;
                        }
                        Tweet data = mTweet.get(index);
                        if (data != null) {
                            updateViewHolderTweet(data, (ViewHolderTweet) itemViewHolder);
                        }
                    }
                    break;
            }
        }

        return convertView;
    }

    /**
     * Maps index 0 to the first-place image and 1 to the second. Every other index, including 2
     * and above, gets the third-place image.
     */
    private void setViewHolderRankingListRankingImage(ViewHolderRankingList itemViewHolder, int position)
    {
        int idBmp;
        switch (position) {
            case 0:
                idBmp = R.drawable.club_rank_first;
                break;
            case 1:
                idBmp = R.drawable.club_rank_second;
                break;
            default:
                idBmp = R.drawable.club_rank_third;
                break;
        }
        // The bitmap is decoded from resources on each bind rather than cached.
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), idBmp);
        itemViewHolder.imgvRanking.setImageBitmap(bmp);
    }

    /**
     * 更新数据
     *
     * @param itemViewHolder
     */
    synchronized private void updateViewHolderMemberList(ViewHolderMemberList itemViewHolder)
    {
        // Fills at most five avatar slots from the front of the member list and hides the slots
        // that are left over.
        int i;
        int size = mTB_ClubMemberList.size();
        // With an empty list nothing is touched, so a recycled strip keeps its earlier avatars and
        // visibility.
        if (size >= 1) {
            if (size > MemberList_Size_Max) {
                size = MemberList_Size_Max;
            }
            // Example: 3 members show slots 0 to 2 and the tail loop hides slots 3 and 4. 8
            // members are clipped to 5, all slots show, and i ends at 5, so nothing is hidden.
            for (i = 0; i < size; i++) {
                itemViewHolder.imgvPhoto[i].setVisibility(View.VISIBLE);
                if (mTB_ClubMemberList != null && mTB_ClubMemberList.size() > 0) {
                    TB_ClubMemberList temp = mTB_ClubMemberList.get(i);   //  全量更新
                    if (temp != null) {
                        // The current user's avatar comes from the local user config with its
                        // last-modified time, so it follows the local profile rather than the list
                        // entry.
                        if (temp.getMemberID() == UserConfig.getInstance().getNewUID()) {   //  显示头像
                            ImageDisplayUtil.showCirCleView(mContext,
                                    itemViewHolder.imgvPhoto[i],
                                    UserConfig.getInstance().getPhotoURL(),
                                    UserConfig.getInstance().getAvatarLastModifiTime());
                        } else {
                            ImageDisplayUtil.showCirCleView(mContext, itemViewHolder.imgvPhoto[i], temp.getPortrait());
                        }
                    }
                }
            }
            // i stops at the clipped size, so this hides only the slots past the last member
            // shown.
            if (i < MemberList_Size_Max) {
                for (; i < MemberList_Size_Max; i++) {
                    itemViewHolder.imgvPhoto[i].setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Rebinds the whole list so the news header swaps between the refresh text and the progress
     * bar.
     */
    public void setTweetRefesh(boolean isTweetRefesh)
    {
        this.isTweetRefesh = isTweetRefesh;
        notifyDataSetChanged();
    }

    public void setOnTweetRefeshListener(OnTweetRefeshListener onTweetRefeshListener)
    {
        this.mOnTweetRefeshListener = onTweetRefeshListener;
    }

    /**
     * Binds one tweet into a recycled row, resetting every view that varies between tweets so
     * nothing is left over from the tweet the row showed before.
     */
    private void updateViewHolderTweet(Tweet tweet, final ViewHolderTweet vh)
    {
        final ViewHolderTweet holder = vh;

        // The delete control is hidden for every tweet in this list.
        vh.del.setVisibility(View.GONE);

        vh.face.setUserInfo(tweet.getAuthorid(), tweet.getAuthor());
        vh.face.setAvatarUrl(tweet.getPortrait());

        vh.author.setText(tweet.getNickname());
        vh.time.setText(StringUtils.friendly_time(tweet.getPubDate()));

        // The link movement method makes link spans clickable. Turning off focus and long-click
        // keeps the text from taking the row's touch focus inside the ListView.
        vh.content.setMovementMethod(MyLinkMovementMethod.getInstance());
        vh.content.setFocusable(false);
        vh.content.setDispatchToParent(true);
        vh.content.setLongClickable(false);
        vh.content.setText(tweet.getBody());

        // The body is parsed as HTML, emoji codes are then swapped for images, and links are
        // attached to the finished span. The link step needs the emoji-converted span that is
        // actually on screen.
        Spanned span = Html.fromHtml(tweet.getBody().trim());
        span = InputHelper.displayEmoji(mContext.getResources(), span);
        vh.content.setText(span);

        MyURLSpan.parseLinkText(vh.content, span);
        vh.commentcount.setText(tweet.getCommentCount() + "");

        vh.tvLikeState.setText(tweet.getLikeCount() + "");

        // Chooses between no image, a single large image, or the nine-grid, based on how many
        // image URLs the tweet has.
        showNightImage(vh, tweet, mContext);

        // 点赞用户显示
        tweet.setLikeUsers(mContext, vh.likeUsers, true);

        // 赞
        final View.OnClickListener likeClick = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                updateLikeState(holder, tweet);
                // Rebinding the list updates the like count text, which is set only in
                // updateViewHolderTweet from the tweet's like count.
                MyClubAdapter.this.notifyDataSetChanged();
            }
        };

        // The like count is hidden when the tweet has no like-user list, and shown otherwise.
        if(tweet.getLikeUser() == null){
            vh.tvLikeState.setVisibility(View.GONE);
        } else {
            vh.tvLikeState.setVisibility(View.VISIBLE);
        }
        vh.iv_like.setOnClickListener(likeClick);

        // The selected state and text color follow the tweet's flag, so a recycled row never keeps
        // another tweet's like styling.
        if (tweet.getIsLike() == 1) {
            vh.iv_like.setSelected(true);
            vh.tvLikeState.setTextColor(MelsaviaApplication.getInstance()
                    .getResources().getColor(R.color.day_colorPrimary));
        } else {
            vh.iv_like.setSelected(false);
            vh.tvLikeState.setTextColor(MelsaviaApplication.getInstance()
                    .getResources().getColor(R.color.gray));
        }

    }

    //点赞更新
    private void updateLikeState(ViewHolderTweet vh, Tweet tweet)
    {
        // Toggles the like in memory first and then sends the request. The shared handler only
        // logs the result, so the flag, count and like-user list stay as set here whatever the
        // server replies.
        if (tweet.getIsLike() == 1) {   //  取消点赞
            tweet.setIsLike(0);
            tweet.setLikeCount(tweet.getLikeCount() - 1);

            // 移除点赞对象
            if (tweet.getLikeUser() != null && !tweet.getLikeUser().isEmpty()) {
                // A like inserts the signed-in user at index 0, so unliking removes the entry at
                // the front of the list.
                tweet.getLikeUser().remove(0);
            }

            OSChinaApi.pubUnLikeTweet(
                    MelsaviaApplication.getContext(), tweet.getTid(),
                    tweet.getAuthorid(), handler);
            vh.tvLikeState.setTextColor(MelsaviaApplication.getInstance()
                    .getResources().getColor(R.color.gray));
            vh.iv_like.setSelected(false);
        } else {
            // 点赞
            tweet.setIsLike(1);
            vh.tvLikeState.setAnimation(KJAnimations.getScaleAnimation(1.5f,
                    300));
            if (tweet.getLikeUser() != null) {
                // Adding at the front makes the signed-in user the first name in the like-user
                // text.
                tweet.getLikeUser().add(0, MelsaviaApplication.getInstance().getLoginUser());
            }

            // 请求服务器点赞
            OSChinaApi.pubLikeTweet(
                    MelsaviaApplication.getContext(), tweet.getTid(),
                    tweet.getAuthorid(), handler);
            vh.tvLikeState.setTextColor(MelsaviaApplication.getInstance()
                    .getResources().getColor(R.color.day_colorPrimary));
            tweet.setIsLike(1);
            vh.iv_like.setSelected(true);
            tweet.setLikeCount(tweet.getLikeCount() + 1);
        }

        // Redraws the like-user text from the updated list in both branches.
        tweet.setLikeUsers(mContext, vh.likeUsers, true);
    }

    /**
     * With no images, both image views are hidden. With exactly one image, the single large view
     * is used. With two or more, the nine-grid is used.
     */
    private void showNightImage(ViewHolderTweet vh, Tweet tweet,
                                Context context)
    {
        ArrayList<String> imgList = tweet.getImgList();      //  获取图片列表
        if (imgList == null || imgList.size() <= 0) {
            vh.ivNineGrid.setVisibility(View.GONE);
            vh.image.setVisibility(View.GONE);
            return;
        }
        vh.ivNineGrid.setVisibility(View.VISIBLE);
        // The Image list and the URL array are filled in the same order, so a grid position
        // clicked later indexes the matching URL in strings.
        List<Image> list = new ArrayList<>(imgList.size());
        String[] strings = new String[tweet.getImgList().size()];
        for (int i = 0; i < imgList.size(); i++) {      //  创建图片对象
            String imgStr = imgList.get(i);
            // Every image is given a fixed size of 1000 by 500 rather than a measured one.
            Image image = new Image(imgStr, 1000, 500);
            list.add(image);
            strings[i] = imgStr;        //  创建显示图片的数组
        }
        if (list.size() == 1) {     //  只有一张图片
            vh.ivNineGrid.setVisibility(View.GONE);
            vh.image.setVisibility(View.VISIBLE);
            showOneImage(vh, list.get(0));
            return;
        }
        vh.image.setVisibility(View.GONE);
        vh.ivNineGrid.setVisibility(View.VISIBLE);
        vh.ivNineGrid.setImagesData(list);
        // 图片的点击事件
        vh.ivNineGrid.setOnItemClickListener(new NineGridlayout.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, ViewGroup parent, int position)
            {
                // Opens the preview at the tapped image and passes all of the tweet's URLs, so the
                // user can page through the rest.
                ImagePreviewActivity.showImagePrivew(context, position, strings);
            }
        });

    }

    /**
     * Shows a tweet's only image in a square box whose side is the screen width minus 52dp. For
     * example, on a 1080px-wide screen at density 3, that is 1080 - 156 = 924px.
     */
    private void showOneImage(ViewHolderTweet viewHolder, final Image image)
    {
        ScreenTools screentools = ScreenTools.instance(mContext);

        int MAXWIDTH = screentools.getScreenWidth() - screentools.dip2px(52);
        int MAXHEIGHT = screentools.getScreenWidth() - screentools.dip2px(52);
        int width = screentools.dip2px(image.getWidth());
        int height = screentools.dip2px(image.getHeight());
        int maxWidth = MAXWIDTH;
        int maxHeight = MAXHEIGHT;
        int zoomWidth = maxWidth;
        int zoomHeight = (int) (zoomWidth / 1.5f);

        if (image.getWidth() <= image.getHeight()) {
            if (height > maxHeight) {
                zoomHeight = maxHeight;
                zoomWidth = zoomHeight * image.getWidth() / image.getHeight();
            }

        } else {
            if (width > maxWidth) {
                zoomWidth = maxWidth;
                zoomHeight = zoomWidth * image.getHeight() / image.getWidth();
            }
        }

        // The box size is set on every bind because recycled rows may have held another image.
        ViewGroup.LayoutParams layoutParams = viewHolder.image.getLayoutParams();
        layoutParams.height = MAXHEIGHT;
        layoutParams.width = MAXWIDTH;
        viewHolder.image.setLayoutParams(layoutParams);

        viewHolder.image.setClickable(true);
        viewHolder.image.setImageUrl(image.getUrl());
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                ImagePreviewActivity.showImagePrivew(mContext, 0, new String[]{image.getUrl()});
                // Besides opening the preview, the tap posts a TWEET_IMAGE ClubUpdata event on the
                // default EventBus, which any subscriber elsewhere can react to.
                EventBus.getDefault().post(new ClubUpdata(ClubUpdata.TWEET_IMAGE));
            }
        });

    }

    private void showTweetImage(final ViewHolderTweet vh,
                                String imgSmall, String imgBig, final Context context)
    {
        String imgSmallUrl = imgSmall.split(",")[0];
        final String imgBigUrl = imgBig.split(",")[0];

        if (imgSmallUrl == null || TextUtils.isEmpty(imgSmallUrl)) {
            vh.image.setVisibility(View.GONE);
            return;
        }
        // 大图显示
        kjb.display(vh.image, imgSmallUrl, new BitmapCallBack() {
            @Override
            public void onPreLoad()
            {
                super.onPreLoad();
                vh.image.setImageResource(R.drawable.pic_bg);
            }

            @Override
            public void onSuccess(Bitmap bitmap)
            {
                super.onSuccess(bitmap);
                if (bitmap != null) {
                    final float densityK = 300;
                    float scale = (densityK / (float) bitmap.getHeight());
                    Bitmap bg = BitmapHelper.scaleWithXY(bitmap, scale);
                    vh.image.setImageBitmap(bg);
                }
            }
        });
        vh.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                ImagePreviewActivity.showImagePrivew(context, 0, new String[]{imgBigUrl});
            }
        });
        vh.image.setVisibility(View.VISIBLE);
    }

    /**
     * One handler serves both the like and unlike requests. It logs the status code and, on
     * failure, the error message, and changes no state.
     */
    private final AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler()
    {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
        {
            LogUtil.d("code = " + statusCode);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable)
        {
            LogUtil.d("code = " + statusCode + "---errorMessage = " + throwable.getMessage());
        }
    };

    private final KJBitmap kjb = new KJBitmap();

    /**
     * An empty base type, so getView can keep any holder in one variable and cast it according to
     * the row type.
     */
    class ViewHolder
    {

    }

    class ViewHolderRanking extends ViewHolder
    {
        LinearLayout rankingMore;
    }

    class ViewHolderRadioBtnRanking extends ViewHolder
    {
        SegmentedGroup segmentedGroup;
    }

    class ViewHolderRankingList extends ViewHolder
    {
        ImageView imgvRanking;
        RoundImageView imgvPhoto;
        TextView textName;
        TextView textCalorie;
    }

    class ViewHolderMember extends ViewHolder
    {
        LinearLayout memberMore;
        TextView textMemberCount;
    }

    class ViewHolderMemberList extends ViewHolder
    {
        /**
         * Its five slots line up with imgvPhoto1 to imgvPhoto5 in the member layout and with
         * MemberList_Size_Max.
         */
        RoundImageView[] imgvPhoto = new RoundImageView[5];
    }

    class ViewHolderTweetRefesh extends ViewHolder
    {
        TextView textRefesh;
        ProgressBar progressBar;
    }

    class ViewHolderTweet extends ViewHolder
    {
        TextView author, time, commentcount, platform, tvLikeState, del;
        TweetTextView content;
        AvatarView face;
        CustomImageView image;
        TextView likeUsers;
        NineGridlayout ivNineGrid;
        ImageView iv_like;
    }

    /**
     * Called from the "more" links on the ranking and member headers, which are wired only when
     * the user has joined the club.
     */
    public interface OnClickRightText
    {
        void onRankingMore();

        void onMemberMore();
    }

    /**
     * Can be set after rows exist, because the click handlers read the field when they fire, not
     * when they are created.
     */
    public void setOnClickRightText(OnClickRightText onClickRightText)
    {
        this.mOnClickRightText = onClickRightText;
    }

    /**
     * Called when the all or department segment is checked, after isRdBtnCheckAll has been
     * updated.
     */
    public interface OnRadioBtnRanking
    {
        void onCheckRadioBtnAll();

        void onCheckRadioBtnGroup();
    }

    /**
     * With no listener set, checking a segment neither updates isRdBtnCheckAll nor notifies
     * anyone.
     */
    public void setOnRadioBtnRanking(OnRadioBtnRanking onRadioBtnRanking)
    {
        this.mOnRadioBtnRanking = onRadioBtnRanking;
    }

    /**
     * Called when the news header's refresh text is tapped. The host is expected to call
     * setTweetRefesh to show and later clear the spinner.
     */
    public interface OnTweetRefeshListener
    {
        void onOnTweetRefesh();
    }

}
