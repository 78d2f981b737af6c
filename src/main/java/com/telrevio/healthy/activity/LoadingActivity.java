/*
 * Shows a start screen, then decides whether to run an ad countdown and which screen to open next.
 * Two back-to-back 500 ms alpha animations that keep full opacity act as timers: the first sets
 * the default image and its click-through, and the second purges expired push subscriptions, then
 * either loads the ad with a three-second skip countdown or routes at once. _second reads
 * UserConfig, V3_userConfig and the openid passed in the intent to open login, wristband setup or
 * the splash screen, then finishes this activity. onPause and onResume stop and restart the
 * countdown runnable.
 */
package com.telrevio.healthy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_subscribe_push;
import com.telrevio.healthy.activity.login.Login_activity;
import com.telrevio.healthy.activity.weight.model.UserDataServer;
import com.telrevio.healthy.common.UI;
import com.telrevio.healthy.moldel.ADConfig;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Util;
import com.socks.library.KLog;

import net.bravevel.app.util.ImageDisplayUtil;

import org.litepal.crud.DataSupport;

public class LoadingActivity extends Activity implements
        Animation.AnimationListener, View.OnClickListener {
    private Context context;

    private ImageView startBackground;
    private ViewGroup view;
    private TextView to_main;
    /**
     * Set at the end of the second animation; onResume reads it to decide whether to restart the
     * countdown.
     */
    private boolean mShowAd;
    /**
     * True between onPause and the next onResume; it starts false, so the first onResume posts
     * nothing.
     */
    private boolean isPause = false;

    /**
     * Read from the intent in onCreate and compared with the stored QQ openid in _second to pick a
     * route.
     */
    private String openId;
    private String token;

    private Animation.AnimationListener myAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // Current time in whole seconds; rows whose expire_time is below it are deleted, and
            // any failure is printed without stopping the start flow.
            long myTime = System.currentTimeMillis() / 1000;
            try {
                DataSupport.deleteAll(TB_subscribe_push.class, "expire_time<?", "" + myTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            mShowAd = ADConfig.getInstance().needShowAd();
            KLog.i("mShowAd" + mShowAd);
            // The ad runs only when needShowAd and todayShowAd both agree; the date of this
            // showing is then saved through setAppStart.
            if (mShowAd && ADConfig.getInstance().todayShowAd()) {
                long time = System.currentTimeMillis();
                ADConfig.getInstance().setAppStart(new DateUtil(time, false).getYyyyMMddDate());
                ADConfig.getInstance().save();
                // The last argument is whole hours since the epoch, so its value changes once an
                // hour; ADRequestListener puts the loaded image on the view's background.
                ImageDisplayUtil.show(context.getApplicationContext(),
                        startBackground, ADConfig.getInstance().getAdImgUrl(), new ADRequestListener(startBackground),
                        String.valueOf(System.currentTimeMillis() / (60 * 60 * 1000)));
                to_main.setVisibility(View.VISIBLE);
                to_main.setText(getString(R.string.skip_orver, count));
                // Starts the countdown: the label first shows count (3), and timeRunnable ticks
                // once a second.
                view.postDelayed(timeRunnable, 1000);
            } else {
                _second();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };
    /**
     * Seconds left on the skip label; only timeRunnable lowers it.
     */
    private int count = 3;
    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // The isDestroyed guard keeps a late tick from touching views or routing after the
            // activity is gone.
            if (!isDestroyed()) {
                count--;
                // Example: from 3 the ticks show 2, then 1, then 0; the tick that reaches 0 calls
                // _second instead of reposting, about three seconds after the countdown began.
                if (count < 1) {
                    to_main.setText(getString(R.string.skip_orver, count));
                    _second();
                } else {
                    to_main.setText(getString(R.string.skip_orver, count));
                    view.postDelayed(this, 1000);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题栏
        view = (ViewGroup) View.inflate(this, R.layout.activity_app_start, null);
        startBackground = (ImageView) view
                .findViewById(R.id.startBackground);
        to_main = (TextView) view.findViewById(R.id.toMain);
        to_main.setVisibility(View.GONE);
        context = this;

        setContentView(view);
        // The request flag is set and saved on every launch, before any routing.
        UserConfig.getInstance(context).setIsRequest(1);
        UserConfig.getInstance(context).save(context);
        to_main.setOnClickListener(this);

        // Alpha from 1 to 1 leaves the view unchanged; the animation only supplies a 500 ms delay
        // and the start and end callbacks below.
        AlphaAnimation anim = new AlphaAnimation(1, 1);
        anim.setDuration(500);
        anim.setAnimationListener(this);
        view.startAnimation(anim);

        Intent intent = getIntent();
        // Either extra may be absent: a token is stored only when present, while a null openId
        // sends _second down its no-openid routes.
        openId = intent.getStringExtra("openid");
        token = intent.getStringExtra("access_token");
        if (token != null) {
            UserConfig.getInstance(context).setQqToken(token);
            UserConfig.getInstance(context).save(context);
        }
        initCategoryList();
        UserDataServer.downloadFamilyData();
        ADConfig.getInstance().downloadAD();
    }

    private void initCategoryList() {
    }

    /**
     * Forces login only while UserConfig.isFirst() is true. A version change stores the new code,
     * and a stored code below 160 also sets the new-login flag and returns true. With an unchanged
     * version the saved flag decides, so a forced login keeps being required on later launches of
     * that version. Example: stored 150, current 170 gives true; stored 165, current 170 gives
     * false. Any exception gives false.
     */
    private boolean isMustLogin() {
        boolean mustLogin = false;
        try {
            if (UserConfig.getInstance().isFirst()) {
                int lastVersion = UserConfig.getInstance().getAppVision();
                int version = Util.getClientVersionCode(context);
                if (lastVersion != version) {
                    UserConfig.getInstance().setAppVision(version);
                    if (lastVersion < 160) {
                        UserConfig.getInstance().setNewLogin(true);
                        UserConfig.getInstance().save(context);
                        mustLogin = true;
                    } else {
                        UserConfig.getInstance().save(context);
                    }
                } else if (UserConfig.getInstance().isNewLogin()) {
                    mustLogin = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mustLogin;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Chains the second timed animation, whose listener does the purge and the ad decision.
        AlphaAnimation anim = new AlphaAnimation(1, 1);
        anim.setDuration(500);
        anim.setAnimationListener(myAnimationListener);
        view.startAnimation(anim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Shows the bundled image first; a loaded ad image later replaces this background.
        startBackground.setBackgroundResource(R.drawable.ads);
        startBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // needShowAd is checked again at tap time, so the redirect URL opens in a viewer
                // only while ads are on.
                if (ADConfig.getInstance().needShowAd()) {
                    Uri uri = Uri.parse(ADConfig.getInstance().getRedirect());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts ticking only after a real pause during an ad; count keeps its value, so the
        // countdown continues rather than starting over from 3.
        if (mShowAd && isPause) {
            view.postDelayed(timeRunnable, 1000);
        }
        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        // Removes pending ticks so the countdown cannot route while the screen is hidden.
        view.removeCallbacks(timeRunnable);
    }

    /**
     * Routes to the next screen and finishes this activity. A forced login wins; otherwise both
     * branches share the openid checks: a matching stored QQ openid opens wristband setup, an
     * openid with none stored opens login with openIdFlag 3, and a different openid opens login
     * with flag 2. Only the fallback for a missing openid differs between the branches.
     */
    private void _second() {
        if (isMustLogin()) {
            startActivity(new Intent(context, Login_activity.class));
            finish();
        } else {
            if (UserConfig.getInstance(this).isFirst()) {
                // This branch sets the first-login flag to false and saves before routing.
                UserConfig.getInstance(this).setFirstLogin(false);
                UserConfig.getInstance(this).setConnectOk("YY");
                UserConfig.getInstance(this).save(this);
                LogUtil.i("openId=" + openId + "---getQqOpenId=" + UserConfig.getInstance(context).getQqOpenId());

                // Equal only when both sides are non-null; the later checks all start from a
                // non-null openId.
                if (openId != null && UserConfig.getInstance(context).getQqOpenId() != null &&
                        openId.equals(UserConfig.getInstance(context).getQqOpenId())) {

                    UI.startInitWristband(LoadingActivity.this);

                } else {
                    if (openId != null && UserConfig.getInstance(context).getQqOpenId() == null) {
                        Intent intent = new Intent(context, Login_activity.class);
                        intent.putExtra("openIdFlag", 3);
                        startActivity(intent);
                    } else if (openId != null && !openId.equals(UserConfig.getInstance(context).getQqOpenId())) {
                        Intent intent = new Intent(context, Login_activity.class);
                        intent.putExtra("openIdFlag", 2);
                        startActivity(intent);
                    } else {
                        // No openid passed: login with flag 3 unless the V3 user is already logged
                        // in, in which case wristband setup opens.
                        if (!V3_userConfig.getInstance(getApplicationContext()).isLogin()) {
                            Intent intent = new Intent(context, Login_activity.class);
                            intent.putExtra("openIdFlag", 3);
                            startActivity(intent);
                        } else {
                            UI.startInitWristband(LoadingActivity.this);
                        }
                    }
                }
                finish();
            } else {//非首次登录
                // This branch sets the first-login flag back to true and saves it.
                UserConfig.getInstance(this).setFirstLogin(true);
                UserConfig.getInstance(this).save(this);

                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Set after the save above and not saved in this method.
                UserConfig.getInstance(context).setSpalistConnect(true);
                if (openId != null && UserConfig.getInstance(context).getQqOpenId() != null &&
                        openId.equals(UserConfig.getInstance(context).getQqOpenId())) {

                    UI.startInitWristband(LoadingActivity.this);

                } else {
                    if (openId != null && UserConfig.getInstance(context).getQqOpenId() == null) {
                        Intent intent = new Intent(context, Login_activity.class);
                        intent.putExtra("openIdFlag", 3);
                        startActivity(intent);
                    } else if (openId != null && !openId.equals(UserConfig.getInstance(context).getQqOpenId())) {
                        Intent intent = new Intent(context, Login_activity.class);
                        intent.putExtra("openIdFlag", 2);
                        startActivity(intent);
                    } else {
                        // No openid passed: the display flag chooses the splash screen, otherwise
                        // a login screen without openIdFlag.
                        if (V3_userConfig.getInstance().isDisplay_flag()) {
                            UI.startSplsh(this);
                        } else {
                            Intent intent = new Intent(context, Login_activity.class);
                            startActivity(intent);
                        }
                    }
                }

                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Clears the drawable and detaches the image view; an error here is printed so destroy
            // still completes.
            startBackground.setBackground(null);
            view.removeView(startBackground);
        } catch (Exception e) {
            e.printStackTrace();
        }
        KLog.e("-------LoadingActivity---------");
    }

    @Override
    public void onClick(View view) {
        // Only the skip label uses this listener; tapping it routes at once instead of waiting for
        // the countdown.
        if (view.getId() == R.id.toMain) {
            _second();
        }
    }

    /**
     * Glide request listener for the ad image. Both callbacks return false, so Glide still runs
     * its normal handling; on success the drawable is also set as the view's background.
     */
    public static class ADRequestListener implements RequestListener<String, GlideDrawable> {
        private ImageView iv;

        public ADRequestListener(ImageView iv) {
            this.iv = iv;
        }

        @Override
        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
            iv.setBackground(resource);
            return false;
        }
    }
}
