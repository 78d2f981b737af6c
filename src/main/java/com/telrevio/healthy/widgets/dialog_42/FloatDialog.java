/*
 * Bottom sheet with two endless wheels for picking a decimal value: the first lists whole numbers
 * from min up to max minus one, the second the digits .0 to .9. initData fills both lists, selects
 * the default positions and writes the combined text into the title. Each time a wheel stops
 * flinging, onEndFling rebuilds that title from the two selections. The OK button passes the title
 * text, such as "72.5", to valueListener as a string and dismisses, so the title TextView is both
 * the display and the source of the result.
 */
package com.telrevio.healthy.widgets.dialog_42;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.TosGallery;
import com.telrevio.healthy.view.WheelView;
import com.telrevio.healthy.widgets.dialog.AbsCustomDialog;

import java.util.ArrayList;

/**
 * 注意：mOnes中的TextInfo的mIndex从min取值，mTwos中的TextInfo的mIndex从0取值，需要相减获取position
 */
public class FloatDialog extends AbsCustomDialog implements TosGallery.OnEndFlingListener, View.OnClickListener {

    /**
     * Backing lists for picker_one and picker_two. A list position equals a wheel position, which
     * is how the selected text is read back.
     */
    ArrayList<TextInfo> mOnes = new ArrayList<>();
    ArrayList<TextInfo> mTwos = new ArrayList<>();

    ValueListener valueListener;
    private WheelView picker_one;
    private WheelView picker_two;
    private Button ok_btn;
    private TextView tv_title;
    /**
     * Bounds of the whole-number wheel: min is inclusive, max is exclusive. The two-argument
     * constructor keeps the defaults of 30 and 130.
     */
    private int max=130;
    private int min=30;
    private int default_one;
    private int default_two;

    public ValueListener getValueListener() {
        return valueListener;
    }

    public void setValueListener(ValueListener valueListener) {
        this.valueListener = valueListener;
    }


    /**
     * A default_one of 0 falls back to min, so the first wheel opens on its lowest entry.
     * default_two is used directly as an index into the digit list.
     */
    public FloatDialog(Context context,int min,int max,int default_one,int default_two) {
       super(context);
        this.max = max;
        this.min = min;
        if (default_one != 0) {
            this.default_one = default_one;
        }else {
            this.default_one = min;
        }
        if (default_two != 0) {
            this.default_two = default_two;
        }else {
            this.default_two = 0;
        }
    }

    /**
     * Leaves min at 30, max at 130 and both defaults at 0. Since 0 is below min, initData sets no
     * selection on the first wheel.
     */
    public FloatDialog(Context context, boolean isOutCancle) {
        super(context,isOutCancle);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_float;
    }

