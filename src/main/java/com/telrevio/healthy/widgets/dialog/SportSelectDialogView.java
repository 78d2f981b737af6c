/*
 * Shows a single wheel of sport names and keeps the picked name as a string that getEndData
 * returns. init inflates the layout once. In SEDENTARY mode it rebuilds sportType from the
 * configured sport ids that Utils.sportList also contains, then rebinds the wheel to that array.
 * setType runs init again, so the title and wheel follow the new mode. Wheel changes reach
 * onChanged, which copies the selected name into currEndTime and resultEndTime.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.SportType;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Utils;
import com.telrevio.healthy.view.TosGallery;
import com.wheel.widget.OnWheelChangedListener;
import com.wheel.widget.WheelView;
import com.wheel.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SportSelectDialogView extends LinearLayout implements
        TosGallery.OnEndFlingListener, OnWheelChangedListener {

    /**
     * These defaults hold until a pick is made; each wheel change overwrites currEndTime and
     * resultEndTime with the chosen name.
     */
    private String currStartTime = "健身房运动";
    private String currEndTime = "步行";
    private String resultStartTime; // 返回值时间
    private String resultEndTime; // 返回值时间
    private TextView mDatetimeTv;
    private WheelView mStartView;
    private WheelView mEndView;
    private Context mContext;
    public SportSelectDialogView(Context context) {
        super(context);
        this.mContext = context ;
        init();
    }

    public SportSelectDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context ;
        init();
    }

    /**
     * A null type falls back to SEDENTARY. init runs again, so the title and wheel contents are
     * rebuilt without inflating the layout a second time.
     */
    public void setType(TypeSedentary type) {
        this.type = type == null ? TypeSedentary.SEDENTARY : type;
        init();
    }

    ArrayList<TextInfo> mStart = new ArrayList<TextInfo>();
    ArrayList<TextInfo> mEnd = new ArrayList<TextInfo>();
    public String[] ballType = {"足球", "篮球", "羽毛球", "乒乓球", "保龄球", "网球", "排球", "毽球"};
    public String[] waterType= {"游泳"};
    public String[] landType = { "爬山", "骑行", "攀岩", "滑冰", "滑雪" };
    public String[] fitnessType = { "舞蹈", "健身操", "俯卧撑", "引体向上", "仰卧起坐", "平板撑", "瑜伽", "跳绳" };
    public String[] sportType = new String[0];
    /**
     * Keeps, in configured order, each configured id that Utils.sportList contains, and turns each
     * kept id into text through the string resource from Utils.getSporyImgOrName. If the
     * configured value parses to null, sportType keeps its previous contents; if no id matches, it
     * becomes empty. Example: configured ids {3, 99} with only 3 in sportList give a one-name
     * array.
     */
    private void getSportType(){
        SportType sportId = SportType.toParse(UserConfig.getInstance(mContext).getTypes());
        ArrayList<Integer> list = Utils.sportList ;   //程序中有的运动
        ArrayList<Integer> newList = new ArrayList<>();//健身环中有的
        if(sportId!=null) {
            int[] types = sportId.getTypes();
            if (types.length > 0 && sportId != null) {
                for (int i = 0; i < types.length; i++) {
                    if (list.contains(types[i])) {
                        newList.add(types[i]);
                    }
                }
            }
            sportType = new String[newList.size()];
            LogUtil.i("length = " + newList.size());
            if(newList.size()>0) {
                for (int i = 0; i < newList.size(); i++) {
                    LogUtil.i("i= "+i);
                    sportType[i] = mContext.getResources().getString(Utils.getSporyImgOrName(0, newList.get(i)));
                    LogUtil.i("k = "+mContext.getResources().getString(Utils.getSporyImgOrName(0, newList.get(i))));
                }
            }
        }
    }
    Map<String, String[]> sportMap = new HashMap<String, String[]>();

    public enum TypeSedentary {
        SEDENTARY, TARGETWEIGHT
    }

    TypeSedentary type = TypeSedentary.SEDENTARY;

    private void init() {
        // mEndView is null only before the first inflate, which separates the constructor call
        // from later calls through setType.
        boolean firstInit = mEndView == null;
        if (firstInit) {
            inflate(getContext(), R.layout.view_sport_type_picker, this);
        }
        mDatetimeTv = (TextView) findViewById(R.id.picker_datetime_tv);
        mEndView = (WheelView) findViewById(R.id.picker_sendtary_end);

        // TARGETWEIGHT only changes the title; the wheel is rebound to whatever sportType already
        // holds.
        switch (type) {
            case SEDENTARY:
                mDatetimeTv.setText(R.string.sport_type);
                getSportType();
                break;
            case TARGETWEIGHT:
                mDatetimeTv.setText(R.string.target_weight);
                break;
        }

        mEndView.setDrawShadows(false);

        // The listener is added only on the first init, so repeated init calls do not register it
        // twice.
        if (firstInit)
        mEndView.addChangingListener(this);
        mEndView.setVisibleItems(3);
        mEndView.setViewAdapter(new ArrayWheelAdapter<String>(mContext, sportType));
        // An empty array leaves the current item untouched.
        if(sportType.length>0)
        mEndView.setCurrentItem(0);
    }

    @Override
    public void onEndFling(TosGallery v) {
        // The position indexes mEnd, and the text found there becomes both the current and the
        // result value.
        int position = v.getSelectedItemPosition();
        switch (v.getId()) {
            case R.id.picker_sendtary_end:
                setCurrEndTime(mEnd.get(position).mText);
                setEndData(getCurrEndTime());
                break;
            default:
                break;
        }
    }

    public void setStartData(String currStart) {
        resultStartTime = currStart;
    }

    public void setEndData(String currEnd) {
        resultEndTime = currEnd;
    }

    public String getStartData() {
        return resultStartTime;
    }

    public String getEndData() {
        return resultEndTime;
    }

    public String getCurrStartTime() {
        return currStartTime;
    }

    public void setCurrStartTime(String currStartTime) {
        this.currStartTime = currStartTime;
    }

    public String getCurrEndTime() {
        return currEndTime;
    }

    public void setCurrEndTime(String currEndTime) {
        this.currEndTime = currEndTime;
    }

    /**
     * Holds the text and colour for one gallery row. mColor is black whether or not the row is
     * selected.
     */
    protected class TextInfo {
        public TextInfo(int index, String text, boolean isSelected) {
            mIndex = index;
            mText = text;
            mIsSelected = isSelected;
            if (mIsSelected) {
                mColor = Color.BLACK;
            }
        }

        public int mIndex;
        public String mText;
        public boolean mIsSelected = false;
        public int mColor = Color.BLACK;
    }

    /**
     * Builds centred 20dip TextView rows for a TosGallery from a TextInfo list. The row height is
     * given in dip and stored in pixels: 50 becomes 150 at density 3.0.
     */
    protected class WheelTextAdapter extends BaseAdapter {

        ArrayList<TextInfo> mData = null;

        int mWidth = LayoutParams.MATCH_PARENT;
        int mHeight = 50;
        Context mContext = null;

        public WheelTextAdapter(Context context) {
            this.mContext = context;
            mHeight = (int) px2dip(context, mHeight);
        }

        public void setData(ArrayList<TextInfo> data) {
            this.mData = data;
            notifyDataSetChanged();
        }

        public void setItemSize(int width, int height) {
            mWidth = width;
            mHeight = (int) px2dip(mContext, height);
        }

        @Override
        public int getCount() {
            return (null != mData) ? mData.size() : 0;
        }

        // 按屏幕密度将数值乘算为像素
        private float px2dip(Context context, float val) {
            return (val * context.getResources().getDisplayMetrics().density);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new TextView is built only when there is no view to reuse; a reused view gets only
            // its text and colour reset.
            TextView textView = null;
            if (null == convertView) {
                convertView = new TextView(mContext);
                convertView.setLayoutParams(new TosGallery.LayoutParams(
                        mWidth, mHeight));
                textView = (TextView) convertView;
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                textView.setTextColor(0xff000000);
            }

            if (null == textView) {
                textView = (TextView) convertView;
            }

            TextInfo textInfo = mData.get(position);
            textView.setText(textInfo.mText);
            textView.setTextColor(textInfo.mColor);
            return convertView;
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Reads the wheel's current item rather than newValue, and stores the name as both the
        // current and the result value.
        setCurrEndTime(sportType[mEndView.getCurrentItem()]);
        setEndData(getCurrEndTime());
    }

}
