/*
 * Shows a mixed list of alarm entries (view type 1) and schedule entries (view type 0) in a
 * RecyclerView, built on BaseMultiItemQuickAdapter. onCreateDefViewHolder builds the matching
 * holder and attaches one shared click listener to each holder's clickable views. bindData,
 * reached through convert, fills the texts and stores the holder as a tag on each clickable view,
 * keyed by that view's own id. The shared listener reads that tag back to report the row position.
 * Alarm switch changes reach the toggle callback, with the alarm's index, only while
 * toggleBtnEnable is true; that flag starts from the Bluetooth connection state and can be changed
 * later through setToggleBtn.
 */
package com.telrevio.healthy.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_Alarmstatue;
import com.telrevio.healthy.SQLiteTable.TB_schedulestatue;
import com.telrevio.healthy.moldel.ScheduleType;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.ScheduleUtil;
import com.telrevio.healthy.widgets.ShSwitchView;

import java.util.List;

/**
 * 新的日程列表适配器。
 */

public class NewScheduleAdapter extends BaseMultiItemQuickAdapter<ScheduleType, BaseViewHolder> {

    private String TAG = "ScheduleAdapter";
    private Context mContext;
    private LayoutInflater mInflater;
    private OnMenuClickListener mOnMenuClickListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * When true, schedule rows show year, month, day, hour and minute; when false, only hour and
     * minute. The flag is read at bind time, so a change shows only on rows bound afterwards.
     */
    private boolean isTimeComplete = false;
    private OnToggleButtonClick mOnToggleButtonClick;
    /**
     * Controls two things: whether the alarm switch is enabled, and whether switch changes are
     * forwarded to mOnToggleButtonClick. The switch listener reads it at the moment of the change,
     * while bindData reads it only when a row is bound.
     */
    private boolean toggleBtnEnable;

    /**
     * 响应按钮监听
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every holder shares this one listener, so the clicked view's id decides the case.
            // The holder is then looked up from the tag that bindData stored under that same id.
            switch (v.getId()) {
                case R.id.root_layout:
                    if (mOnItemClickListener != null) {
                        ViewHolderAlarm tag = (ViewHolderAlarm) v.getTag(v.getId());
                        mOnItemClickListener.onItemClick(v, tag.getLayoutPosition());
                    }
                    break;
                case R.id.bt_delete:
                    if (mOnMenuClickListener != null) {
                        // Both holder types have a bt_delete view, so this tag is cast only to the
                        // common RecyclerView.ViewHolder type.
                        RecyclerView.ViewHolder tag = (RecyclerView.ViewHolder) v.getTag(v.getId());
                        mOnMenuClickListener.onMenuClick(v, tag.getLayoutPosition());
                    }
                    break;
                case R.id.linearLayout_schedule_listview_item:
                    if (mOnItemClickListener != null) {
                        ViewHolderSchedule tag = (ViewHolderSchedule) v.getTag(v.getId());
                        mOnItemClickListener.onItemClick(v, tag.getLayoutPosition());
                    }
                    break;

                default:
                    break;
            }
        }
    };

    public NewScheduleAdapter(Context context, List<ScheduleType> data, OnToggleButtonClick mOnToggleButtonClick) {
        super(data);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mOnToggleButtonClick = mOnToggleButtonClick;
        toggleBtnEnable = BluetoothUtil.isConnected();

        // Each item's type must be 0 or 1 to get a custom holder. onCreateDefViewHolder inflates
        // these same two layouts itself so that it can return its own holder subclasses.
        addItemType(0, R.layout.layout_schedul_listview_item);
        addItemType(1, R.layout.layout_schedul_listview_alarm);
    }

    /**
     * set View Holder by TYPE
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder helper;
        View view;
        if (viewType == 1) {
            view = mInflater.inflate(R.layout.layout_schedul_listview_alarm, parent, false);
            final ViewHolderAlarm viewHolder = new ViewHolderAlarm(view);
            helper = viewHolder;
            // The listener is attached once per holder, not once per bind. It therefore looks up
            // the holder's current layout position when the switch changes, which keeps it
            // pointing at the right item after the holder is recycled.
            viewHolder.btnOpen.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
                @Override
                public void onSwitchStateChange(boolean on) {
                    int curPosition = viewHolder.getLayoutPosition();
                    ScheduleType curData = mData.get(curPosition);
                    // Only a TB_Alarmstatue item supplies the alarm index (getAc_Idx) that is
                    // passed as the callback key. A switch change on any other item class is
                    // dropped.
                    if (curData instanceof TB_Alarmstatue) {
                        TB_Alarmstatue data = (TB_Alarmstatue) curData;
                        int id = data.getAc_Idx();

                        if (mOnToggleButtonClick != null && toggleBtnEnable) {
                            mOnToggleButtonClick.onResult(on, id);
                        }
                    }
                }
            });

            // Makes the time text look bold by setting a flag on the TextView's paint, without
            // changing the typeface.
            viewHolder.textTime.getPaint().setFakeBoldText(true);

            viewHolder.rootView.setOnClickListener(onClickListener);
            viewHolder.btDelete.setOnClickListener(onClickListener);

        } else if (viewType == 0) {
            view = mInflater.inflate(R.layout.layout_schedul_listview_item, parent, false);
            final ViewHolderSchedule viewHolder = new ViewHolderSchedule(view);
            helper = viewHolder;

            viewHolder.rootView.setOnClickListener(onClickListener);
            viewHolder.btDelete.setOnClickListener(onClickListener);
            viewHolder.textTime.getPaint().setFakeBoldText(true);
        } else {
            // Any view type other than 0 or 1 falls back to the base class's default holder, which
            // bindData then leaves untouched.
            helper = super.onCreateDefViewHolder(parent, viewType);
        }

        return helper;
    }

    /**
     * set Data by TYPE
     */
    @Override
    protected void convert(BaseViewHolder helper, ScheduleType item) {
        bindData(helper, item);
    }

