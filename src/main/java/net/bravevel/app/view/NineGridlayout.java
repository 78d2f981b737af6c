/*
 * Lays out up to nine square thumbnails in a three-column grid sized from the screen width, and
 * shows a list of images in a shape chosen by their count. All nine CustomImageView children are
 * created once in init. After that they are only resized, hidden or given new URLs, so later
 * methods rely on there being exactly these nine children. Each shown child stores the list
 * position of its image, and the click listener reports that position rather than the grid slot.
 * setScrolling passes one flag to every child.
 */
package net.bravevel.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.telrevio.healthy.R;

import java.util.List;

import net.bravevel.app.bean.Image;
import net.bravevel.app.util.ScreenTools;

public class NineGridlayout extends GridLayout {

    private int totalWidth;
    private List<Image> listData;
    private int gap = 5;    //每个ChildView的间距
    private OnItemClickListener mItemClickListener;
    private boolean isInitOnClick;

    public NineGridlayout(Context context) {
        this(context, null);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        ScreenTools screenTools = ScreenTools.instance(getContext());
        // The grid width is the screen width minus twice the sum of the 16dp and 10dp dimensions.
        totalWidth = screenTools.getScreenWidth() - (screenTools.getDimension(R.dimen.dip_size_16)
                + screenTools.getDimension(R.dimen.dip_size_10)) * 2;

        gap = screenTools.getDimension(R.dimen.dip_size_5);

        int paddingTotal = gap * 2;
        // Two gaps separate three columns, so each cell is (width - 2 * gap) / 3. For example, a
        // width of 300 with a gap of 15 gives 90.
        int singleWidth = (totalWidth - paddingTotal) / 3;
        setColumnCount(3);
        for (int index = 0; index < 9; index++) {
            CustomImageView iv = new CustomImageView(context);
            iv.setSizeMultiplier(0.1f);
            iv.setBackgroundColor(Color.parseColor("#f5f5f5"));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = singleWidth;
            params.height = singleWidth;
            // Columns 0 and 1 get a right margin and rows 0 and 1 a bottom margin, so gaps appear
            // only between cells and not at the outer edges.
            if (index % 3 != 2) {
                params.rightMargin = gap;
            }
            if (index < 6) {
                params.bottomMargin = gap;
            }
            addView(iv, params);
        }
    }

    public void setTotalWidth(int totalWidth) {
        this.totalWidth = totalWidth;
        int paddingTotal = gap * 2;
        // Only the cell size is recomputed from the new width. The margins set in init stay as
        // they were.
        int singleWidth = (totalWidth - paddingTotal) / 3;
        for (int index = 0; index < 9; index++) {
            CustomImageView iv = (CustomImageView) getChildAt(index);
            ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
            layoutParams.width = singleWidth;
            layoutParams.height = singleWidth;
            iv.setLayoutParams(layoutParams);
        }
    }

    public void setImagesData(List<Image> lists) {
        // Null or empty input returns early and leaves the previous images shown.
        if (lists == null || lists.isEmpty()) {
            return;
        }

        //确定每个Item显示的位置
        listData = lists;
        generateChildrenLayout(lists.size());

    }

    private void generateChildrenLayout(int length) {
        //得到每行的列数和行数
        int rows;
        int columns;

        // Up to three images fill one row and four use a 2x2 block. Five or six use two rows of
        // three, and seven or more use three rows of three, with at most nine shown.
        if (length <= 3) {
            rows = 1;
            columns = length;
        } else if (length <= 6) {
            rows = 2;
            columns = 3;
            if (length == 4) {
                columns = 2;
            }
        } else {
            rows = 3;
            columns = 3;
        }

        //确定位置并设置图片
        int k = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                CustomImageView child = (CustomImageView) getChildAt(i * 3 + j);

                // Slots outside the chosen rows and columns, or past the end of the list, are
                // hidden. For example, with four images slots 0, 1, 3 and 4 show images 0 to 3, so
                // slot 3 stores index 2. With five images slot 5 is hidden because k has reached
                // 5.
                if (!(i < rows && j < columns && k < listData.size())) { //不需要显示的位置隐藏
                    child.setVisibility(View.GONE);
                    continue;
                }
                child.setVisibility(View.VISIBLE);

                String url = listData.get(k).getUrl();

                child.setIndex(k++);

                child.setImageUrl(url);
            }

        }

    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
        // Click handlers are attached only on the first call. Later calls just replace the
        // listener, which each handler reads at tap time.
        if (!isInitOnClick) {
            isInitOnClick = true;
            initOnClick();
        }
    }

    private void initOnClick() {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childView = getChildAt(index);
            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // The index comes from the child itself, as set by generateChildrenLayout.
                        CustomImageView iv = (CustomImageView) v;
                        int index = iv.getIndex();
                        mItemClickListener.onItemClick(v, NineGridlayout.this, index);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, ViewGroup parent, int index);
    }

    public void setScrolling(boolean scrolling) {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            CustomImageView iv = (CustomImageView) getChildAt(index);
            iv.setScrolling(scrolling);
        }
    }
}
