/*
 * Builds the emoticon panel: it inflates a layout holding a pager and a page indicator, fills the
 * pager with the default emoticon set at 7 columns by 3 rows, and sizes the indicator from the
 * resulting page count. An inner listener moves the indicator on page changes and passes emoticon
 * and delete taps on to the outer listener, which is optional.
 */
package com.telrevio.healthy.HuanXin.View.ChatInput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telrevio.healthy.HuanXin.Model.HuanXinEmoticonsEntity;
import com.telrevio.healthy.HuanXin.Model.HuanXinEmoticonsViewListener;
import com.telrevio.healthy.HuanXin.Model.HuanXinEmotionsPagerViewListener;
import com.telrevio.healthy.HuanXin.Utils.HuanXinEmoticonsUtil;
import com.telrevio.healthy.R;

import java.util.ArrayList;
import java.util.List;

public class HuanXinEmoticonsView extends LinearLayout{
    private Context mContext;

    private HuanXinEmoticonsPagerView mEmoticonsPagerView;
    private HuanXinEmotionsIndicatorView mHuanXinEmotionsIndicatorView;
    private List<HuanXinEmoticonsEntity> emoticonsData;
    private HuanXinEmoticonsViewListener mHuanXinEmoticonsViewListener;

    /**
     * Created by the field initializer before any constructor body runs, so it already exists when
     * initView hands it to the pager.
     */
    private HuanXinEmotionsPagerViewListener mHuanXinEmotionsPagerViewListener = new HuanXinEmotionsPagerViewListener() {
        @Override
        public void onPagePostionChanged(int position) {

            // The page index matches an indicator position because the indicator was sized from
            // the same page count.
            mHuanXinEmotionsIndicatorView.selectTo(position);

        }

        @Override
        public void onDeleteImageClicked() {
            if (mHuanXinEmoticonsViewListener != null) {
                mHuanXinEmoticonsViewListener.onDeleteImageClicked();
            }
        }

        @Override
        public void onExpressionClicked(HuanXinEmoticonsEntity emoticonsEntity) {
            if (mHuanXinEmoticonsViewListener != null) {
                mHuanXinEmoticonsViewListener.onExpressionClicked(emoticonsEntity);
            }
        }
    };

    public HuanXinEmoticonsView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public HuanXinEmoticonsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView();
    }

    public HuanXinEmoticonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_huanxin_chat_emoticons_view, this);
        mEmoticonsPagerView = (HuanXinEmoticonsPagerView) findViewById(R.id.pagerView);
        emoticonsData = new ArrayList<>();

        HuanXinEmoticonsUtil.initDefaultEmoticonsData(emoticonsData);


        // 7 columns times 3 rows gives 21 cells, one of them the delete cell, so each page shows
        // up to 20 emoticons.
        mEmoticonsPagerView.initData(emoticonsData, 7, 3);

        mEmoticonsPagerView.setHuanXinEmotionsPagerViewListener(mHuanXinEmotionsPagerViewListener);

        mHuanXinEmotionsIndicatorView = (HuanXinEmotionsIndicatorView) findViewById(R.id.indicatorView);
        // Must run after initData above, since the pager computes its page count only there;
        // before that the getter returns zero.
        mHuanXinEmotionsIndicatorView.init(mEmoticonsPagerView.getGroupMaxPageSize());
    }

    public void initData(List<HuanXinEmoticonsEntity> data) {
        // Only replaces the stored list; the pager keeps the pages built in initView.
        this.emoticonsData = data;
    }

    public void setHuanXinEmoticonsViewListener(HuanXinEmoticonsViewListener huanXinEmoticonsViewListener) {
        this.mHuanXinEmoticonsViewListener = huanXinEmoticonsViewListener;
    }

}
