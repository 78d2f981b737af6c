/*
 * Shows a three-page onboarding pager whose last page leads to sign-in. onCreate builds the
 * fragments and hands each one a callback: the skip buttons on pages one and two jump to the last
 * page, and the third page's login button opens sign-in and closes this activity. A page-change
 * listener keeps a single indicator image in step with the selected page. It does this by swapping
 * that image's drawable rather than lighting one dot among several.
 */
package com.telrevio.healthy.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telrevio.healthy.R;
import com.telrevio.healthy.common.UI;
import com.telrevio.healthy.fragment.GuideViwaFirstFragment;
import com.telrevio.healthy.fragment.GuideViwaSecondFragment;
import com.telrevio.healthy.fragment.GuideViwaThreeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideViwaActivity extends FragmentActivity {


    private ImageView[] tipPoints;
    private ViewGroup pointGroup;//指示点群组

    private ViewPager mGuideViewPager;
    private BaseFragmentAdapter mBaseFragmentAdapter;
    private List<Fragment> listBaseFragment;
    private GuideViwaFirstFragment firstFragment;
    private GuideViwaSecondFragment secondFragment;
    private GuideViwaThreeFragment threeFragment;


    /**
     * Index 2 is the third and last fragment in listBaseFragment. Skipping from either of the
     * first two pages animates straight to it.
     */
    private GuideViwaFirstFragment.GuideFirstFragmentBtnSkip mGuideFirstFragmentBtnSkip = new GuideViwaFirstFragment.GuideFirstFragmentBtnSkip() {
        @Override
        public void onBtnSkip() {
            mGuideViewPager.setCurrentItem(2, true);
        }
    };

    private GuideViwaSecondFragment.GuideSecondFragmentBtnSkip mGuideSecondFragmentBtnSkip = new GuideViwaSecondFragment.GuideSecondFragmentBtnSkip() {
        @Override
        public void onBtnSkip() {
            mGuideViewPager.setCurrentItem(2, true);
        }
    };


    private GuideViwaThreeFragment.GuideThreeFragmentBtnResponse mGuideThreeFragmentBtnResponse = new GuideViwaThreeFragment.GuideThreeFragmentBtnResponse() {
        @Override
        public void onBtnLogin() {
            UI.startSignin(GuideViwaActivity.this);
            finish();
        }
    };


    ViewPager.OnPageChangeListener changeListenerGuideViewPager = new ViewPager.OnPageChangeListener() {


        @Override
        public void onPageSelected(int arg0) {
            // The point group is made visible on every page change, and setTipPoints then picks
            // the drawable for the new index.
            setTipPointsVisual(true);
            setTipPoints(arg0);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_guide_viwa);

        pointGroup = (ViewGroup) findViewById(R.id.viewPointGroup);
        ImageView imageView;
        // Only one indicator view is created. Page position is shown by changing its drawable in
        // setTipPoints, not by adding one dot per page.
        tipPoints = new ImageView[1];
        for (int i = 0; i < this.tipPoints.length; i++) {
            imageView = new ImageView(this);
            // These 10×10 params are replaced when addView is called below with the margin params.
            // The view's final size therefore comes from WRAP_CONTENT of its background drawable.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.guide_point_1);
            }
            this.tipPoints[i] = imageView;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            params.leftMargin = 26;
            params.rightMargin = 26;
            params.bottomMargin = 350;
            pointGroup.addView(imageView, params);

        }

        listBaseFragment = new ArrayList<Fragment>();


        firstFragment = new GuideViwaFirstFragment();
        secondFragment = new GuideViwaSecondFragment();
        threeFragment = new GuideViwaThreeFragment();


        // The callbacks must be set before the fragments are handed to the pager, so that the skip
        // and login buttons have a listener once the pages are shown.
        firstFragment.setGuideFirstFragmentBtnSkip(mGuideFirstFragmentBtnSkip);
        secondFragment.setGuideSecondFragmentBtnSkip(mGuideSecondFragmentBtnSkip);
        threeFragment.setGuideThreeFragmentBtnResponse(mGuideThreeFragmentBtnResponse);


        listBaseFragment.add(firstFragment);
        listBaseFragment.add(secondFragment);
        listBaseFragment.add(threeFragment);

        mGuideViewPager = (ViewPager) findViewById(R.id.viewpagerGuide);
        mBaseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(),
                listBaseFragment);
        mGuideViewPager.setAdapter(mBaseFragmentAdapter);
        // A limit of 2 on three pages keeps every page attached, whichever one is current.
        // Fragments built here, with their callbacks already set, are then less likely to be torn
        // down and recreated.
        mGuideViewPager.setOffscreenPageLimit(2);
        mGuideViewPager.setCurrentItem(0);
        mGuideViewPager
                .setOnPageChangeListener(changeListenerGuideViewPager);


    }


    /**
     * Serves pages straight from the list it was given. getItem returns the same fragment
     * instances that received callbacks in onCreate, and getCount is the list size, which is 3
     * here.
     */
    public class BaseFragmentAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> list;

        public BaseFragmentAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        /**
         * This constructor leaves list null, so getItem and getCount need the two-argument form.
         * Only that form is used in onCreate.
         */
        public BaseFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);

        }

        @Override
        public int getCount() {

            return list.size();
        }
    }

    /**
     * 根据选中项 设置提示点高亮
     *
     * @param selectItems 选中项
     */
    private void setTipPoints(int selectItems) {
        for (int i = 0; i < tipPoints.length; i++) {
            // Pages 0, 1 and 2 map to guide_point_1, _2 and _3 on the single indicator. Any other
            // index leaves the current drawable in place.
            if (selectItems == 0) {
                tipPoints[0].setBackgroundResource(R.drawable.guide_point_1);
            } else if (selectItems == 1) {
                tipPoints[0].setBackgroundResource(R.drawable.guide_point_2);
            } else if (selectItems == 2) {
                tipPoints[0].setBackgroundResource(R.drawable.guide_point_3);
            }
        }
    }

    /**
     * 设置焦点是否可见
     *
     * @param isVisual 是否可见
     */
    private void setTipPointsVisual(boolean isVisual) {
        if (isVisual) {
            pointGroup.setVisibility(View.VISIBLE);

        } else {
            pointGroup.setVisibility(View.GONE);

        }
    }

}
