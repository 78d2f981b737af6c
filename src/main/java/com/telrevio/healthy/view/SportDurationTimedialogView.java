/*
 * Shows a cyclic wheel picker for one of three targets (duration, count or step goal), chosen
 * through TypeSport, and keeps the picked label. init inflates the layout and sets the title, unit
 * string and numeric range for the type. initData then builds a WheelTextAdapter, and prepareData
 * fills mWeight and scrolls to the current value. When a fling ends, onEndFling copies the
 * selected row's label into currWeight and resultWeight, which callers read through
 * getResultWeight. Values are kept as text, a number followed by the unit string, and are parsed
 * back by cutting at that unit.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.util.LogUtil;

import java.util.ArrayList;

public class SportDurationTimedialogView extends LinearLayout implements TosGallery.OnEndFlingListener {

    private WheelView mPicker;
    private TextView mTitleTV;
    private int minWeight;
    private int maxWeight;

    /**
     * Wheel rows in display order; the adapter holds this same list, so position n here is row n
     * on the wheel.
     */
    ArrayList<TextInfo> mWeight = new ArrayList<TextInfo>();

    /**
     * Current value as number plus unit text, for example 60 followed by the minutes string;
     * prepareData parses its numeric prefix to choose the initial row.
     */
    private String currWeight;
    TypeSport type = TypeSport.STEPTARGET;

    /**
     * Label last set by init or by a finished fling, in the same format as currWeight.
     */
    private String resultWeight;
    /**
     * Unit suffix for the active type, loaded from resources in init and appended to every row
     * label.
     */
    private String minutes;

    public enum TypeSport{
        STEPTARGET ,//运动持续时间
        WEIGHTTARGET,//运动个数

        STEP//运动目标步数
    }

    /**
     * A null type falls back to STEPTARGET. Calling this rebuilds the title, range and rows, and
     * resets the current value to the type's default.
     */
    public void setType(TypeSport type) {
        this.type = type==null?TypeSport.STEPTARGET:type;
        init();
        LogUtil.i("init3");
    }

    public SportDurationTimedialogView(Context context) {
        super( context );
        init();
    }

    /**
     * Unlike the one-argument constructor, this one does not call init, so the picker and its rows
     * exist only after setType is called.
     */
    public SportDurationTimedialogView(Context context, AttributeSet attrs) {
        super( context, attrs );
    }

    private void init() {
        // Inflates only on the first call; later calls from setType reuse the attached layout and
        // just look the views up again.
        if (mPicker == null) {
            LayoutInflater.from( getContext() ).inflate( R.layout.view_target_picker, this );
        }

        mPicker = (WheelView) findViewById( R.id.picker_two );
        mTitleTV = (TextView) findViewById(R.id.picker_title_tv);
        mPicker.setOnEndFlingListener( this );
        mPicker.setScrollCycle( true );
        mPicker.setUnselectedAlpha( 0.3f );
        LogUtil.i("type = "+type);
        // STEPTARGET and WEIGHTTARGET run from 10 to 480 in steps of 10 (48 rows) with a default
        // of 60; STEP runs from 5000 to 100000 in steps of 1000 (96 rows) with a default of 10000.
        switch (type) {
            case STEPTARGET:
                mTitleTV.setText(R.string.duration_time);
                minutes = getResources().getString( R.string.minutes );
                minWeight = 10;
                maxWeight = 480;
                currWeight = 60+minutes;
                break;
            case WEIGHTTARGET:
                mTitleTV.setText(R.string.sport_geshu);
                minutes = getResources().getString( R.string.geshu );
                minWeight = 10;
                maxWeight = 480;
                currWeight = 60+minutes;
                break;
            case STEP:
                mTitleTV.setText(R.string.msg_steps_target);
                minutes = getResources().getString( R.string.step_new );
                minWeight = 5000;
                maxWeight = 100000;
                currWeight = 10000+minutes;
                break;
            }
        LogUtil.i("currWeight = "+currWeight);
        setData(getCurrWeight());
        initData();
    }


    /**
     * Must run after init has found mPicker: it attaches a fresh adapter before prepareData casts
     * mPicker.getAdapter() to WheelTextAdapter.
     */
    public void initData() {
        mPicker.setAdapter(new WheelTextAdapter( getContext() ) );
        prepareData();
    }

    private void prepareData() {
        // Cleared first so that repeated setType calls do not append a second range.
        mWeight.clear();
        switch (type) {
            case STEPTARGET:
                for (int i = minWeight; i <= maxWeight; i += 10) {
                    mWeight.add(new TextInfo(i, i + minutes,  true));
                }
                ((WheelTextAdapter) mPicker.getAdapter()).setData(mWeight);
                // Finds where the unit begins, so the substring before it is the number; 60 plus
                // the unit gives 60.
                int tempInt = getCurrWeight().indexOf(minutes);

                // Maps the value to its row. Rows start at 10 in steps of 10, so 60 / 10 - 1 = 5,
                // the sixth row, which holds 60.
                mPicker.setSelection(Integer.parseInt(getCurrWeight().substring( 0, tempInt )) / 10 - 1);
                break;
            case WEIGHTTARGET:
                for (int i = minWeight; i <= maxWeight; i += 10) {
                    mWeight.add(new TextInfo(i, i + minutes, true));
                }
                ((WheelTextAdapter) mPicker.getAdapter()).setData(mWeight);
                int tempInt2 = getCurrWeight().indexOf(minutes);
                mPicker.setSelection(Integer.parseInt(getCurrWeight().substring( 0, tempInt2 )) / 10 - 1);
                break;
            case STEP:
                for (int i = minWeight; i <= maxWeight; i += 1000) {
                    mWeight.add(new TextInfo(i, i + minutes, true));
                }
                ((WheelTextAdapter) mPicker.getAdapter()).setData(mWeight);
                int tempInt3 = getCurrWeight().indexOf(minutes);
                // Rows start at 5000 in steps of 1000, so 10000 / 1000 - 5 = 5, the row holding
                // 10000.
                mPicker.setSelection(Integer.parseInt(getCurrWeight().substring( 0, tempInt3 )) / 1000 - 5);
                break;
        }

     }

    public String getResultWeight() {
        return resultWeight;
    }

    @Override
    public void onEndFling(TosGallery v) {
        int position = v.getSelectedItemPosition();
        // The switch on the view id ignores flings from any other gallery wired to this listener.
        switch (v.getId()) {
           case R.id.picker_two:
                // Stores the row's full label, unit included, not its numeric value.
                setCurrWeight(mWeight.get( position ).mText);
                setData(getCurrWeight());
                break;
        }
    }

    public void setData(String data) {
        resultWeight = data;
    }

    public String getCurrWeight() {
        return currWeight;
    }

    public void setCurrWeight(String currWeight) {
        this.currWeight = currWeight;
    }


    /**
     * One wheel row: mIndex holds the numeric value and mText the shown label. mColor stays black
     * whether or not the row is marked selected.
     */
    protected class TextInfo {
        public int mIndex;
        public String mText;
        public boolean mIsSelected = false;
        public int mColor = Color.BLACK;

        public TextInfo(int index, String text, boolean isSelected) {
            mIndex = index;
            mText = text;
            mIsSelected = isSelected;
            if (isSelected)
                mColor = Color.BLACK;
        }
    }

    protected class WheelTextAdapter extends BaseAdapter {

        ArrayList<SportDurationTimedialogView.TextInfo> mData = null;
        /**
         * -1 equals LayoutParams.MATCH_PARENT, so rows fill the wheel's width unless setItemSize
         * changes it.
         */
        int mWidth = -1;
        int mHeight = 50;
        Context mContext = null;

        public WheelTextAdapter(Context context) {
            mContext = context;
            // Multiplies the 50 by the screen density, so at a density of 3 each row is 150 pixels
            // tall.
            mHeight = (int) px2dip( context,mHeight);
        }


        public void setData(ArrayList<SportDurationTimedialogView.TextInfo> data) {
            mData = data;
            notifyDataSetChanged();
        }

        public void setItemSize(int width, int height) {
            mWidth = width;
            mHeight = (int) px2dip( mContext, height );
        }

        @Override
        public int getCount() {
            return null != mData ? mData.size() : 0;
        }

        private float px2dip(Context context, float pxValue) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return pxValue * scale;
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
            TextView item = null;
            // Builds and styles a TextView only when there is no recycled view. A recycled view
            // keeps its earlier layout and style, and only its text and color are reset below.
            if (null == convertView) {
                convertView = new TextView( mContext );
                TosGallery.LayoutParams params = new TosGallery.LayoutParams( mWidth, mHeight );
                convertView.setLayoutParams( params );
                item = (TextView) convertView;
                item.setGravity( Gravity.CENTER );
                item.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 20 );
                item.setTextColor( Color.BLACK );
            }
            if (null == item)
                item = (TextView) convertView;

            // Relies on setData having supplied a list; getCount reports 0 while mData is null, so
            // no row is requested then.
            SportDurationTimedialogView.TextInfo info = mData.get( position );
            item.setText( info.mText );
            item.setTextColor( info.mColor );
            return convertView;
        }
    }
}