    /**
     * Picks the binding branch from the holder's class, not from the item's type. Each branch
     * casts the item only if its class matches, so a mismatched item leaves that row's data fields
     * unset.
     */
    public void bindData(BaseViewHolder holder, ScheduleType curData) {
        if (holder instanceof ViewHolderAlarm) {
            ViewHolderAlarm viewHolder = (ViewHolderAlarm) holder;
            TB_Alarmstatue data = null;
            if (curData instanceof TB_Alarmstatue) {
                data = (TB_Alarmstatue) curData;
            }
            if (data != null) {
                // The switch shows as on only when getOpenState() is exactly 1. It is set through
                // setOnNoCallBack rather than through the user-facing state change.
                viewHolder.btnOpen.setOnNoCallBack(data.getOpenState() == 1);
            }

            if (data != null) {
                String text = ScheduleUtil.getStringTime(data.getAc_Hour(), data.getAc_Minute());
                viewHolder.textTime.setText(text);

                if (TextUtils.isEmpty(data.getAc_String())) {
                    viewHolder.textItem.setVisibility(View.GONE);
                } else {
                    viewHolder.textItem.setVisibility(View.VISIBLE);
                    viewHolder.textItem.setText(data.getAc_String());
                }
                viewHolder.textItem.setText(data.getAc_String());
                viewHolder.textRemind.setText(ScheduleUtil.getStringAlarmWeek(data.getAc_Conf()));
            }

            // Enabling happens in two steps. First the Bluetooth flag sets the enabled state;
            // then, only when that flag is true, an alarm that checkAlarmExpired reports as
            // expired is disabled. Example: flag true and expired gives disabled; flag true and
            // not expired gives enabled; flag false gives disabled whatever the expiry.
            viewHolder.btnOpen.setEnabled(toggleBtnEnable);
            if (toggleBtnEnable) {
                //闹钟过期设置不可用
                if (ScheduleUtil.checkAlarmExpired(data)) {
                    viewHolder.btnOpen.setEnabled(false);
                } else {
                    viewHolder.btnOpen.setEnabled(true);
                }
            }
            // The tags are refreshed on every bind, so a click always resolves to the holder
            // currently showing this row.
            viewHolder.rootView.setTag(viewHolder.rootView.getId(), viewHolder);
            viewHolder.btDelete.setTag(viewHolder.btDelete.getId(), viewHolder);

        } else if (holder instanceof ViewHolderSchedule) {
            ViewHolderSchedule viewHolder = (ViewHolderSchedule) holder;
            TB_schedulestatue data = null;
            if (curData instanceof TB_schedulestatue) {
                data = (TB_schedulestatue) curData;
            }
            if (data != null) {
                String text;
                // Uses the five-argument getStringTime overload when isTimeComplete is true, and
                // logs the result; otherwise it uses the hour-and-minute overload.
                if (isTimeComplete) {
                    text = ScheduleUtil.getStringTime(data.getYear(), data.getMonth(), data.getDay(), data.getHour(), data.getMinute());
                    LogUtil.d_no(text);
                } else {
                    text = ScheduleUtil.getStringTime(data.getHour(), data.getMinute());
                }
                viewHolder.textTime.setText(text);

                if (TextUtils.isEmpty(data.getText())) {
                    viewHolder.textItem.setVisibility(View.GONE);
                } else {
                    viewHolder.textItem.setVisibility(View.VISIBLE);
                    viewHolder.textItem.setText(data.getText());
                }

                viewHolder.textRemind.setText(data.getRemind());

                // In schedule rows the click tags are set only when the item is a
                // TB_schedulestatue.
                viewHolder.rootView.setTag(viewHolder.rootView.getId(), viewHolder);
                viewHolder.btDelete.setTag(viewHolder.btDelete.getId(), viewHolder);
            }
        }

    }

