/*
 * Lets the user pick a sleep start time and a wake-up time, each as a day (yesterday or today), an
 * hour and a minute, and returns both as millisecond timestamps through TimeCallBack. Both fields
 * share the same three PicketItem wheels. type says which field the wheels edit. Tapping a field
 * row switches type and moves the wheels to that field's text. Each wheel change writes
 * result_hour:result_min back into the active field and stores its day offset in rs_day or qc_day.
 * On OK both texts are measured from the day given to setDate and are passed on only if the wake
 * time is later.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.customview.PicketItem;
import com.telrevio.healthy.homepage_4.utils.DataTimeUtils;
import com.telrevio.healthy.moldel.DateUtil;
import com.socks.library.KLog;

import java.util.ArrayList;

public class SleepRecordDialog extends AbsCustomDialog implements View.OnClickListener{

    /**
     * Last chosen hour and minute. They are joined into the active field's text, so setResultData
     * must reload them from that field whenever the active field changes; otherwise the other
     * field's values would leak in.
     */
    private String result_hour="00";
    private String result_min="00";
    private PicketItem wv_sx,wv_sx1,wv_sx2;
    private RelativeLayout rl_start_time;
    private RelativeLayout rl_end_time;
    private TextView tv_time_title,tv_start_time,tv_end_time;
    private TextView tv_start_title,tv_end_title;
    /**
     * Today's hours are "00" to "18" (19 entries) and yesterday's are "18" to "23" (6 entries), so
     * "18" can be picked on either day.
     */
    private ArrayList<String> todayHours;//小时
    private ArrayList<String> yesterdayHours;
    private int index_day;//0 为昨天 1为今天
    private ArrayList<String> lists2;//分钟
    private ImageView iv_right1,iv_right;
    private TextView tv_ok,tv_cancle;
    private int type=0;//0 开始时间，1结束时间
    private int rs_day=-1,qc_day=0;//入睡是否为昨天，-1 昨天，0  为今天 清醒是否为昨天
    private DateUtil date;
    /**
     * The one list instance handed to wv_sx1. It is cleared and refilled from yesterdayHours
     * or todayHours rather than replaced.
     */
    private ArrayList<String> shownHours=new ArrayList<>();
    public SleepRecordDialog(Context context) {
        super(context);
    }
    /**
     * Base day for both timestamps. It must be set before OK is pressed, because the confirm
     * handler reads its timestamp directly.
     */
    public void setDate(DateUtil date1){
        KLog.e("date "+ DataTimeUtils.getTime2(date1.getZeroTime1()));
        date=date1;
    }
    /**
     * Times are in milliseconds. This is only called when endTime is strictly greater than
     * startTime.
     */
    public interface TimeCallBack{
        void callback(long startTime,long endTime);

    }
    TimeCallBack timeCallBack;
    public void setTimeCallBack(TimeCallBack timeCallBack1){
        this.timeCallBack=timeCallBack1;
    }
    @Override
    public int getLayoutResID() {
        return R.layout.dialog_sleep_record;
    }

    /**
     * Wires the two buttons and the two field rows to onClick, then calls initData, which needs
     * the wheels looked up here.
     */
    @Override
    public void initView() {
        wv_sx= (PicketItem) findViewById(R.id.wv_sx);
        wv_sx1= (PicketItem) findViewById(R.id.wv_sx1);
        wv_sx2= (PicketItem) findViewById(R.id.wv_sx2);
        rl_start_time= (RelativeLayout) findViewById(R.id.rl_start_time);
        rl_end_time= (RelativeLayout) findViewById(R.id.rl_end_time);
        tv_time_title= (TextView) findViewById(R.id.tv_time_title);
        tv_start_time= (TextView) findViewById(R.id.tv_start_time);
        tv_end_time= (TextView) findViewById(R.id.tv_end_time);
        tv_start_title= (TextView) findViewById(R.id.tv_start_title);
        tv_end_title= (TextView) findViewById(R.id.tv_end_title);
        iv_right1= (ImageView) findViewById(R.id.iv_right1);
        iv_right= (ImageView) findViewById(R.id.iv_right);

        tv_ok= (TextView) findViewById(R.id.tv_ok);
        tv_cancle= (TextView) findViewById(R.id.tv_cancle);
        tv_ok.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
        rl_start_time.setOnClickListener(this);
        rl_end_time.setOnClickListener(this);
        initData();
    }

    /**
     * Every opening resets the fields to 22:00 yesterday and 07:30 today. The null check skips
     * this until the views exist. type is not reset, so the field that was active last stays
     * active, and the wheels and result values follow it.
     */
    @Override
    public void show() {
        super.show();
        if(tv_start_time!=null){
            tv_start_time.setText("22:00");
            tv_end_time.setText("07:30");
            rs_day=-1;
            qc_day=0;
            timePicakerCheck(type==0?tv_start_time.getText().toString().trim():tv_end_time.getText().toString().trim());
            setResultData();
        }
    }

    @Override
    public void initData() {
        ArrayList<String> lists=new ArrayList<>();
        lists.add("昨天");
        lists.add("今天");
        wv_sx.setData(lists);
        todayHours=new ArrayList<>();
        for (int i=0;i<=18;i++){
            if(i<=9){
                todayHours.add("0"+i);
            }else{
                todayHours.add(""+i);
            }
        }
        yesterdayHours=new ArrayList<>();
        for (int i=18;i<=23;i++){
            yesterdayHours.add(""+i);
        }
        index_day=0;
        shownHours.addAll(yesterdayHours);
        wv_sx1.setData(shownHours);
        lists2=new ArrayList<>();
        for (int i=0;i<60;i++){
            if(i<=9){
                lists2.add("0"+i);
            }else{
                lists2.add(""+i);
            }
        }
        wv_sx2.setData(lists2);
        // One callback is shared by all three wheels, which are told apart by v; an index of -1 is
        // ignored. Example: with the start field at 22:00 yesterday, picking 今天 loads todayHours
        // and resets result_hour to "00", so the field shows "00:00" and rs_day becomes 1 - 1 = 0.
        PicketItem.CallBack callBack=new PicketItem.CallBack() {
            @Override
            public void callback(View v, int index) {
               if(index!=-1){
                   if(v==wv_sx){
                       if(index_day!=index){
                           // A day change resets result_hour to the first hour of the new list,
                           // because the old hour may not exist there (for example "07" is not a
                           // yesterday hour).
                           if(index==0){
                               shownHours.clear();
                               shownHours.addAll(yesterdayHours);
                               wv_sx1.setData(shownHours);
                               result_hour="18";
                           }else{
                               shownHours.clear();
                               shownHours.addAll(todayHours);
                               wv_sx1.setData(shownHours);
                               result_hour="00";
                           }
                           index_day=index;
                       }
                   }else if(v==wv_sx1){
                       result_hour=wv_sx1.getData().get(index).mText;
                   }else{
                       result_min=lists2.get(index);
                   }
                   // The day wheel position (0 or 1) becomes the offset (-1 or 0) that addDay
                   // applies on confirm.
                   if(type==0){
                       tv_start_time.setText(result_hour+":"+ result_min);
                       rs_day=index_day-1;//-1昨天，0今天
                   }else{
                       tv_end_time.setText(result_hour+":"+result_min);
                       qc_day=index_day-1;//-1昨天，0今天
                   }
                   KLog.e("type "+type+"  index_day "+index_day+"rs_day  "+rs_day + " qc_day "+qc_day);
               }
            }
        };
        wv_sx.setCallBack(callBack);
        wv_sx1.setCallBack(callBack);
        wv_sx2.setCallBack(callBack);
        wv_sx.setSelection(0);
        // Index 4 of yesterdayHours is "22", matching the default start of 22:00 yesterday.
        wv_sx1.setSelection(4);
        wv_sx2.setSelection(0);
        setResultData();
    }
    /**
     * Reloads result_hour and result_min from the active field's HH:mm text, so a later change on
     * one wheel keeps the other part. The text must contain a colon; otherwise split[1] throws.
     */
    private void setResultData(){
        if(type==0){
            String time=tv_start_time.getText().toString().trim();
            String[] split = time.split(":");
            result_hour=split[0];
            result_min =split[1];
        }else{
            String time=tv_end_time.getText().toString().trim();
            String[] split = time.split(":");
            result_hour=split[0];
            result_min =split[1];
        }
    }
    @Override
    public void initListener() {

    }

    /**
     * The field rows act only when switching to the other field. type is set before
     * timePicakerCheck runs, because that method reads type to choose between rs_day and qc_day.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_start_time:
                if(type==1){
                    tv_end_time.setTextColor(getContext().getResources().getColor(R.color.home_tab_text_deault_color));
                    tv_end_title.setTextColor(getContext().getResources().getColor(R.color.home_tab_text_deault_color));
                    iv_right1.setImageResource(R.drawable.sleep_right0);


                    tv_start_time.setTextColor(getContext().getResources().getColor(R.color.home_tab_bg_color));
                    tv_start_title.setTextColor(getContext().getResources().getColor(R.color.home_tab_bg_color));
                    iv_right.setImageResource(R.drawable.sleep_right);
                    type=0;
                    timePicakerCheck(tv_start_time.getText().toString().trim());
                    tv_time_title.setText("选择入睡时间");
                    setResultData();
                }
                break;
            case R.id.rl_end_time:
                if(type==0){
                    tv_start_time.setTextColor(getContext().getResources().getColor(R.color.home_tab_text_deault_color));
                    tv_start_title.setTextColor(getContext().getResources().getColor(R.color.home_tab_text_deault_color));
                    iv_right.setImageResource(R.drawable.sleep_right0);

                    tv_end_time.setTextColor(getContext().getResources().getColor(R.color.home_tab_bg_color));
                    tv_end_title.setTextColor(getContext().getResources().getColor(R.color.home_tab_bg_color));
                    iv_right1.setImageResource(R.drawable.sleep_right);
                    type=1;
                    timePicakerCheck(tv_end_time.getText().toString().trim());
                    tv_time_title.setText("选择起床时间");
                    setResultData();
                }
                break;
            case R.id.tv_ok:
                // Each field must split into exactly two parts; otherwise a toast asks for a valid
                // time and the dialog stays open.
                String[] split = tv_start_time.getText().toString().trim().split("\\:");
                String[] split1 = tv_end_time.getText().toString().trim().split("\\:");
                if(split.length==2 && split1.length==2){
                  int hour_s = Integer.parseInt(split[0]);
                    int min_s = Integer.parseInt(split[1]);
                    int hour_s1 = Integer.parseInt(split1[0]);
                    int min_s1 = Integer.parseInt(split1[1]);
                    KLog.e(DataTimeUtils.getTime2(date.getTimestamp())+"rs_day "+rs_day + " qc_day "+qc_day);
                    // The start is date shifted by rs_day, plus the hours and minutes in
                    // milliseconds. The shift is then undone with -rs_day before qc_day is
                    // applied, so the end is also measured from date. Example: 22:00 with rs_day
                    // -1 gives the base of the previous day + 79,200,000 ms, and 07:30 with qc_day
                    // 0 gives the base of date + 27,000,000 ms.
                    DateUtil temp_date=new DateUtil(date.getTimestamp(),false);
                    temp_date.addDay(rs_day);
                    long zeroTime1 = temp_date.getZeroTime1();
                   long startTime=zeroTime1+hour_s*60*60*1000+min_s*60*1000;
                   temp_date.addDay(-rs_day);
                    temp_date.addDay(qc_day);
                    zeroTime1 = temp_date.getZeroTime1();
                    long endTime=zeroTime1+hour_s1*60*60*1000+min_s1*60*1000;
                    KLog.e("startTime "+DataTimeUtils.getTime2(startTime)+" endTime "+DataTimeUtils.getTime2(endTime));
                    // Equal times are rejected as well, and the dialog stays open.
                    if(endTime<=startTime){
                        ToastUtil.showToast("结束时间必须大于开始时间");
                    }else{
                        if(timeCallBack!=null){
                            timeCallBack.callback(startTime,endTime);
                        }
                        dismiss();
                    }
                }else{
                  ToastUtil.showToast("请选择正确时间");
                }
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }
    /**
     * Moves the day, hour and minute wheels to match the active field. index_day is set from the
     * stored offset before shownHours is refilled, so the hour list matches the day.
     */
    private void timePicakerCheck(String time){
        KLog.e("time "+time+"  type "+type+"  rs_day "+rs_day+"  qc_day "+qc_day);
        // Empty text leaves all three wheels unchanged.
        if(!TextUtils.isEmpty(time)){
            if(type==0){
                // Any offset other than -1 counts as today.
                if(rs_day==-1){
                    wv_sx.setSelection(0);
                    index_day=0;
                    KLog.e("入睡昨天 ");
                }else{
                    wv_sx.setSelection(1);
                    index_day=1;
                    KLog.e("入睡今天");
                }
            }else if(type==1){
                if(qc_day==-1){
                    wv_sx.setSelection(0);
                    index_day=0;
                    KLog.e("清醒昨天");
                }else{
                    wv_sx.setSelection(1);
                    index_day=1;
                    KLog.e("清醒今天");
                }
            }
            if(index_day==0){
                shownHours.clear();
                shownHours.addAll(yesterdayHours);
            }else{
                shownHours.clear();
                shownHours.addAll(todayHours);
            }
            wv_sx1.setData(shownHours);
            // A time without ':' makes split[1] throw. The catch logs it, and the hour and minute
            // wheels keep their positions.
            try {
                String[] split = time.split("\\:");
                String hour = split[0];
                String minth = split[1];
                KLog.e(hour+"  "+minth+shownHours);
                // indexOf matches whole two-digit strings. An hour not in the current list (such
                // as "20" under today) leaves the hour wheel where it was.
                int i = shownHours.indexOf(hour);
                if(i>-1) {
                    wv_sx1.setSelection(i);
                }
                int i1 = lists2.indexOf(minth);
                if(i1>-1){
                    wv_sx2.setSelection(i1);
                }
                KLog.e(i+"  "+i1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
