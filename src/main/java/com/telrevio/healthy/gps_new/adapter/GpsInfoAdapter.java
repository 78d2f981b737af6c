/*
 * Binds a mixed list of GPS sport entries into a RecyclerView through the multi-type quick
 * adapter: monthly summary rows, per-record detail rows and a trailing load-more footer, each
 * inflated from its own layout. Detail rows turn a start time in epoch seconds into a "month day
 * time-of-day" label and a zero-padded hh:mm:ss duration. A tap on a detail row opens
 * ShowMapActivity, and a long press goes through a confirmation dialog. The owning screen hears
 * about retries and confirmed deletions through OnLoadClickListener, and sets the footer state
 * with showLoadMore and loadFail.
 */
package com.telrevio.healthy.gps_new.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.gps_new.activity.ShowMapActivity;
import com.telrevio.healthy.gps_new.model.GpsDetailItem;
import com.telrevio.healthy.gps_new.model.GpsFootItem;
import com.telrevio.healthy.gps_new.model.GpsItem;
import com.telrevio.healthy.gps_new.model.GpsTotalItem;
import com.telrevio.healthy.gps_new.view.WithUnitText;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

public class GpsInfoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Month names indexed by month minus one, so the resource needs at least 12 entries.
     */
    private String[] montArr = null;
    /**
     * Ordinal day labels indexed by day of month minus one, so day 31 reads index 30.
     */
    private String[] dayArr = null;
    /**
     * Time-of-day labels indexed directly by the value judgeWhatTimeType returns.
     */
    private String[] gpsTimeArr = null;
    private Context mContext = null;
    private OnLoadClickListener onLoadClickListener;
    private DecimalFormat decimalFormat; //计算精确度
    /**
     * Start time of the record last long-pressed. The long-click listener writes it just before
     * showing the dialog, and the dialog's confirm button reads it, so only one pending deletion
     * is tracked at a time.
     */
    private long deleteTime;

    public GpsInfoAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        Log.e("licl","zhixingle");
        // 0: 月度汇总, 1: 单条记录, 2: 加载更多
        addItemType(GpsItem.TOTAL_ITEM, R.layout.layout_gps_total_info);
        addItemType(GpsItem.DETAIL_ITEM, R.layout.layout_gps_detail_info);
        addItemType(GpsItem.FOOT_ITEM, R.layout.gps_load_more_layout);
        mContext = context;
        // The three label arrays are read once here, so binding a row only indexes arrays instead
        // of reading resources.
        montArr = context.getResources().getStringArray(R.array.months_items);
        dayArr = context.getResources().getStringArray(R.array.day_with_th);
        gpsTimeArr = context.getResources().getStringArray(R.array.gps_sport_time);
        decimalFormat =new DecimalFormat("0.0");
    }

    public void setOnLoadClickListener(GpsInfoAdapter.OnLoadClickListener onLoadClickListener) {
        this.onLoadClickListener = onLoadClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Dispatches on the view type registered in the constructor, and each branch casts item to
        // the matching model class, so an item whose type constant disagrees with its class fails
        // with ClassCastException.
        switch (helper.getItemViewType()) {
            case GpsItem.TOTAL_ITEM:
                GpsTotalItem gpsTotalItem = (GpsTotalItem)item;
                    // Month 3 reads montArr[2]. A count of 1 uses the singular string, and any
                    // other count, 0 included, uses the plural. Distance is in metres and shown in
                    // km, so 12345 becomes "12.3" plus the unit.
                    helper.setText(R.id.date,montArr[gpsTotalItem.getMonth()-1]
                            +" "+gpsTotalItem.getYear())
                            .setText(R.id.activities, gpsTotalItem.getActivity_count() == 1 ? "1 "+
                                    mContext.getString(R.string.activity) : gpsTotalItem.getActivity_count()+ " "+
                                    mContext.getString(R.string.activitys))
                            .setText(R.id.distance,decimalFormat.format(gpsTotalItem.getTotal_distance()/1000f)+
                                    mContext.getString(R.string.distance_unit));
                break;
            case GpsItem.DETAIL_ITEM:
                final GpsDetailItem gpsDetailItem = (GpsDetailItem) item;
                if(gpsDetailItem.getData_type()==GpsItem.DEV_TYPE_PHONE) {
                    helper.setImageResource(R.id.dev_type_img,R.mipmap.phone3x);

                }else{
                    helper.setImageResource(R.id.dev_type_img,R.mipmap.phone3x);
                }
                TextView time_tv = (TextView) helper.getView(R.id.date);
                // Start time is in epoch seconds; only the month (1 to 12) and day of month of the
                // returned array are used here.
                int[] sysTime1 = getDateFromLongTime(gpsDetailItem.getStart_time());
                int month = sysTime1[1];
                int day    = sysTime1[2];
               time_tv.setText(mContext.getString(R.string.s_s_s, montArr[month-1], dayArr[day-1],
                        gpsTimeArr[judgeWhatTimeType(gpsDetailItem.getStart_time())]));
                // Stores the computed time-of-day bucket back into the model during binding, so
                // the item carries it once it has been shown.
                gpsDetailItem.setTime_type(judgeWhatTimeType(gpsDetailItem.getStart_time()));
                WithUnitText distance = (WithUnitText)helper.getView(R.id.distance_tv);
                distance.setNumTv(decimalFormat.format(gpsDetailItem.getDistance()/1000f));
                final long  start_time =  gpsDetailItem.getStart_time();
                int activity = gpsDetailItem.getActivity_time();
                // Splits the duration in seconds: 3725 gives hour 1, minute 62 - 60 = 2 and second
                // 5, rendered as "01", "02", "05".
                int hour = activity / 3600;
                int minute = activity / 60 - hour * 60;
                int second =  activity % 60;
                helper.setText(R.id.time, mContext.getString(R.string.time_hh_mm_ss,
                        getTimeString_OD(hour), getTimeString_OD( minute), getTimeString_OD(second)));
                //长按删除
                helper.getView(R.id.gps_adapter_lay).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Listeners capture this row's item and are set again on every bind, so a
                        // recycled view always reports the record it currently shows.
                        deleteTime = gpsDetailItem.getStart_time();
                        showDeleteDialog();
                        // Returning true consumes the long press, so the plain click listener
                        // below does not also fire.
                        return true;
                    }
                });
                helper.getView(R.id.gps_adapter_lay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("teessda","111111111111111");
                        // ShowMapActivity receives the start time in seconds under "startTime" and
                        // the literal "down" under "http".
                        Intent intent = new Intent(mContext, ShowMapActivity.class);
                        intent.putExtra("startTime", start_time);
                        intent.putExtra("http","down");
                        mContext.startActivity(intent);
                    }
                });
                break;
            case GpsItem.FOOT_ITEM:
                GpsFootItem footItem = (GpsFootItem)item;
                // loadType 0 shows the spinner and the loading text. 1 shows a retry text whose
                // tap calls onLoadClick. Any other value shows the all-loaded text without a
                // spinner.
                if(footItem.getLoadType()==0){
                    helper.getView(R.id.gps_loading_progress).setVisibility(View.VISIBLE);
                    helper.setText(R.id.gps_loading_text,"正在加载中...");
                }else if(footItem.getLoadType()==1){
                    helper.getView(R.id.gps_loading_progress).setVisibility(View.GONE);
                    helper.setText(R.id.gps_loading_text,"点击重新加载");
                    helper.getView(R.id.gps_loading_text).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(onLoadClickListener!=null){
                                onLoadClickListener.onLoadClick();
                            }
                        }
                    });
                }else{
                    helper.getView(R.id.gps_loading_progress).setVisibility(View.GONE);
                    helper.setText(R.id.gps_loading_text,"已显示全部");
                }
                break;
            default:
                break;

        }
    }
    //判断处于那个时间
    private int judgeWhatTimeType(long cur) {

        // Uses the device's default time zone, so the same timestamp can fall into a different
        // bucket under another zone.
        Calendar cal = Calendar.getInstance();
        long ms = cur * 1000;
        cal.setTimeInMillis(ms);
        int hour_of_day = cal.get(Calendar.HOUR_OF_DAY);
        // Buckets by hour of day: [0,6) early morning, [6,11) morning, [11,14) noon, [14,18)
        // afternoon, and 18 to 23 night; for example, hour 13 returns NOON.
        if(hour_of_day >= 0 && hour_of_day <6){
            return GpsItem.EARLY_MORNING;
        } else if(hour_of_day >= 6 && hour_of_day <11) {
            return GpsItem.MORNING;
        } else if(hour_of_day >= 11 && hour_of_day <14) {
            return GpsItem.NOON;
        } else if(hour_of_day >= 14 && hour_of_day <18) {
            return GpsItem.AFTERNOON;
        } else{
            return GpsItem.NIGHT;
        }
    }

    public int[] getDateFromLongTime(long timestamp){
        Calendar cal = Calendar.getInstance();
        long ms = timestamp * 1000;
        cal.setTimeInMillis(ms);
        // Returns {year, month 1 to 12, day of month, hour, minute, second}. Calendar.MONTH is
        // zero-based, hence the +1, and Calendar.HOUR is the 12-hour clock value 0 to 11.
        int[] time = {cal.get(Calendar.YEAR),cal.get(Calendar.MONTH)+1, cal.get(Calendar.DAY_OF_MONTH),
        cal.get(Calendar.HOUR),cal.get(Calendar.MINUTE),cal.get(Calendar.SECOND)};
        return time;
    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest for non-negative input; for example, 10dp
        // at density 2.75 gives 27.5 + 0.5 = 28px.
        return (int) (dipValue * scale + 0.5f);
    }
    public static String getTimeString_OD(int time) {
        return String.format("%02d", time);//保留2位整数，带前导零
    }

    @Nullable
    @Override
    public MultiItemEntity getItem(@IntRange(from = 0) int position) {
        return super.getItem(position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Implemented by the screen that owns the list. onLoadClick fires from the footer's retry
     * text, and onDeleteClick fires from the dialog's confirm button with the record's start time
     * in seconds.
     */
    public interface OnLoadClickListener {
        void onLoadClick();
        void onDeleteClick(long delete_time);
    }
    /**
     * Requires the last list item to be the GpsFootItem, since an empty list or another type at
     * the end throws. Switches the footer to the retry state and rebinds just that row.
     */
    public void loadFail() {
        GpsFootItem gpsFootItem = (GpsFootItem) getData().get(mData.size() - 1);
        gpsFootItem.setLoadType(1);
        notifyItemChanged(getData().size() - 1);
    }
    /**
     * Same precondition as loadFail; puts the footer back into the loading state and rebinds only
     * that row.
     */
    public void showLoadMore(){
        GpsFootItem gpsFootItem = (GpsFootItem) getData().get(mData.size() - 1);
        gpsFootItem.setLoadType(0);

        notifyItemChanged(getData().size() - 1);
    }
    /**
     * 删除确认模态对话框
     */
    private void showDeleteDialog() {
        // An appcompat AlertDialog needs mContext to be an Activity with an AppCompat theme for
        // the window to show.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setPositiveButton("删除",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The cancel button and outside touches only dismiss the dialog; the listener
                // hears nothing unless deletion is confirmed.
                if(onLoadClickListener!=null){
                    onLoadClickListener.onDeleteClick(deleteTime);
                }
            }
        });
        alertDialogBuilder.setNegativeButton("取消",new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialogBuilder.setMessage("删除记录将不可恢复");
        alertDialogBuilder.setCancelable(true);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }
}
