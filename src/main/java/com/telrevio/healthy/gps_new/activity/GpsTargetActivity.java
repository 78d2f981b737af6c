/*
 * Lets the user pick a GPS sport by paging through three images or from a single-choice dialog,
 * then starts that sport. Page changes go through showSport, which keeps sportType and the title
 * in step with the pager, so the dialog and the go button act on the page shown. Go stores the
 * sport in AmapLocationManger, opens RunPrepareActivity with it and closes this screen.
 */
package com.telrevio.healthy.gps_new.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrevio.healthy.R;
import com.telrevio.healthy.gps_new.service.AmapLocationManger;
import com.telrevio.healthy.gps_new.view.CircleIndicator;

/**
 * Picks the sport of a GPS run (run, cycling, walk: one pager page each, "type" extra = the first page) and starts
 * it: "go" hands the sport to AmapLocationManger and opens the countdown (RunPrepareActivity).
 */
public class GpsTargetActivity extends Activity {

    /**
     * Parallel arrays indexed by page position; sportNames, from the gps_sport_types array, is
     * indexed the same way, so it needs at least three entries.
     */
    private static final int[] SPORT_IMGS = {R.mipmap.home_gps_run, R.mipmap.home_gps_cycling, R.mipmap.home_gps_walk};
    private static final int[] SPORT_ICONS = {R.mipmap.run_bule_on3x, R.mipmap.cycling_bule_on3x, R.mipmap.walk_bule_on3x};

    @BindView(R.id.gps_relayout_bg)
    RelativeLayout gpsRelayoutBg;
    @BindView(R.id.target_viewpager)
    ViewPager targetViewpager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.gps_model_title)
    TextView gpsModelTitle;
    @BindView(R.id.gps_title_img)
    ImageView gpsTitleImg;
    @BindView(R.id.gps_go)
    Button gpsGo;
    @BindView(R.id.gps_set_title)
    LinearLayout gpsSetTitle;
    @BindView(R.id.gps_model_back)
    ImageView gpsModelBack;

    private String[] sportNames;
    private int sportType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps_target);
        ButterKnife.bind(this);
        sportNames = getResources().getStringArray(R.array.gps_sport_types);
        targetViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return SPORT_IMGS.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(GpsTargetActivity.this);
                image.setImageResource(SPORT_IMGS[position]);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        indicator.setViewPager(SPORT_IMGS.length);
        targetViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator follows the drag continuously, then settles on the selected page.
                indicator.setChanging(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.setChangeOver(position);
                showSport(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The type extra must be 0 to 2, or showSport overflows the arrays. showSport is called
        // directly because setCurrentItem to the page already shown, such as the default 0, fires
        // no onPageSelected, and the title would stay unset.
        int type = getIntent().getIntExtra("type", 0);
        showSport(type);
        targetViewpager.setCurrentItem(type);
    }

    private void showSport(int type) {
        sportType = type;
        gpsModelTitle.setText(sportNames[type]);
        gpsTitleImg.setImageResource(SPORT_ICONS[type]);
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.gps_model_back:
                finish();
                break;
            case R.id.gps_set_title:
                new AlertDialog.Builder(this).setSingleChoiceItems(sportNames, sportType, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Moving the pager is enough, because onPageSelected then updates
                        // sportType and the title; choosing the current sport changes nothing.
                        targetViewpager.setCurrentItem(which);
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.gps_go:
                AmapLocationManger.getInstance().setSportType(sportType);
                AmapLocationManger.getInstance().setTarget(0, 0);
                startActivity(new Intent(this, RunPrepareActivity.class).putExtra("type", sportType));
                // Closing the picker means going back from the countdown does not return here.
                finish();
                break;
            default:
                break;
        }
    }
}
