/*
 * Shows one voice-result card at a time inside a fixed container. onCreateView builds the frame
 * once from the "voiceType" and "clocks" arguments, and changeView (also reached through setData)
 * clears the current card and passes a type and text to the presenter. The view-contract callbacks
 * each inflate either a specific card layout or the generic no-data card into mvoiceChangeLinlay,
 * set the headline through setTitle and report it through callBack. Cards with a numeric value
 * start refreshUi, whose background thread steps the round progress bar and posts counter updates
 * to sportHandler. msportView, vcproBar, sportText and the sleep fields are reassigned by
 * whichever callback builds a card, so they point at the latest card that set them.
 */
package com.telrevio.healthy.voice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.NewDeviceStateActivity;
import com.telrevio.healthy.activity.ScheduleActivity;
import com.telrevio.healthy.activity.SearchDeviceActivity;
import com.telrevio.healthy.homepage_4.task_healthy_data.weight.DataWeightActivity;
import com.telrevio.healthy.notificationcenter.activity.NotificationsActivity;
import com.telrevio.healthy.reactnative.PelmenexSleepActivity;
import com.telrevio.healthy.reactnative.PelmenexSportActivity;
import com.telrevio.healthy.voice.contract.ChangeContract;
import com.telrevio.healthy.voice.presenter.VoiceChangePresenter;
import com.telrevio.healthy.voice.view.VCRoundProgressBar;

public class VoiceChangeFragment extends VoiceBaseFragment implements ChangeContract.ChangeView {
    private View mChangeView;//总view
    private LinearLayout mvoiceChangeLinlay;//上层布局放入的LineratLayout，卡片2布局
    private TextView changeTitle;//主文字
    private VCRoundProgressBar vcproBar;//更该语音之后所用到的progressbar
    private ChangeContract.ChangePresenter changePresenter;
    private View msportView;
    /**
     * Stays -1 until the arguments or setData supply a type; it is only stored here, and the type
     * that counts is the one passed to changeView.
     */
    private int mtype=-1;
    /**
     * Holds the last headline given to setTitle, which is what callBack reports; removeView clears
     * the TextView but leaves this value.
     */
    private String backText = "";
    private LayoutInflater minflater;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before onCreateView, because the first changeView call there
        // goes straight to it.
        changePresenter = new VoiceChangePresenter(getActivity(),this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        minflater = inflater;
        // The inflated view is cached, so a later onCreateView returns the same frame without
        // reading the arguments again; on the first call getArguments() must not be null.
        if(mChangeView==null){
            Bundle data = getArguments();
            mtype = data.getInt("voiceType",-1);
            String clockText = data.getString("clocks","");
            mChangeView =inflater.inflate(R.layout.voice_change,container,false);
            mvoiceChangeLinlay = (LinearLayout) mChangeView.findViewById(R.id.voicechangelinlay);
            changeTitle = (TextView) mChangeView.findViewById(R.id.voicechangmessage);
            changeView(mtype,clockText);
        }
        return mChangeView;
    }

    /**
     * 设置更改文字
     * @param msg
     */
    private void setTitle(String msg){
        changeTitle.setText(msg);
        backText = msg;
    }

    /**
     * 更改view
     * @param type
     */
    private void changeView(int type,String msg){
        removeView();
        changePresenter.setChange(type,msg);
    }

    /**
     * 表示完成
     */
    private void callBack(){
        if(mBaseBack!=null){
            // Every card that is built reports through this, with its headline and the fixed
            // values 0 and 100; nothing is reported when mBaseBack is unset.
            mBaseBack.setBaseLinster(0,backText,100);
        }
    }