    /**
     * Does not rebind any row itself. Switches already on screen keep their enabled state until
     * they are bound again, but forwarding of switch changes follows the new value at once.
     */
    public void setToggleBtn(boolean enable) {
        this.toggleBtnEnable = enable;
    }

    public void setTimeComplete(boolean timeComplete) {
        isTimeComplete = timeComplete;
    }

    public OnMenuClickListener getOnMenuClickListener() {
        return mOnMenuClickListener;
    }

    public void setOnMenuClickListener(OnMenuClickListener mOnMenuClickListener) {
        this.mOnMenuClickListener = mOnMenuClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnMenuClickListener {
        public void onMenuClick(View view, int position);
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * key carries the alarm's Ac_Idx value, and isOpen carries the new switch state.
     */
    public interface OnToggleButtonClick {
        public void onResult(boolean isOpen, int key);
    }

    private static class ViewHolderAlarm extends BaseViewHolder {
        private TextView textTime;
        private TextView textItem;
        private TextView textRemind;
        private ShSwitchView btnOpen;
        private RelativeLayout rootView;
        private ImageButton btDelete;

        ViewHolderAlarm(View view) {
            super(view);
            textTime = (TextView) view.findViewById(R.id.textTime);
            textItem = (TextView) view.findViewById(R.id.textItem);
            textRemind = (TextView) view.findViewById(R.id.textRemind);

            btnOpen = (ShSwitchView) view.findViewById(R.id.btnOpen);
            rootView = (RelativeLayout) view.findViewById(R.id.root_layout);

            btDelete = (ImageButton) view.findViewById(R.id.bt_delete);
        }
    }

    private static class ViewHolderSchedule extends BaseViewHolder {
        private TextView textTime;
        private TextView textItem;
        private TextView textRemind;

        private RelativeLayout rootView;
        private ImageButton btDelete;

        ViewHolderSchedule(View view) {
            super(view);
            textTime = (TextView) view.findViewById(R.id.textTime);
            textItem = (TextView) view.findViewById(R.id.textItem);
            textRemind = (TextView) view.findViewById(R.id.textRemind);

            rootView = (RelativeLayout) view.findViewById(R.id.linearLayout_schedule_listview_item);
            btDelete = (ImageButton) view.findViewById(R.id.bt_delete);
        }
    }
}
