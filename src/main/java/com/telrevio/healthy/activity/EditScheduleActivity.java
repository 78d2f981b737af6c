/*
 * An Android screen that creates or edits either a dated schedule entry or a weekly alarm, chosen
 * by the request mode extra. onCreate reads the extras, loads any existing record from the LitePal
 * tables by UID and ID, and fills the date, time and text fields for that mode. Date and time
 * pickers write into dateSelectViewDate and dateSelectViewStartTime. The repetition and shake-mode
 * screens report back through onActivityResult, and the shake-count dialog reports through
 * onConfirm. On save, while Bluetooth is connected, one of four save methods is picked by
 * requestMode; it hands the fields to a ScheduleUtil pack method, sets a result code and finishes.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_Alarmstatue;
import com.telrevio.healthy.SQLiteTable.TB_schedulestatue;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.ScheduleUtil;
import com.telrevio.healthy.view.SelectinfoView;
import com.telrevio.healthy.widgets.dialog.DatetimeDialog;
import com.telrevio.healthy.widgets.dialog.DatetimePickerView;
import com.telrevio.healthy.widgets.dialog.ShakeNumDialog;
import com.telrevio.healthy.zg.ZGBaseUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 编辑日程 函数调用关系：
 * onCreate->
 * onScheduleDate:Dialog年月日选择(DatetimeDialog)-》OnConfirmListener回调-》onConfirmListenerDate(OnConfirmListener)-》显示到Ui
 * onScheduleStartTime:Dialog时分选择(DatetimeDialog)-》OnConfirmListener回调-》onConfirmListenerTime(OnConfirmListener)-》显示到Ui
 * onScheduleRepetition:无DatetimeDialog,仅仅只有跳转
 * onScheduleSave:数据保存 :判断新建闹钟和修改闹钟或者是日程还有日程修改，获取控件数据，判断合法性，发送到手环以后，通过setResult(resultCode,intent)关闭Activity
 * onActivityResult:setResult会调用此函数，用于获取重复天数信息。
 */
public class EditScheduleActivity extends BaseActivity implements ShakeNumDialog.OnConfirmListener{

    /**
     * Intent extra key whose value must equal one of the four request constants below; any other
     * value (default -1) matches no branch in onCreate, onScheduleSave or onScheduleCancel.
     */
    public static final String SCHEDULE_EDIT_REQUEST_MODE="requestmode";
    /**
     * Request mode values. They share numbers with the result codes below but mean different
     * things: request 12 is alarm add, while result 12 is an edited alarm that was saved, so
     * compare against the right group.
     */
    public static final int SCHEDULE_EDIT_REQUEST_ALARM_ADD=12;                    //setAlarm
    public static final int SCHEDULE_EDIT_REQUEST_ALARM_EDIT=10;
    public static final int SCHEDULE_EDIT_REQUEST_SCHEDULE_ADD=13;                 //setSchedule
    public static final int SCHEDULE_EDIT_REQUEST_SCHEDULE_EDIT=11;

    /**
     * Result codes passed to setResult by the save methods. The result Intent carries no extras,
     * so the caller learns only which kind of save happened.
     */
    public static final int SCHEDULE_EDIT_RESULT_ALARM_SAVE_ADD=10;
    public static final int SCHEDULE_EDIT_RESULT_SCHEDULESAVE_ADD=11;
    public static final int SCHEDULE_EDIT_RESULT_ALARM_SAVE_EDIT=12;
    public static final int SCHEDULE_EDIT_RESULT_SCHEDULESAVE_EDIT=13;

    /**
     * Result code expected from the repetition screen; onActivityResult checks it without looking
     * at the request code.
     */
    public static final int SCHEDULE_EDIT_RESULT_ALARM_WEEKREPEAT=14;

    /**
     * Result codes set by the two delete paths that the cancel button triggers in edit modes.
     */
    public static final int SCHEDULE_EDIT_RESULT_SCHEDULESAVE_EDIT_DELETE=15;
    public static final int SCHEDULE_EDIT_RESULT_ALARMSAVE_EDIT_DELETE=16;

