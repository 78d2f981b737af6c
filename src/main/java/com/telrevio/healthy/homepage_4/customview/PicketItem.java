package com.telrevio.healthy.homepage_4.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.telrevio.healthy.view.TosGallery;
import com.telrevio.healthy.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel of text items: setData fills it, and the CallBack hears the index the user stops on.
 */
public class PicketItem extends WheelView implements TosGallery.OnEndFlingListener {

    public static class TextInfo {
        public String mText;

        public TextInfo(String text) {
            mText = text;
        }
    }

    public interface CallBack {
        void callback(View v, int index);
    }

    private final List<TextInfo> data = new ArrayList<>();
    private CallBack callBack;

    public PicketItem(Context context) {
        this(context, null);
    }

    public PicketItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnEndFlingListener(this);
    }

    /** Shows a copy of the items, so the caller may refill its list. */
    public void setData(List<String> items) {
        data.clear();
        for (String item : items) {
            data.add(new TextInfo(item));
        }
        setTextItems(new ArrayList<>(items));
    }

    public List<TextInfo> getData() {
        return data;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onEndFling(TosGallery v) {
        if (callBack != null) {
            callBack.callback(this, getSelectedItemPosition());
        }
    }
}