    /**
     * Animation state shared by refreshUi's thread and sportHandler: progress is the bar position
     * in steps of 2, runnums1 sums the per-step speed and runnums is its truncated value.
     */
    int progress = 0;
    int runnums = 0;
    double runnums1 = 0;
    boolean isShow = false;
    /**
     * Volatile so the unlocked loop check in the animation thread sees a newer generation number.
     */
    private volatile int refreshGen = 0;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * text updates posted from the animation thread run there.
     */
    Handler sportHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(sportText!=null){
                // The count is read from the runnums field when the message is handled, not
                // carried in the message, so it shows whatever the latest step left.
                if(msg.what == 289){
                    sportText.setText(String.valueOf(runnums));
                }else if(msg.what == 290){
                    // The split into hours and minutes comes from the sender; for example runnums
                    // 450 gives arg1 7 and arg2 30, shown as "7h30min".
                    sportText.setText(String.valueOf(msg.arg1)+"h"+String.valueOf(msg.arg2)+"min");
                    // isShow becomes true only on the clamped final step of a sleep animation, so
                    // the two bottom texts appear once counting reaches the maximum.
                    if(isShow){
                        sleepText1.setText(sleepNum1);
                        sleepText2.setText(sleepNum2);
                    }
                }
            }
        }
    };
    private void refreshUi(final int maxGo, final double speed, final int max, final boolean isShows){
        // The shared counters and flag are reset before each new animation thread starts, because
        // the handler reads these same fields.
        // A newer call ends the older animation thread.
        final int gen;
        synchronized (this){
            gen = ++refreshGen;
            progress = 0;
            runnums = 0;
            runnums1 = 0;
            isShow = false;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop runs while progress is at most maxGo+1; with maxGo 10 the bar is set to
                // 0, 2, …, 10, then progress becomes 12 and the loop ends.
                while (gen==refreshGen && !(progress>maxGo+1)){
                    try {
                        vcproBar.setProgresss(progress);
                        // The first frame holds for 400 ms before stepping; each later step takes
                        // 30 ms.
                        if(progress==0){
                            Thread.sleep(400);
                        }else{
                            Thread.sleep(30);
                        }
                        synchronized (VoiceChangeFragment.this){
                            // Rechecked under the lock so that a thread superseded during its
                            // sleep returns before touching counters a newer call has just reset.
                            if(gen!=refreshGen){
                                return;
                            }
                            progress+=2;
                            // Fractional speed accumulates across steps; for example, with speed
                            // 3.5 the third step gives runnums1 10.5 and runnums 10.
                            runnums1 += speed;
                            runnums = (int) runnums1;
                            // Whichever limit is hit first, the counter or the bar, the shown
                            // number snaps to max, so the final value is exact even when speed
                            // does not divide max.
                            if(runnums>=max||progress>=maxGo){
                                runnums = max;
                                isShow = isShows;
                            }
                            Message msg = Message.obtain();
                            if(!isShows){
                                msg.what = 289;
                            }else{
                                msg.what = 290;
                                // max is treated as minutes here; runnums 95 is sent as 1 and 35.
                                msg.arg1 = runnums/60;
                                msg.arg2 = runnums%60;
                            }
                            sportHandler.sendMessage(msg);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    TextView sportText;
    /**
     * Builds the generic card with a headline and one button. isGone hides the button, classOfT is
     * the screen it opens (none when null), and isFinish closes the host activity after the click.
     */
    private void showNoDataView(String cardMsg,String btnMsg,boolean isGone,final Class classOfT,final boolean isFinish){
        msportView = minflater.inflate(R.layout.viceochosecard_item,null,false);
        mvoiceChangeLinlay.addView(msportView);
        Button voiceCardBtn = (Button) msportView.findViewById(R.id.voicecard_btn);
        setTitle(cardMsg);
        callBack();
        voiceCardBtn.setText(btnMsg);
        if(isGone){
            voiceCardBtn.setVisibility(View.GONE);
        }else{
            voiceCardBtn.setVisibility(View.VISIBLE);
        }
        voiceCardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(classOfT!=null){
                    Intent intent = new Intent(getActivity(),classOfT);
                    startActivity(intent);
                }
                if(isFinish){
                    // Finishing happens after any startActivity call, so the new screen is started
                    // first and the host closes behind it.
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Needs the views from onCreateView, since changeView clears the card and title before asking
     * the presenter again.
     */
    public void setData(int type,String msg){
        this.mtype = type;
        changeView(type,msg);
    }

    public void removeView(){
        // Only the last added card is removed; the title text is cleared, but backText keeps its
        // old value.
        if(msportView!=null)
            mvoiceChangeLinlay.removeView(msportView);
        changeTitle.setText("");
    }

    private void setOnClick(final Class toClass){
        // The click is set on whatever msportView holds, so this must run after the card has been
        // inflated and assigned.
        msportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),toClass);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    String sleepNum1,sleepNum2;
    TextView sleepText1,sleepText2;
    @Override
    public void showRunView(int type, int max,int maxGo, double speed, String juli, boolean isConnect) {
        // A positive max gets the animated card; zero or below gets the no-data card with a
        // button.
        if(max>0){
            msportView = minflater.inflate(R.layout.viceorun_item,null,false);
            mvoiceChangeLinlay.addView(msportView);
            vcproBar = (VCRoundProgressBar) msportView.findViewById(R.id.voiceroundbar_run);
            sportText = (TextView) msportView.findViewById(R.id.voice_text_msg);
            // Type 100 selects the "today" wording; any other type selects the other wording.
            if(type==100){
                setTitle(getString(R.string.voice_runnum_today)+ max +getString(R.string.voice_runnums));
            }else{
                setTitle(getString(R.string.voice_runnum_yesday)+ max +getString(R.string.voice_runnums));
            }
            callBack();
            refreshUi(maxGo,speed,max,false);
        }else{
            String cardMsg;
            if(type==100){
                cardMsg = getString(R.string.voice_runnodata_today);
            }else{
                cardMsg = getString(R.string.voice_runnodata_yesday);
            }
            // With a connection the button opens NewDeviceStateActivity; without one it opens
            // SearchDeviceActivity.
            if(isConnect){
                showNoDataView(cardMsg,getString(R.string.voice_runfind_motion),false,NewDeviceStateActivity.class,false);
            }else{
                showNoDataView(cardMsg,getString(R.string.voice_runfind_motion),false,SearchDeviceActivity.class,false);
            }
        }
    }

    @Override
    public void showSleepView(int max, int maxGo,double speed, String sleepNum1, String sleepNum2,boolean isConnect) {
        if(max>0){
            msportView = minflater.inflate(R.layout.viceosleep_item,null,false);
            mvoiceChangeLinlay.addView(msportView);
            setOnClick(PelmenexSleepActivity.class);
            vcproBar = (VCRoundProgressBar) msportView.findViewById(R.id.voiceroundbar_sleep);
            sportText = (TextView) msportView.findViewById(R.id.voice_text_msg);
            // The threshold is 6*60 = 360; since the sleep animation formats max as hours and
            // minutes, this splits at six hours, and exactly 360 takes the second message.
            if(max>6*60){
                setTitle(getString(R.string.voice_sleep_nice));
            }else{
                setTitle(getString(R.string.voice_sleep_bad));
            }
            // Stored for sportHandler, which writes them into the bottom texts once the animation
            // sets isShow.
            this.sleepNum1 = sleepNum1;
            this.sleepNum2 = sleepNum2;
            sleepText1 = (TextView) msportView.findViewById(R.id.voice_text_botmsg1);
            sleepText2 = (TextView) msportView.findViewById(R.id.voice_text_botmsg2);
            callBack();
            refreshUi(maxGo,speed,max,true);
        }else{
            // Without a connection the button opens SearchDeviceActivity and finishes the host;
            // with a connection the card has no button.
            if(!isConnect){
                showNoDataView(getString(R.string.voice_sleep_nodata),getString(R.string.voice_sleep_client),false,SearchDeviceActivity.class,true);
            }else{
                showNoDataView(getString(R.string.voice_sleep_nodatayes),"",true,null,false);
            }
        }
    }

    @Override
    public void showPushView(boolean isConnect) {
        if(isConnect){
            showNoDataView(getString(R.string.voice_push_yseclient),getString(R.string.voice_push_go),false,NotificationsActivity.class,false);
        }else{
            showNoDataView(getString(R.string.voice_push_noclient),"",true,null,false);
        }
    }

    @Override
    public void showSportHistoryView() {
        showNoDataView(getString(R.string.voice_sport_history),getString(R.string.voice_push_go),false, PelmenexSportActivity.class,false);
    }

    @Override
    public void showSleepHistoryView() {
        showNoDataView(getString(R.string.voice_sleep_history),getString(R.string.voice_push_go),false, PelmenexSleepActivity.class,false);
    }

    @Override
    public void showWeightView(int max, int maxGo,double speed, float weightNum) {
        if(max>0){
            msportView = minflater.inflate(R.layout.viceoweight_item,null,false);
            mvoiceChangeLinlay.addView(msportView);
            setOnClick(DataWeightActivity.class);
            vcproBar = (VCRoundProgressBar) msportView.findViewById(R.id.voiceroundbar_weight);
            // Ranges: above 28, 24 to 28, 18.5 up to but not including 24, and anything else
            // (below 18.5, or NaN, since every comparison fails for it) takes the last branch.
            if(weightNum>28){
                setTitle(getString(R.string.voice_weight_bmi2));
            }else if(weightNum>=24&&weightNum<=28){
                setTitle(getString(R.string.voice_weight_bmi3));
            }else if(weightNum>=18.5&&weightNum<24){
                setTitle(getString(R.string.voice_weight_bmi0));
            }else{
                setTitle(getString(R.string.voice_weight_bmi1));
            }
            sportText = (TextView) msportView.findViewById(R.id.voiceweighttnums);
            callBack();
            refreshUi(maxGo,speed,max,false);
        }else{
            showNoDataView(getString(R.string.voice_weight_nodata),getString(R.string.voice_weight_go),false,DataWeightActivity.class,false);
        }
    }

    @Override
    public void showHeartView(int max,int maxGo,double speed) {
        if(max>0){
            msportView = minflater.inflate(R.layout.viceoheart_item,null,false);
            mvoiceChangeLinlay.addView(msportView);
            vcproBar = (VCRoundProgressBar) msportView.findViewById(R.id.voiceroundbar_heart);
            // max is at least 1 here, so 1–39 and above 200 take the first message, 40–100 the
            // second and 101–200 the third.
            if(max>200||max<40){
                setTitle(getString(R.string.voice_heart_data1));
            }else if(max<=100){
                //正常
                setTitle(getString(R.string.voice_heart_data2));
            }else{
                setTitle(getString(R.string.voice_heart_data3));
            }
            sportText = (TextView) msportView.findViewById(R.id.voiceheartnums);
            callBack();
            refreshUi(maxGo,speed,max,false);
        }else{
            showNoDataView(getString(R.string.voice_heart_nodata),"",true,null,false);
        }
    }


    @Override
    public void showClockView(int type, String time, String day) {
        // Type 0 builds a completed card; types 1 and 2 show a text-only card; any other type adds
        // nothing and skips callBack, leaving the title cleared.
        if(type==0){
            msportView = minflater.inflate(R.layout.viceoclock_item,null,false);
            mvoiceChangeLinlay.addView(msportView);
            setOnClick(ScheduleActivity.class);
            vcproBar = (VCRoundProgressBar) msportView.findViewById(R.id.voiceroundbar_clock);
            setTitle(getString(R.string.voice_clock_yesclient));
            // Here the bar is filled at once rather than through refreshUi.
            vcproBar.setProgressAll();
            callBack();
        }else if(type==1){
            showNoDataView(getString(R.string.voice_clock_overflow),"",true,null,false);
        }else if(type==2){
            showNoDataView(getString(R.string.voice_clock_noclient),"",true,null,false);
        }
    }

    @Override
    public void showWeatherView(int imageSrc ,String[] weatherInfo, String weeks) {
        msportView = minflater.inflate(R.layout.viceoweatheritem,null,false);
        mvoiceChangeLinlay.addView(msportView);
        ImageView weaImg = (ImageView) msportView.findViewById(R.id.weatherimg);
        TextView weaTitle = (TextView) msportView.findViewById(R.id.weathertilte);
        TextView weaTemper = (TextView) msportView.findViewById(R.id.weathertemperture);
        TextView weaCity = (TextView) msportView.findViewById(R.id.weathercity);
        TextView weaDate = (TextView) msportView.findViewById(R.id.weatherdate);
        TextView weaWeek = (TextView) msportView.findViewById(R.id.weatherweek);
        weaImg.setImageResource(imageSrc);
        // weatherInfo needs at least five entries; indices 2, 3 and 4 form the headline and also
        // fill the separate fields.
        setTitle(weatherInfo[2]+" "+weatherInfo[3]+" "+weatherInfo[4]);
        weaTitle.setText(weatherInfo[3]);
        weaTemper.setText(weatherInfo[4]);
        weaCity.setText(weatherInfo[2]);
        // Drops the first five characters, so weatherInfo[1] must have at least five characters or
        // substring throws.
        weaDate.setText(weatherInfo[1].substring(5));
        weaWeek.setText(weeks);
        callBack();

    }

    @Override
    public void showScheduleView(int type, String failMsg, String time, String day) {
        // Type 0 shows the saved time and day on a completed card; type 1 shows the presenter's
        // failMsg; types 2 and 3 use fixed strings; any other type adds nothing.
        if(type==0){
            msportView = minflater.inflate(R.layout.viceoschedule_item,null,false);
            mvoiceChangeLinlay.addView(msportView);
            setOnClick(ScheduleActivity.class);
            vcproBar = (VCRoundProgressBar) msportView.findViewById(R.id.voiceroundbar_schedule);
            TextView clockTime = (TextView) msportView.findViewById(R.id.viceoschedule_times);
            TextView clockDay = (TextView) msportView.findViewById(R.id.viceoschedule_days);
            setTitle(getString(R.string.voice_schedule_addok));
            clockTime.setText(time);
            clockDay.setText(day);
            vcproBar.setProgressAll();
            callBack();
        }else if(type==1){
            showNoDataView(failMsg,"",true,null,false);
        }else if(type==2){
            showNoDataView(getString(R.string.voice_schedule_addfail),"",true,null,false);
        }else if(type==3){
            showNoDataView( getString(R.string.voice_clock_noclient),"",true,null,false);
        }
    }

    @Override
    public void showCalorieView(int type, int max, int maxGo, double speed) {
        if(max>0){
            msportView = minflater.inflate(R.layout.viceocalorie_item,null,false);
            mvoiceChangeLinlay.addView(msportView);
            setOnClick(PelmenexSportActivity.class);
            vcproBar = (VCRoundProgressBar) msportView.findViewById(R.id.voiceroundbar_calorie);
            sportText = (TextView) msportView.findViewById(R.id.voice_text_msg);
            // Type 111 selects the first wording; any other type selects the second, both with max
            // placed between the two strings.
            if(type==111){
                setTitle(getString(R.string.voice_mustfrg_claday)+max+getString(R.string.voice_mustfrg_weekcal));
            }else{
                setTitle(getString(R.string.voice_mustfrg_clayseday)+max+getString(R.string.voice_mustfrg_weekcal));
            }
            callBack();
            refreshUi(maxGo,speed,max,false);
        }else{
            showNoDataView(getString(R.string.voice_calorie_nodata),"",true,null,false);
        }
    }
}