    /**
     * Extra keys for the day picked in the calendar; the month is 1-based, because onCreate
     * subtracts 1 before setting Calendar.MONTH.
     */
    public static final String SCHEDULE_EDIT_CALENDAR_YEAR="calyear";
    public static final String SCHEDULE_EDIT_CALENDAR_MONTH="calmonth";
    public static final String SCHEDULE_EDIT_CALENDAR_DAY="calday";
    /**
     * Record key extra; for schedules it is matched against the id column, for alarms against
     * Ac_Idx.
     */
    public static final String SCHEDULE_EDIT_ID="ID";
    /**
     * Marks that no existing record was passed, so onCreate skips the database lookup.
     */
    public static final int SCHEDULE_EDIT_NULL_ID=-1;
    /**
     * Extra keys read from the repetition screen's result: a display string and the repeat byte.
     */
    public static final String SCHEDULE_EDIT_WEEKREPEAT_STR="weekrepeatstr";
    public static final String SCHEDULE_EDIT_WEEKREPEAT_BTY="weekrepeatbty";
    /**
     * Boolean extra; when true the cancel button, which deletes in edit modes, is shown.
     */
    public static final String SCHEDULE_EDIT_VIEW_IS_HAS_DELETE="ishasdelete";

    private Context mContext = null;

    private final String TAG = "EditScheduleActivity";

    /**
     * Stays -1 unless the caller supplies a mode, in which case neither loading nor saving does
     * anything.
     */
    private int requestMode=-1;
    private int calendarSelectedYear;
    private int calendarSelectedMonth;
    private int calendarSelectedDay;
    /**
     * Key of the record being edited, or -1; also passed as-is to the alarm pack and delete calls.
     */
    private int ID;

    /**
     * Lower bound of the year range in the date picker, which spans this year to five years later.
     */
    private int mNowYear;                //用户当前年份，参数

    /**
     * Initial millis for both pickers, set once in onCreate; confirming a picker does not update
     * it, so each reopened picker starts from the initial value.
     */
    private long defaultStartTimeLong;

    /**
     * Picked date; the schedule save methods read only its year, month and day.
     */
    private Date dateSelectViewDate = new Date();
    /**
     * Picked time; every save method reads only its hour and minute.
     */
    private Date dateSelectViewStartTime = new Date();

    /**
     * Current user id as a string, used to filter the database queries and the clash check.
     */
    private String UID ="";
    private DatetimeDialog dateDlg;

    private SelectinfoView selectViewDate;
    private SelectinfoView selectViewStartTime;
    private SelectinfoView selectViewRepetition;
    private EditText textItem;
    private EditText textRemind;
    private LinearLayout linearScheduleRemind;
    private Button btnSave;
    private Button btnCancel;

    /**
     * Loaded records; each stays null when ID is -1, the mode is of the other kind, or the query
     * does not return exactly one row.
     */
    private TB_Alarmstatue tbAlarmData;
    private TB_schedulestatue tbScheduleData;

    /**
     * Repeat setting taken from Ac_Conf, sent to the repetition screen and passed to
     * packAlarmData; 0 is used for a new alarm.
     */
    private byte alarmWeekRepeat = 0;

    //zg added:工具参数
    private int alarm_mode = 1;
    /**
     * Shake mode and count defaults; onCreate replaces them only in the ZG branch, but every pack
     * call sends them.
     */
    private int alarm_number = 6;

    /**
     * Request code for the shake-mode screen; the repetition screen is started with the literal 80
     * instead.
     */
    private static final int REQUEST_MODE = 123;
    private SelectinfoView schedule_mode;                                     //震动模式
    private SelectinfoView schedule_count;                            //震动次数
    /**
     * Maps a shake mode value to its display name; built only in the ZG branch.
     */
    private SparseArray<String> mModeMap;