    @Override
    public int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }
    @Override
    public int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
    /**
     * One wheel entry. The adapter reads only mText and mColor, and both constructor paths leave
     * mColor black.
     */
    protected class TextInfo {
        public int mIndex;
        public String mText;
        public boolean mIsSelected = false;
        public int mColor = 0xff000000;

        public TextInfo(int index, String text, boolean isSelected) {
            mIndex = index;
            mText = text;
            mIsSelected = isSelected;
            if (isSelected) {
                mColor = 0xff000000;
            }
        }
    }

    /**
     * Builds one centered TextView per row. getItem and getItemId return fixed values, so selected
     * entries are looked up in mOnes and mTwos by position instead.
     */
    protected class WheelTextAdapter extends BaseAdapter {

        ArrayList<TextInfo> mData = null;
        int mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int mHeight = 50;
        Context mContext = null;

        public WheelTextAdapter(Context context) {
            super();
            mContext = context;

            // Row height is 50 scaled by screen density.
            mHeight = (int) px2dip(context, mHeight);
        }

        public void setData(ArrayList<TextInfo> data) {
            mData = data;
            notifyDataSetChanged();
        }

        public void setItemSize(final int width, int height) {
            mWidth = width;
            mHeight = (int) px2dip(mContext, height);
        }

        @Override
        public int getCount() {
            return (null != mData ? mData.size() : 0);
        }

        /**
         * Returns val times density. For example, 50 at density 3.0 gives 150 pixels.
         */
        private float px2dip(Context context, float val) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return val * scale;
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
            TextView tv = null;
            // Only a newly created row gets layout params, gravity and text size; a reused row
            // keeps them and just gets new text and color.
            if (convertView == null) {
                convertView = new TextView(mContext);
                convertView.setLayoutParams(new TosGallery.LayoutParams(mWidth, mHeight));
                tv = (TextView) (convertView);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                tv.setTextColor(0xff000000);
            }
            if (tv == null) {
                tv = (TextView) (convertView);
            }
            // When setData has not been called, getCount is 0, so this line is not reached with a
            // null list.
            TextInfo info = mData.get(position);


            tv.setText(info.mText);
            tv.setTextColor(info.mColor);
            return convertView;
        }
    }

    @Override
    public int getWindowAnimationsResId() {
        return com.telrevio.healthy.R.style.BottomDialogAnim;
    }

    @Override
    public void initView() {
        picker_one = ((WheelView) findViewById(R.id.picker_one));
        picker_two = ((WheelView) findViewById(R.id.picker_two));
        ok_btn = ((Button) findViewById(R.id.ok_btn));
        tv_title = ((TextView) findViewById(R.id.tv_title));
        picker_one.setOnEndFlingListener(this);
        // Scroll cycle makes the wheel wrap around; unselected rows are drawn at 30% opacity.
        picker_one.setScrollCycle(true);
        picker_one.setUnselectedAlpha(0.3f);

        picker_two.setOnEndFlingListener(this);
        picker_two.setScrollCycle(true);
        picker_two.setUnselectedAlpha(0.3f);
        ok_btn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Uses the wheels found in initView, so initView must have run first.
        picker_one.setAdapter(new WheelTextAdapter(getContext()));
        picker_two.setAdapter(new WheelTextAdapter(getContext()));
        // With min 30 and max 130 this adds 100 entries, 30 through 129.
        for (int i = min; i < max; i++) {
            mOnes.add(new TextInfo(i, i + "", false));
        }
        ((WheelTextAdapter) picker_one.getAdapter()).setData(mOnes);

        for (int i = 0; i < 10; i++) {
            mTwos.add(new TextInfo(i, "." + i, false));
        }
        ((WheelTextAdapter) picker_two.getAdapter()).setData(mTwos);

        // The position is default_one minus min. For example, 72 with min 30 selects position 42.
        if (default_one >= min) {
            picker_one.setSelection(default_one - min);
        }
        if (default_two >= 0) {
            picker_two.setSelection(default_two);
        }
        // The title starts as the two selected texts joined together, for example "72" and ".5"
        // give "72.5".
        tv_title.setText(mOnes.get(picker_one.getSelectedItemPosition()).mText + mTwos.get(picker_two.getSelectedItemPosition()).mText);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onEndFling(TosGallery v) {
        // Position of the wheel that stopped; the other wheel's current position is read directly
        // from it.
        int select_position = v.getSelectedItemPosition();
        switch (v.getId()) {
            case R.id.picker_one:
                tv_title.setText(mOnes.get(select_position).mText + mTwos.get(picker_two.getSelectedItemPosition()).mText);
                break;
            case R.id.picker_two:
                tv_title.setText(mOnes.get(picker_one.getSelectedItemPosition()).mText + mTwos.get(select_position).mText);
                break;
            default:
                break;
        }
    }

    /**
     * Only ok_btn is registered here. A click sends the current title text, or nothing if no
     * listener is set, then closes the dialog.
     */
    @Override
    public void onClick(View view) {
        if (null != valueListener) {
            valueListener.onResult(tv_title.getText().toString());
        }
        dismiss();
    }

    public interface ValueListener {
        void onResult(String value);
    }
}
