/*
 * Builds the discovery screen, which has a title bar, four entry rows and a looping banner. The
 * banner starts with two built-in placeholders and is replaced later by ads from the presenter. On
 * view creation the fragment wires the views, starts the ad and discount requests, and syncs club
 * membership data; it repeats that sync whenever its hidden state changes. The presenter calls
 * back into ads, which rebuilds the banner, and into discountsUrl, which stores the links that
 * banner clicks are matched against by type. Page start and end are reported to the analytics
 * agent on resume and pause.
 */
package com.telrevio.healthy.fragment.ads;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubMyList;
import com.telrevio.healthy.activity.FindActivity;
import com.telrevio.healthy.activity.common.TitleBar;
import com.telrevio.healthy.biz.editprofileBiz.EditProfileBiz;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.respPojo.returnmessage.ad.AdUrl;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.view.FindItemView;
import com.telrevio.healthy.view.cycleview.ADInfo;
import com.telrevio.healthy.view.cycleview.CycleViewPager;
import com.telrevio.healthy.view.cycleview.ViewFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class FindFragment extends Fragment implements AdContract.Callback {

    /**
     * Page name reported to the analytics agent in onResume and onPause.
     */
    private static final String TAG = "FindScreen";
    FindItemView flvConsult;

    FindItemView flvGroup;

    FindItemView flvGen;

    FindItemView flvHealth;
    private TitleBar titleView;
    private CycleViewPager pager;
    /**
     * Image views handed to the pager, with one extra view at each end beyond the entries in ads;
     * ads() clears this list before it is rebuilt.
     */
    private List<ImageView> views = new ArrayList<>();
    private List<ADInfo> ads = new ArrayList<>();
    private AdPresenterImpl persenter;
    /**
     * Discount links whose types are compared with a clicked banner's type; discountsUrl replaces
     * the whole list.
     */
    List<AdUrl> urls=new ArrayList<>();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_club_fragment_find, null);
        initView(view);
        initData();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    private void initData() {
        ClubUtil.initClubMember(getContext());
        // A stored club ID of -1, which is also the default when nothing is saved, takes the
        // non-member branch.
        long clubID = PrefUtil.getLong(getActivity(), "isClubMember",-1);
        if (clubID != -1) {
            ClubUtil.initClubData(clubID);
        } else {
            // For non-members, every cached club-list row for the current user's UID is deleted.
            DataSupport.deleteAll(TB_ClubMyList.class,"UID=?",""+UserConfig.getInstance().getNewUID());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Club data is re-synced both when the fragment is shown and when it is hidden, because
        // hidden is not checked.
        initData();
    }

    private void initView(View view) {
        persenter = new AdPresenterImpl(this);
        titleView = (TitleBar) view.findViewById(R.id.find_title_bar);
        titleView.setImmersive(true);
        titleView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.title_background));
        titleView.setTitleColor(Color.WHITE);
        titleView.setSubTitleColor(Color.WHITE);
        titleView.setActionTextColor(Color.WHITE);
        titleView.setLeftTextColor(Color.WHITE);
        titleView.setTitle("发现");

        flvConsult = (FindItemView) view.findViewById(R.id.fiv_conslut);

        flvGroup = (FindItemView) view.findViewById(R.id.fiv_group);

        flvGen = (FindItemView) view.findViewById(R.id.fiv_gen);

        flvHealth = (FindItemView) view.findViewById(R.id.fiv_health);

        flvConsult.setLineVisibility(View.VISIBLE);
        flvGroup.setLineVisibility(View.GONE);
        flvGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FindActivity.class);
                startActivity(intent);
            }
        });
        flvGen.setLineVisibility(View.GONE);
        flvHealth.setLineVisibility(View.VISIBLE);

        // The banner is a child fragment of this fragment's layout, so it is looked up through the
        // child fragment manager.
        pager = (CycleViewPager) getChildFragmentManager().findFragmentById(R.id.banner_ad);
        // Two placeholders share one fallback image, so the banner shows something before the ad
        // request returns; click matching compares their types "1" and "2" against the discount
        // links.
        ads.add(new ADInfo(Constants.AD_Found_Url, "ad1","1"));
        ads.add(new ADInfo(Constants.AD_Found_Url, "ad2","2"));
        showAds();

        persenter.adsList();

        TB_personal info = EditProfileBiz.getInstance().queryPersonalByuid(UserConfig.getInstance().getNewUID());
        // Discount links are requested only when the user's profile has a registration date.
        if (info.getRegister_date() != null) {
            persenter.discounts(info.getRegister_date());
        }


    }

    /**
     * 广告条图片点击：打开类型匹配的链接
     */
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener =
            new CycleViewPager.ImageCycleViewListener() {
        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
            // Clicks are acted on only while the pager is in looping mode, which showAds always
            // turns on.
            if (pager.isCycle()) {
                for(int i=0;i<urls.size();i++){
                    // The banner's type is stored as a string in ADInfo and parsed back to an int
                    // here; every discount link with a matching type is opened, so two links of
                    // the same type start two viewers.
                    if(urls.get(i).getType()==Integer.parseInt(info.getType())){
                        String url=urls.get(i).getUrl();
                        LogUtil.d("url = "+url);
                        // A URL of "#", in any case, is treated as having no destination and is
                        // not opened.
                        if(!url.equalsIgnoreCase("#")){
                            Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                            startActivity(intent);
                        }
                    }
                }
            }
        }
    };

    void showAds(){
        // Nothing happens when the fragment has no context, so an ad response that arrives after
        // detaching leaves the banner unchanged.
        if(getContext()!=null) {
            // The views are padded for looping: the last ad first, then every ad in order, then
            // the first ad again. For ads A and B the views are B, A, B, A, while ads stays A, B.
            views.add(ViewFactory.getImageView(getContext(), ads.get(ads.size() - 1).getUrl()));
            for (int i = 0; i < ads.size(); i++) {
                views.add(ViewFactory.getImageView(getContext(), ads.get(i).getUrl()));
            }
            views.add(ViewFactory.getImageView(getContext(), ads.get(0).getUrl()));
            pager.setCycle(true);
            pager.setData(views, ads, mAdCycleViewListener);
            pager.setWheel(true);
            pager.setTime(2000);
        }
    }
    /**
     * Shows or hides the indicator dot on the group row according to flag.
     */
    public void setTextHasAddApplyfor(boolean flag){
        if(flag){
            flvGroup.setPointVisable(true);
        }else{
            flvGroup.setPointVisable(false);
        }
    }

    @Override
    public void ads(List<AdUrl> adsList) {
        // An empty list keeps the current banner, placeholders included.
        if(adsList.isEmpty()){
            return;
        }
        views.clear();
        ads.clear();
        // A single ad is added twice, so the pager gets two entries; for ad X this gives four
        // padded views: X, X, X, X.
        if(adsList.size()==1){
            ads.add(new ADInfo(adsList.get(0).getUrl(),"ad1",String.valueOf(adsList.get(0).getType())));
            ads.add(new ADInfo(adsList.get(0).getUrl(),"ad1",String.valueOf(adsList.get(0).getType())));
        }else {
            for(int i=0;i<adsList.size();i++){
                ads.add(new ADInfo(adsList.get(i).getUrl(),"ad1",String.valueOf(adsList.get(i).getType())));
            }
        }
        showAds();
    }

    @Override
    public void discountsUrl(List<AdUrl> urls) {
        this.urls.clear();
        // Replaces the stored list with the presenter's list; the clear above empties the
        // previously held list object.
        this.urls=urls;
    }


}