    /**
     * View and type recorded by showNumDialog so onConfirm knows which row to update.
     */
    private SelectinfoView mCurrView;
    private int mCurrType;                                           //说明是模式还是闹钟参数
    private ShakeNumDialog mShakeNumDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_schedule);

        mContext = this;

        // The UID must be set before the queries below, which filter on it.
        UID = String.valueOf(UserConfig.getInstance(mContext).getNewUID());

        // Views are bound first because the visibility and text calls below use them.
        initView();

        Intent intent=getIntent();
        requestMode=intent.getIntExtra(SCHEDULE_EDIT_REQUEST_MODE, -1);
        calendarSelectedYear=intent.getIntExtra(SCHEDULE_EDIT_CALENDAR_YEAR,-1);
        calendarSelectedMonth=intent.getIntExtra(SCHEDULE_EDIT_CALENDAR_MONTH,-1);
        calendarSelectedDay=intent.getIntExtra(SCHEDULE_EDIT_CALENDAR_DAY,-1);
        ID=intent.getIntExtra(SCHEDULE_EDIT_ID,-1);
        boolean hasDeleteBtn = intent.getBooleanExtra(SCHEDULE_EDIT_VIEW_IS_HAS_DELETE, false);

        // The save button is hidden in both branches; saving is done through the title-bar action
        // set in initView.
        if(hasDeleteBtn){
            btnCancel.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.GONE);
        }else{
            btnCancel.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
        }

        // The lookup runs in add modes as well as edit modes whenever an ID is supplied.
        if(ID!=SCHEDULE_EDIT_NULL_ID){
            if(SCHEDULE_EDIT_REQUEST_SCHEDULE_ADD==requestMode||SCHEDULE_EDIT_REQUEST_SCHEDULE_EDIT==requestMode){
                List<TB_schedulestatue> allschedulestatusTmp=new ArrayList<TB_schedulestatue>();
                allschedulestatusTmp= DataSupport.where("UID=? AND id=?",UID,String.valueOf(ID)).find(TB_schedulestatue.class);
                // Only a single match is used; with zero or several rows the record stays null and
                // the edit branch below keeps the blank fields.
                if(allschedulestatusTmp.size()==1){
                    tbScheduleData=new TB_schedulestatue();
                    tbScheduleData=allschedulestatusTmp.get(0);
                }
            }else if(SCHEDULE_EDIT_REQUEST_ALARM_ADD==requestMode||SCHEDULE_EDIT_REQUEST_ALARM_EDIT==requestMode){
                List<TB_Alarmstatue> allAlarmstatusTmp=new ArrayList<TB_Alarmstatue>();
                allAlarmstatusTmp=DataSupport.where("UID=? AND Ac_Idx=?", UID,String.valueOf(ID)).find(TB_Alarmstatue.class);
                if(allAlarmstatusTmp.size()==1){
                    tbAlarmData=new TB_Alarmstatue();
                    tbAlarmData=allAlarmstatusTmp.get(0);
                    // Ac_Conf is narrowed to a byte for the repeat setting.
                    alarmWeekRepeat=(byte)tbAlarmData.getAc_Conf();
                }
            }
        }

        // The calendar starts at the current moment, then only its date is replaced with the
        // picked day, so in add modes the time shown is the current clock time. Example: a month
        // extra of 3 becomes Calendar.MONTH 2.
        Calendar mCal = Calendar.getInstance();
        mNowYear=mCal.get(Calendar.YEAR);                                //获取当前的年份
        mCal.set(Calendar.YEAR, calendarSelectedYear);
        mCal.set(Calendar.MONTH, calendarSelectedMonth-1);
        mCal.set(Calendar.DAY_OF_MONTH, calendarSelectedDay );

        setLeftBackTo();
        // New schedule: the date and time fields both start from mCal, the picked day at the
        // current clock time.
        if(SCHEDULE_EDIT_REQUEST_SCHEDULE_ADD==requestMode){
            //新建日程页面
            setTitleText(R.string.schedule_schedule_title_edit);
            selectViewRepetition.setVisibility(View.GONE);
            defaultStartTimeLong =mCal.getTimeInMillis();
            dateSelectViewDate.setTime(defaultStartTimeLong);
            dateSelectViewStartTime.setTime(defaultStartTimeLong);
            selectViewDate.setMessageText(ScheduleUtil.getScheduleDate(mCal.get(Calendar.YEAR), mCal.get(Calendar.MONTH) + 1, mCal.get(Calendar.DAY_OF_MONTH)));
            selectViewStartTime.setMessageText(ScheduleUtil.getStringTime(mCal.get(Calendar.HOUR_OF_DAY),mCal.get(Calendar.MINUTE)));
        }else if(SCHEDULE_EDIT_REQUEST_SCHEDULE_EDIT==requestMode){
            //修改日程页面
            LogUtil.d(TAG,"SCHEDULE_EDIT_REQUEST_SCHEDULE_EDIT");
            setTitleText(R.string.schedule_schedule_title_edit);
            selectViewRepetition.setVisibility(View.GONE);
            // Hour and minute come from the stored record, but the date stays the calendar day
            // passed in, not the stored one.
            if(ID!=SCHEDULE_EDIT_NULL_ID&& tbScheduleData!=null){
                int anHour=tbScheduleData.getHour();    //获取小时(24h)
                int anMin=tbScheduleData.getMinute();   //获取分钟
                mCal.set(Calendar.HOUR_OF_DAY, anHour);
                mCal.set(Calendar.MINUTE,anMin);
                textItem.setText(tbScheduleData.getText());
                // Places the cursor after the loaded text.
                textItem.setSelection(tbScheduleData.getText().length());
                textRemind.setText(tbScheduleData.getRemind());
                textRemind.setSelection(tbScheduleData.getRemind().length());
            }

            // Computed after the stored hour and minute are applied, so the pickers open at the
            // saved time.
            defaultStartTimeLong =mCal.getTimeInMillis();
            dateSelectViewDate.setTime(defaultStartTimeLong);
            dateSelectViewStartTime.setTime(defaultStartTimeLong);
            selectViewDate.setMessageText(ScheduleUtil.getScheduleDate(mCal.get(Calendar.YEAR), mCal.get(Calendar.MONTH) + 1, mCal.get(Calendar.DAY_OF_MONTH)));
            selectViewStartTime.setMessageText(ScheduleUtil.getStringTime(mCal.get(Calendar.HOUR_OF_DAY),mCal.get(Calendar.MINUTE)));
        }else if(SCHEDULE_EDIT_REQUEST_ALARM_ADD==requestMode){
            //新建闹钟页面
            setTitleText(R.string.schedule_alarm_title_edit);
            // Alarms have no date and no reminder section; only time, text and repetition are
            // shown.
            selectViewDate.setVisibility(View.GONE);
            linearScheduleRemind.setVisibility(View.GONE);
            defaultStartTimeLong =mCal.getTimeInMillis();
            dateSelectViewStartTime.setTime(defaultStartTimeLong);
            selectViewRepetition.setMessageText(this.getString(R.string.activity_weekrepeat_no_repeat));
            // A new alarm starts with no repeat, replacing any value read in the lookup above.
            alarmWeekRepeat = 0;

            selectViewStartTime.setMessageText(ScheduleUtil.getStringTime(mCal.get(Calendar.HOUR_OF_DAY), mCal.get(Calendar.MINUTE)));
        }else if(SCHEDULE_EDIT_REQUEST_ALARM_EDIT==requestMode){
            //修改闹钟页面
            setTitleText(R.string.schedule_alarm_title_edit);
            selectViewDate.setVisibility(View.GONE);
            linearScheduleRemind.setVisibility(View.GONE);
            if(ID!=SCHEDULE_EDIT_NULL_ID&&tbAlarmData!=null){
                int anHour=tbAlarmData.getAc_Hour();    //获取小时(24h)
                int anMin=tbAlarmData.getAc_Minute();   //获取分钟
                mCal.set(Calendar.HOUR_OF_DAY, anHour);
                mCal.set(Calendar.MINUTE,anMin);
                textItem.setText(tbAlarmData.getAc_String());
                textItem.setSelection(tbAlarmData.getAc_String().length());
                textRemind.setText(tbAlarmData.getRemind());
                textRemind.setSelection(tbAlarmData.getRemind().length());
                // Repeat byte and its display text are both taken from Ac_Conf.
                alarmWeekRepeat = (byte)tbAlarmData.getAc_Conf();
                selectViewRepetition.setMessageText(ScheduleUtil.getStringAlarmWeek(tbAlarmData.getAc_Conf()));
            }

            defaultStartTimeLong =mCal.getTimeInMillis();
            dateSelectViewStartTime.setTime(defaultStartTimeLong);

            selectViewStartTime.setMessageText(ScheduleUtil.getStringTime(mCal.get(Calendar.HOUR_OF_DAY), mCal.get(Calendar.MINUTE)));
        }

        // Shake settings come from the alarm record first, then the schedule record, then the user
        // config; a record counts only when its stored number is nonzero.
        if(ZGBaseUtils.isZG()){
            KLog.e(tbAlarmData + "  " + tbScheduleData);
            if(tbAlarmData != null && tbAlarmData.getZg_number() != 0){
                alarm_number = tbAlarmData.getZg_number();
                // The mode is replaced only when nonzero; otherwise it keeps the default 1.
                if(tbAlarmData.getZg_mode() != 0) alarm_mode = tbAlarmData.getZg_mode();
            }else if(tbScheduleData != null && tbScheduleData.getZg_number() != 0){
                alarm_number = tbScheduleData.getZg_number();
                if(tbScheduleData.getZg_mode() != 0) alarm_mode = tbScheduleData.getZg_mode();
            }else{
                // The fallback takes only the count from the config; the mode stays at the
                // default.
                UserConfig userInfo = UserConfig.getInstance();
                alarm_number = userInfo.getClockShakeNum();
            }
            mModeMap = new SparseArray<>();
            String[] shakeModeName = getResources().getStringArray(R.array.shake_mode_name);
            int [] shakeMode = getResources().getIntArray(R.array.shake_mode_zg);
            // The two resource arrays are paired by index, so entry i of the value array gets
            // entry i of the name array.
            for(int i = 0; i < shakeModeName.length; i++){
                mModeMap.put(shakeMode[i], shakeModeName[i]);
            }
            schedule_mode = (SelectinfoView) findViewById(R.id.schedule_mode);
            schedule_mode.setMessageText(mModeMap.get(alarm_mode));
            schedule_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes type 2 and the configured clock shake mode as the starting position,
                    // not the current alarm_mode.
                    selectMode(v.getId(), 2, UserConfig.getInstance().getClockShakeMode(), alarm_number);
                }
            });

            schedule_count = (SelectinfoView) findViewById(R.id.schedule_count);
            schedule_count.setMessageText(getString(R.string.activity_times, alarm_number));
            schedule_mode.setVisibility(View.VISIBLE);
            schedule_count.setVisibility(View.VISIBLE);
            schedule_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the count dialog at the current count; onConfirm writes the chosen
                    // value back.
                    showNumDialog(v, 2, alarm_number);
                }
            });
        }
    }

    private void initView(){

        textItem=(EditText)findViewById(R.id.schedule_item);

        selectViewDate=(SelectinfoView)findViewById(R.id.schedule_date);
        selectViewDate.setOnClickListener(onClickReply);

        selectViewStartTime=(SelectinfoView)findViewById(R.id.schedule_starttime);
        selectViewStartTime.setOnClickListener(onClickReply);

        selectViewRepetition=(SelectinfoView)findViewById(R.id.schedule_repetition);
        selectViewRepetition.setOnClickListener(onClickReply);

        linearScheduleRemind = (LinearLayout)findViewById(R.id.linearScheduleRemind);
        textRemind=(EditText)findViewById(R.id.schedule_remind);
        // The reminder field starts as a single space, which trimming on save turns into an empty
        // string.
        textRemind.setText(" ");

        btnSave=(Button)findViewById(R.id.schedule_btn_save);
        btnSave.setOnClickListener(onClickReply);
        btnCancel=(Button)findViewById(R.id.schedule_btn_cancel);
        btnCancel.setOnClickListener(onClickReply);

        // Title-bar action that runs the same save path as the save button.
        setRightText(getString(R.string.button_save), R.color.home_tab_bg_color, new ActionOnclickListener() {
            @Override
            public void onclick() {
                onScheduleSave();
            }
        });
    }

    /**
     * Starts the shake-mode screen for a result; onActivityResult uses the returned id to find
     * which row to relabel.
     */
    private void selectMode(int id, int type, int pos, int shakeNum) {
        LogUtil.d("type = "+type+" num = "+ shakeNum + " position = " + pos);

        Intent intent = new Intent(this, ShakeModeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type); //是设置提醒还是闹钟
        intent.putExtra("position", pos);
        intent.putExtra("shake_num", shakeNum);
        startActivityForResult(intent, REQUEST_MODE);
    }

    /**
     * The dialog is created once and reused; this activity is its listener, and the view and type
     * are stored for onConfirm.
     */
    private void showNumDialog(View view, int type, int num) {
        LogUtil.d("type = "+type+" num = "+ num);
        mCurrView = (SelectinfoView) view;
        mCurrType = type;
        if (mShakeNumDialog == null) {
            mShakeNumDialog = new ShakeNumDialog(this);
            mShakeNumDialog.setOnConfirmListener(this);
        }

        mShakeNumDialog.setCurrPosition(num);
        mShakeNumDialog.show();

    }


    /**
     * Shared click handler that routes by view id to the date, time, repetition, save and cancel
     * actions.
     */
    private View.OnClickListener onClickReply=new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int resId = v.getId();

            switch (resId) {
                case R.id.schedule_date:
                    onScheduleDate();
                    break;

                case R.id.schedule_starttime:
                    onScheduleStartTime();
                    break;

                case R.id.schedule_repetition:
                    onScheduleRepetition();
                    break;

                case R.id.schedule_btn_save:

                    onScheduleSave();
                    break;
                case R.id.schedule_btn_cancel:

                    onScheduleCancel();
                    break;
            }
        }
    };

    /**
     * The year range is set after show, with the current year as the earliest choice.
     */
    private void onScheduleDate() {
        dateDlg = new DatetimeDialog(mContext, new Date(defaultStartTimeLong), DatetimePickerView.Type.DATE);
        dateDlg.setOnConfirmListener(onConfirmListenerDate);
        dateDlg.show();
        dateDlg.setYearRang(mNowYear, mNowYear+5);
    }

    private void onScheduleStartTime() {
        dateDlg = new DatetimeDialog(mContext, new Date(defaultStartTimeLong), DatetimePickerView.Type.TIME);
        dateDlg.setOnConfirmListener(onConfirmListenerTime);
        dateDlg.show();
    }

    /**
     * Opens the repetition screen with the current repeat byte; its answer comes back through
     * onActivityResult.
     */
    private void onScheduleRepetition() {
        Intent intent = new Intent(mContext, EditScheduleRepetitionActivity.class);
        intent.putExtra("week", alarmWeekRepeat);
        startActivityForResult(intent, 80);
    }

    /**
     * Each confirm replaces the stored Date and shows the dialog's formatted string.
     */
    private DatetimeDialog.OnConfirmListener onConfirmListenerDate=new DatetimeDialog.OnConfirmListener() {
        @Override
        public void OnConfirm(Date date, String dateFormat) {
            selectViewDate.setMessageText(dateFormat);
            dateSelectViewDate = date;
        }
    };

    private DatetimeDialog.OnConfirmListener onConfirmListenerTime=new DatetimeDialog.OnConfirmListener() {
        @Override
        public void OnConfirm(Date date, String dateFormat) {
            selectViewStartTime.setMessageText(dateFormat);
            dateSelectViewStartTime = date;
        }
    };

    /**
     * Checks run in order: a date before today is refused; then a time before now on today is
     * refused; then the clash check must return true. Only then is the entry packed with id 0 and
     * the activity closed.
     */
    private void onScheduleSaveAdd() {
        Calendar nowCal = Calendar.getInstance();   //当前日期的日历
        Calendar calHasSelect = Calendar.getInstance();  //用户设置日期的日历
        int setYear;
        int setMonth;
        int setDay;
        int setHour;
        int setMinute;
        // An empty reminder is replaced with two spaces before packing.
        String strRemind = textRemind.getText().toString().trim();

        calHasSelect.setTime(dateSelectViewDate);
        setYear = calHasSelect.get(Calendar.YEAR);
        setMonth = calHasSelect.get(Calendar.MONTH) + 1;
        setDay = calHasSelect.get(Calendar.DAY_OF_MONTH);
        // Compares only year, month and day against today.
        if(ScheduleUtil.isBeforeToday(setYear, setMonth, setDay,nowCal)){  //设置日期早于今天
            Toast.makeText(mContext, R.string.schedule_msg_schedule_before_today, Toast.LENGTH_SHORT).show();
        }else{
            //3、时间没有大于此刻
            calHasSelect.setTime(dateSelectViewStartTime);
            setHour = calHasSelect.get(Calendar.HOUR_OF_DAY);
            setMinute = calHasSelect.get(Calendar.MINUTE);
            // The time check applies only when the picked date is today; any later date accepts
            // any time.
            if((ScheduleUtil.isToday(setYear, setMonth, setDay, nowCal))   //在当前日期下选择时间
                    &&(ScheduleUtil.isBeforeCurrentTime(setHour, setMinute, nowCal))){   //选择了当前时间之前的事件
                Toast.makeText(mContext, R.string.schedule_msg_schedule_before_time, Toast.LENGTH_SHORT).show();
            }else{
                //4、同年月日下，不能有和当前的事件同时发生的日程（注意：此刻是指选择日程时所  在的那一刻）
                if(ScheduleUtil.isChangSchedule(UID,setYear, setMonth, setDay, setHour, setMinute)){          //没有同时发生的事件，允许保存
                    if(strRemind.equals("") || strRemind==null ){
                        strRemind = "  ";
                    }
                    //组包保存日程
                    Intent intent=new Intent();
                    // The data is handed to ScheduleUtil, not put in the result Intent.
                    ScheduleUtil.packScheduleData(0, setYear,setMonth,setDay,setHour,setMinute,
                            textItem.getText().toString().trim(),strRemind,alarm_mode,alarm_number);
                    setResult(SCHEDULE_EDIT_RESULT_SCHEDULESAVE_ADD, intent);
                    finish();
                }else{
                    //有同时发生的事件，则不允许提醒
                    Toast.makeText(mContext, R.string.schedule_msg_schedule_has_same, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Same checks as adding, but with edit-specific messages, and the clash check is skipped when
     * date and time are unchanged.
     */
    private void onScheduleSaveEdit() {
        Calendar nowCal = Calendar.getInstance();   //当前日期的日历
        Calendar calHasSelect = Calendar.getInstance();  //用户设置日期的日历
        int setYear;
        int setMonth;
        int setDay;
        int setHour;
        int setMinute;
        String strRemind = textRemind.getText().toString().trim();
        calHasSelect.setTime(dateSelectViewDate);
        setYear = calHasSelect.get(Calendar.YEAR);
        setMonth = calHasSelect.get(Calendar.MONTH) + 1;
        setDay = calHasSelect.get(Calendar.DAY_OF_MONTH);
        if(ScheduleUtil.isBeforeToday(setYear, setMonth, setDay,nowCal)){  //设置日期早于今天
            Toast.makeText(mContext, R.string.schedule_msg_schdule_change_date_to_before, Toast.LENGTH_SHORT).show();
        }else{
            //3、时间没有大于此刻
            calHasSelect.setTime(dateSelectViewStartTime);
            setHour = calHasSelect.get(Calendar.HOUR_OF_DAY);
            setMinute = calHasSelect.get(Calendar.MINUTE);
            if((ScheduleUtil.isToday(setYear, setMonth, setDay, nowCal))   //在当前日期下选择时间
                    &&(ScheduleUtil.isBeforeCurrentTime(setHour, setMinute, nowCal))){   //选择了当前时间之前的事件
                Toast.makeText(mContext, R.string.schedule_msg_schedule_change_time_to_before, Toast.LENGTH_SHORT).show();
            }else{
                //4、同年月日下，不能有和当前的事件同时发生的日程（注意：此刻是指选择日程时所  在的那一刻）
                //修改时，原来的事件不填时间验证，如用户只修改庆重复天数，则不进行时间验证

                if((tbScheduleData!=null&&setMinute==tbScheduleData.getMinute())
                        &&(setHour==tbScheduleData.getHour())
                        &&(setDay==tbScheduleData.getDay())
                        &&(setMonth==tbScheduleData.getMonth())
                        &&(setYear==tbScheduleData.getYear())
                        ||(ScheduleUtil.isChangSchedule(UID,setYear, setMonth, setDay, setHour, setMinute))){   //当   是修改事件并且未选择时间，或  选择了不同时间
                    if(strRemind.equals("") || strRemind==null ){
                        strRemind = "  ";
                    }
                    //组包保存日程
                    Intent intent = new Intent();
                    // Packs with the existing ID so the stored entry is updated, not added.
                    ScheduleUtil.packScheduleData(ID, setYear, setMonth, setDay, setHour, setMinute,
                            textItem.getText().toString().trim(), strRemind,alarm_mode,alarm_number);
                    setResult(SCHEDULE_EDIT_RESULT_SCHEDULESAVE_EDIT, intent);
                    finish();
                }else{
                    Toast.makeText(mContext, R.string.schedule_msg_schedule_has_same_date, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Alarm edits are not checked against the current time or for clashes; only hour, minute and
     * the repeat byte are sent.
     */
    private void onAlarmSaveEdit() {
        int setHour;
        int setMinute;
		String strRemind = textRemind.getText().toString().trim();
		if(strRemind.equals("") || strRemind==null){
			strRemind = "  ";
		}
		Calendar calHasSelect = Calendar.getInstance();  //用户设置日期的日历
		calHasSelect.setTime(dateSelectViewStartTime);
        setHour = calHasSelect.get(Calendar.HOUR_OF_DAY);
        setMinute = calHasSelect.get(Calendar.MINUTE);


        //组包保存闹钟
        ScheduleUtil.packAlarmData(ID, alarmWeekRepeat, setHour, setMinute,
                textItem.getText().toString().trim(), strRemind,true,alarm_mode,alarm_number);
        Intent intent = new Intent();
        setResult(SCHEDULE_EDIT_RESULT_ALARM_SAVE_EDIT, intent);
        finish();
    }

    /**
     * Like the edit path but with the add result code; the ID is whatever the caller passed, -1
     * when none.
     */
    private void onAlarmSaveAdd() {
        Calendar nowCal = Calendar.getInstance();   //当前日期的日历
        Calendar calHasSelect = Calendar.getInstance();  //用户设置日期的日历

        int setHour;
        int setMinute;
        String strRemind = textRemind.getText().toString().trim();
		if(TextUtils.isEmpty(strRemind)){
			strRemind = "  ";
		}
        calHasSelect.setTime(dateSelectViewStartTime);
        setHour = calHasSelect.get(Calendar.HOUR_OF_DAY);
        setMinute = calHasSelect.get(Calendar.MINUTE);

        //组包保存闹钟
        ScheduleUtil.packAlarmData(ID, alarmWeekRepeat, setHour, setMinute,
                textItem.getText().toString().trim(), strRemind,true,alarm_mode,alarm_number);
        Intent intent = new Intent();
        setResult(SCHEDULE_EDIT_RESULT_ALARM_SAVE_ADD, intent);
        finish();
    }

    /**
     * Hands the loaded record to ScheduleUtil for deletion and reports the delete result.
     */
    private void onScheduleDeleteEdit() {
        ScheduleUtil.packScheduleTBData(tbScheduleData);
        Intent intent = new Intent();
        setResult(SCHEDULE_EDIT_RESULT_SCHEDULESAVE_EDIT_DELETE, intent);
        finish();
    }

    private void onAlarmDeleteEdit() {

        // Alarm deletion is keyed by the Ac_Idx value held in ID.
        ScheduleUtil.packIDData(ID);
        Intent intent = new Intent();
        setResult(SCHEDULE_EDIT_RESULT_ALARMSAVE_EDIT_DELETE, intent);
        finish();
    }

    /**
     * No save path runs without a Bluetooth connection; the user only sees a message.
     */
    private void onScheduleSave() {
        if(!BluetoothUtil.isConnected()){
            Toast.makeText(mContext, R.string.schedule_msg_no_connect, Toast.LENGTH_SHORT).show();
        }
        else {
            String strItem = textItem.getText().toString().trim();
            // An empty item text is allowed; saving goes on.
            if (TextUtils.isEmpty(strItem)) {
                //没有事项的时候不提示，照常保存
            }
            if (SCHEDULE_EDIT_REQUEST_SCHEDULE_ADD == requestMode) {
                onScheduleSaveAdd();
            } else if (SCHEDULE_EDIT_REQUEST_SCHEDULE_EDIT == requestMode) {
                onScheduleSaveEdit();
            } else if (SCHEDULE_EDIT_REQUEST_ALARM_ADD == requestMode) {
                onAlarmSaveAdd();
            } else if (SCHEDULE_EDIT_REQUEST_ALARM_EDIT == requestMode) {
                onAlarmSaveEdit();
            }
        }

    }
    /**
     * The cancel button deletes only in the two edit modes; in add modes it does nothing.
     */
    private void onScheduleCancel() {

        if (SCHEDULE_EDIT_REQUEST_SCHEDULE_EDIT == requestMode) {
            onScheduleDeleteEdit();
        } else if (SCHEDULE_EDIT_REQUEST_ALARM_EDIT == requestMode) {
            onAlarmDeleteEdit();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checked on the result code alone, so any screen returning 14 updates the repeat text and
        // byte; the byte defaults to 0 when missing.
        if(SCHEDULE_EDIT_RESULT_ALARM_WEEKREPEAT==resultCode){
            String weekRepeat = data.getStringExtra(SCHEDULE_EDIT_WEEKREPEAT_STR);
            selectViewRepetition.setMessageText(weekRepeat);
            alarmWeekRepeat = data.getByteExtra(SCHEDULE_EDIT_WEEKREPEAT_BTY, (byte)0);
            LogUtil.d(TAG, "weekRepeat = " + weekRepeat + ",alarmWeekRepeat = " + alarmWeekRepeat);
        }
        // Shake-mode result: the returned position is both the key into mModeMap for the label and
        // the new alarm_mode.
        if (requestCode == REQUEST_MODE && resultCode == RESULT_OK) {
            String name = data.getStringExtra("position_name");
            int id = data.getIntExtra("id", -1);
            int type = data.getIntExtra("type", -1);
            int pos = data.getIntExtra("position", 0);

            // The row to relabel is found by the id the shake-mode screen echoes back; -1 skips
            // the label but still updates the mode.
            if(id != -1){
                String mode_name = mModeMap.get(pos);
                SelectinfoView title = (SelectinfoView) findViewById(id);
                title.setMessageText(mode_name);
            }
            alarm_mode = pos;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Closes the dialog, relabels the row stored by showNumDialog and keeps the count for the next
     * save.
     */
    @Override
    public void onConfirm(int num) {
        mShakeNumDialog.dismiss();
        mCurrView.setMessageText(getString(R.string.activity_times, num));
        alarm_number = num;
    }

}
