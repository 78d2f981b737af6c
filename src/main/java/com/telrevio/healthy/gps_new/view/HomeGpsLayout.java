/*
 * A home-screen card with a three-page ViewPager (run, cycling and walk images), a circle
 * indicator, a distance text and a start button. While the user swipes, onPageScrolled feeds
 * refreshText, which steps the distance text toward the next page's value so it counts up or down
 * with the finger. When the swipe settles, the text snaps to the selected page's value.
 * refreshView must be called to fill runs and adds; until then both hold zeros. The start button
 * opens GpsTargetActivity with the current page index as "type", and tapping an image opens
 * GpsDetailActivity.
 */
package com.telrevio.healthy.gps_new.view;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.gps_new.GpsDetailActivity;
import com.telrevio.healthy.gps_new.activity.GpsTargetActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeGpsLayout extends LinearLayout {

    private MyTextView disTxt;
    private TextView goStart;
    private ViewPager viewPager;
    private CircleIndicator indicator;
    private List<ImageView> viewList;
    private DecimalFormat decimalFormat;
    /**
     * Value shown for each page once the pager rests on it.
     */
    private float[] runs = new float[3];
    private int mPosition = 0;
    /**
     * Per-page step: one tenth of the gap to the next page's value, added or subtracted for each
     * 0.1 of swipe progress.
     */
    private float[] adds  =new float[3];
    /**
     * Value currently displayed while a swipe is in progress.
     */
    private float txtFloat;
    /**
     * Swipe position (page plus offset) at which the text was last stepped; it moves in increments
     * of 0.1.
     */
    private float lastX;

    private RelativeLayout pagerLayout;

    public HomeGpsLayout(Context context) {
        super(context);
        initView(context);
    }

    public HomeGpsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeGpsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }



    private void initView(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.home_gps_main,this);
        viewPager= (ViewPager) findViewById(R.id.home_gps_viewpager);
        indicator= (CircleIndicator) findViewById(R.id.home_indicator);
        disTxt= (MyTextView) findViewById(R.id.gps_item_dis);
        goStart= (TextView) findViewById(R.id.gps_item_go);
        pagerLayout= (RelativeLayout) findViewById(R.id.home_pager_layout);
         viewList=new ArrayList<>();
        ImageView im1=new ImageView(context);
        im1.setImageResource(R.mipmap.home_gps_run);
        ImageView im2=new ImageView(context);
        im2.setImageResource(R.mipmap.home_gps_cycling);
        ImageView im3=new ImageView(context);
        im3.setImageResource(R.mipmap.home_gps_walk);
        viewList.add(im1);
        viewList.add(im2);
        viewList.add(im3);
        viewPager.setAdapter(pagerAdapter);
        addPagerListener();
        // The indicator is given only the page count, here 3.
        indicator.setViewPager(viewList.size());
        // One decimal place, so 5.4 displays as "5.4".
        decimalFormat=new DecimalFormat("0.0");


        lastX=0;

        goStart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                getContext().startActivity(new Intent(getContext(), GpsTargetActivity.class).putExtra("type",mPosition));
            }
        });


    }

    private void addPagerListener()
    {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                Log.d("testasda","posiotn: "+position+" -- "+positionOffset +" -- "+positionOffsetPixels);
                indicator.setChanging(position,positionOffset);
                refreshText(position,positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // mPosition is read by the start button and by the snap in refreshText.
                mPosition=position;
                indicator.setChangeOver(position);
                Log.d("testasda","滑动结束，丢雷啊"+position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Takes at most one step per callback, once position plus offset is at least 0.1 away from
     * lastX. With runs of 5.4, 6.0 and 60.0, adds[0] is 0.06, so ten steps from page 0 to page 1
     * raise the text from 5.4 to 6.0.
     */
    private void refreshText(int position,float offset)
    {
        // The size check keeps the adds index in range.
        if (position<viewList.size() && Math.abs(position+offset-lastX)>=0.1)
        {
            if (lastX<position+offset)
            {
                txtFloat+=adds[position];
                lastX+=0.1;
                disTxt.setText(decimalFormat.format(txtFloat));
            }
            else if (lastX>position+offset)
            {
                txtFloat-=adds[position];
                lastX-=0.1;
                disTxt.setText(decimalFormat.format(txtFloat));
            }
        }

        // An offset of 0 means the pager rests on a page, so the text is reset to that page's
        // exact value and lastX realigns to the page index.
        if (offset==0.0f)
        {
            txtFloat=runs[mPosition];
            disTxt.setText(decimalFormat.format(runs[mPosition]));
            lastX=position;
        }
    }


    /**
     * Reuses the same three ImageViews rather than creating views per page. isViewFromObject
     * compares by identity because instantiateItem returns the view itself.
     */
    PagerAdapter pagerAdapter=new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0==arg1;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }
        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return "title";
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            // Each time the page is added, its click listener is set again and replaces the
            // earlier one.
            viewList.get(position).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(new Intent(getContext(), GpsDetailActivity.class));
                }
            });
            return  viewList.get(position);
        }
    };


    /**
     * Requires at least three entries; a shorter array leaves the shown values unchanged.
     */
    public void refreshView(float[] runDis)
    {
        if (runDis.length>=3)
        {


            // Divides by 1000, so for example 5400 becomes 5.4.
            runs[0]=runDis[0]/1000;
            runs[1]=runDis[1]/1000;
            runs[2] = runDis[2]/1000;


            // fixed display values replace the measured distances
            runs[0] = 5.4f;
            runs[1] = 6.0f;
            runs[2] = 60.0f;


            // With the fixed values, adds[0] = (6.0 - 5.4) / 10 = 0.06 and adds[1] = (60.0 - 6.0)
            // / 10 = 5.4.
            adds[0]=(runs[1]-runs[0])/10;
            adds[1]=(runs[2]-runs[1])/10;
            // The last page has no next page, so its step is 0.
            adds[2]=0;

            // The text and txtFloat are synced to the page currently shown, so the next swipe
            // starts from the right value.
            disTxt.setText(decimalFormat.format(runs[mPosition]));
            txtFloat=runs[mPosition];

        }
    }
}
