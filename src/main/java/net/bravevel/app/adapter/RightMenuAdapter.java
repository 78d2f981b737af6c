/*
 * Lists Topic names as menu rows and colours the current topic's text. It reuses LeftMenuAdapter's
 * text holder; selection is stored by setCurrTopic and compared by name when a row binds, so it
 * shows only after rows are bound again. Unlike the left menu, only the text colour changes.
 */
package net.bravevel.app.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.telrevio.healthy.R;

import java.util.List;

import net.bravevel.app.bean.Topic;
import net.bravevel.app.util.ComViewHolder;
import net.bravevel.app.util.CommonRecyAdapter;

public class RightMenuAdapter extends CommonRecyAdapter<Topic> {
    private List<Topic> mList;

    /**
     * Topic whose name marks the highlighted row; while it is null every row is gray.
     */
    private Topic mCurrTopic;

    public Topic getCurrTopic() {
        return mCurrTopic;
    }

    public void setCurrTopic(Topic currTopic) {
        mCurrTopic = currTopic;
    }

    public RightMenuAdapter(Context context, List dataList) {
        super(context,dataList, R.layout.menu_tv);
    }

    public RightMenuAdapter(Context context, List dataList, int layoutid) {
        super(context, dataList,layoutid);
    }

    public RightMenuAdapter(Context context, List dataList, int layoutid, int headerlayoutid) {
        super(context, dataList, layoutid, headerlayoutid);
    }


    @Override
    protected ComViewHolder setComViewHolder(View view, int viewType) {
        // Reusing LeftMenuAdapter.TvViewHolder means any layout passed in must contain a menu_tv
        // TextView.
        return new LeftMenuAdapter.TvViewHolder(view);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position, Topic item) {
        super.onBindItem(holder, position, item);
        if (holder instanceof LeftMenuAdapter.TvViewHolder) {
            LeftMenuAdapter.TvViewHolder viewHolder = (LeftMenuAdapter.TvViewHolder) holder;
            viewHolder.mTv.setText(item.getTopic_name());

            // TextUtils.equals accepts nulls and counts two nulls as equal, so a current topic
            // without a name highlights every unnamed row.
            if (mCurrTopic != null && TextUtils.equals(mCurrTopic.getTopic_name(), item.getTopic_name())) {
                viewHolder.mTv.setTextColor(mContext.getResources().getColor(R.color.day_colorPrimary));
            } else {
                viewHolder.mTv.setTextColor(mContext.getResources().getColor(R.color.gray));
            }
        }
    }
}
