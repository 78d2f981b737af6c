/*
 * Splits a list of emoticons into pages of grids inside a ViewPager and ends each page with a
 * delete cell. initData stores the column and row counts, then getGroupChildViews slices the list,
 * inflates one grid per page and records the page count, which getGroupMaxPageSize returns only
 * after initData has run. Cell taps and page selections are forwarded to the listener set through
 * setHuanXinEmotionsPagerViewListener; while none is set they are dropped.
 */
package com.telrevio.healthy.HuanXin.View.ChatInput;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.telrevio.healthy.HuanXin.Adapter.HuanXinEmoticonsChildViewGridAdapter;
import com.telrevio.healthy.HuanXin.Adapter.HuanXinEmoticonsPagerAdapter;
import com.telrevio.healthy.HuanXin.Model.HuanXinEmoticonsEntity;
import com.telrevio.healthy.HuanXin.Model.HuanXinEmotionsPagerViewListener;
import com.telrevio.healthy.R;
import com.telrevio.healthy.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class HuanXinEmoticonsPagerView extends ViewPager {
    private Context mContext;
    private int emoticonsCols;        // 表情列数,在initData时候设置
    private int emoticonsRows;        // 表情行数,在initData时候设置
    private List<HuanXinEmoticonsEntity> emoticonsData;
    private int groupMaxPageSize;
    private int firstGroupPageSize;
    private PagerAdapter pagerAdapter;
    private List<View> childView;
    private HuanXinEmotionsPagerViewListener mHuanXinEmotionsPagerViewListener;

    public HuanXinEmoticonsPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public HuanXinEmoticonsPagerView(Context context) {
        this(context, null);
    }

    public void setHuanXinEmotionsPagerViewListener(
            HuanXinEmotionsPagerViewListener huanXinEmotionsPagerViewListener) {
        this.mHuanXinEmotionsPagerViewListener = huanXinEmotionsPagerViewListener;
    }

    public int getGroupMaxPageSize() {
        return groupMaxPageSize;
    }

    public int getFirstGroupPageSize() {
        return firstGroupPageSize;
    }

    /**
     * 初始化数据
     *
     * @param data
     */
    public void initData(List<HuanXinEmoticonsEntity> data, int cols, int rows) {


        // A null list leaves the previous adapter and page count untouched, while an empty list
        // yields zero pages.
        if (data == null) {
            LogUtil.d("EmoticonsPagerView", "initData data == null");
            return;
        }

        emoticonsCols = cols;
        emoticonsRows = rows;
        emoticonsData = data;

        int pageSize = data.size();

        // A fresh list on each call, so calling initData again replaces the pages instead of
        // appending to them.
        childView = new ArrayList<>();

        childView.addAll(getGroupChildViews(data));

        pagerAdapter = new HuanXinEmoticonsPagerAdapter(childView);

        setAdapter(pagerAdapter);

        setOnPageChangeListener(new OnEmotionsPageChangeListener());

    }

    private List<View> getGroupChildViews(List<HuanXinEmoticonsEntity> data) {
        // 每页最后一格留给删除按钮
        int itemSize = (emoticonsCols * emoticonsRows - 1);

        int emoticonSize = data.size();

        // Ceiling division of the emoticon count by the emoticon cells per page: with 7 columns
        // and 3 rows itemSize is 20, so 45 emoticons give 45 / 20 + 1 = 3 pages, and 40 give
        // exactly 2.
        int pageSize = (emoticonSize % itemSize == 0 ? emoticonSize / itemSize : emoticonSize
                / itemSize + 1);

        int endPageIndex = pageSize - 1;                // 最后一页的下标

        groupMaxPageSize = pageSize;                    // 分组后最大页面数
        // Set to zero here and not changed anywhere else in this class.
        firstGroupPageSize = 0;                    // 第一个groupview 显示的page

        List<View> listViewData = new ArrayList<>();

        for (int i = 0; i < pageSize; i++) {
            View view = View.inflate(mContext, R.layout.layout_huanxin_chat_emoticons_child_view, null);
            GridView gv = (GridView) view.findViewById(R.id.gridView);
            gv.setNumColumns(emoticonsCols);
            gv.setSelector(new ColorDrawable(Color.TRANSPARENT)); // 去掉点击时的背景
            List<HuanXinEmoticonsEntity> listEmoticonsData = new ArrayList<HuanXinEmoticonsEntity>();
            // Full pages take exactly itemSize entries and the last page takes the remainder, so
            // in the 45-entry example the third page gets entries 40 to 44 plus the delete cell,
            // six cells in all.
            if (i != endPageIndex) {
                listEmoticonsData.addAll(data.subList(i * itemSize, (i + 1) * itemSize));
            } else {
                listEmoticonsData.addAll(data.subList(i * itemSize, emoticonSize));

            }
            // Appended after the emoticons, so the delete cell is the last cell of every page.
            HuanXinEmoticonsEntity deleteIcon = new HuanXinEmoticonsEntity("ee_delete", R.drawable.ease_delete_expression, 1);

            listEmoticonsData.add(deleteIcon);
            // Final so that the click listener below reads items from this page's own adapter.
            final HuanXinEmoticonsChildViewGridAdapter gridAdapter = new HuanXinEmoticonsChildViewGridAdapter(mContext, 1, listEmoticonsData);
            gv.setAdapter(gridAdapter);                                           // 每页的显示

            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {

                    // The listener field is read at click time, so a listener set after initData
                    // still receives taps.
                    if (mHuanXinEmotionsPagerViewListener != null) {
                        HuanXinEmoticonsEntity data = (HuanXinEmoticonsEntity) gridAdapter.getItem(position);

                        // Type 1 is routed to delete, and the delete entry above is built with 1
                        // as its last constructor argument; any other type is reported as an
                        // emoticon tap.
                        if (data.getType() == 1) {
                            mHuanXinEmotionsPagerViewListener.onDeleteImageClicked();
                        } else {
                            mHuanXinEmotionsPagerViewListener.onExpressionClicked(data);
                        }
                    }

                }
            });

            listViewData.add(view);

        }

        return listViewData;
    }


    /**
     * Reports only page selections; scroll offsets and scroll state changes are ignored.
     */
    private class OnEmotionsPageChangeListener implements OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            if (mHuanXinEmotionsPagerViewListener != null) {
                mHuanXinEmotionsPagerViewListener.onPagePostionChanged(position);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int pos) {

        }

    }
}
