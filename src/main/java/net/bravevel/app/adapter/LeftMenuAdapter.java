/*
 * Renders a list of Content categories as single text rows and highlights the row whose category
 * id matches the current item. setCurrContent only stores the value, so colours change only when
 * rows are bound again. Every row uses TvViewHolder, which RightMenuAdapter also borrows.
 */
package net.bravevel.app.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.socks.library.KLog;

import java.util.List;

import net.bravevel.app.bean.Content;
import net.bravevel.app.util.ComViewHolder;
import net.bravevel.app.util.CommonRecyAdapter;

public class LeftMenuAdapter extends CommonRecyAdapter<Content> {
    private List<Content> mList;


    /**
     * Currently selected category; while it is null no row gets the highlighted colours.
     */
    private Content mCurrContent;

    public Content getCurrContent() {
        return mCurrContent;
    }

    public void setCurrContent(Content currContent) {
        mCurrContent = currContent;
    }

    /**
     * Uses the menu_tv layout by default, which must contain the menu_tv TextView that
     * TvViewHolder looks up.
     */
    public LeftMenuAdapter(Context context, List dataList) {
        super(context,dataList, R.layout.menu_tv);
    }

    public LeftMenuAdapter(Context context, List dataList, int layoutid) {
        super(context, dataList,layoutid);
    }

    public LeftMenuAdapter(Context context, List dataList, int layoutid, int headerlayoutid) {
        super(context, dataList, layoutid, headerlayoutid);
    }


    /**
     * Whatever viewType is passed, the row is wrapped in a TvViewHolder.
     */
    @Override
    protected ComViewHolder setComViewHolder(View view, int viewType) {
        return new TvViewHolder(view);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position, Content item) {
        super.onBindItem(holder, position, item);
        // Any other holder type skips the text and colour binding below.
        if (holder instanceof TvViewHolder) {
            TvViewHolder viewHolder = (TvViewHolder) holder;
            viewHolder.mTv.setText(item.getCategory_name());

            KLog.d("=="+item.getCategory_name());
            // Rows match the current item by category id: with current id 3, the row with id 3
            // gets primary text on white and every other row gets gray text on the normal
            // background.
            if(mCurrContent!=null&&mCurrContent.getCategoryid()==item.getCategoryid()){
                viewHolder.mTv.setTextColor(mContext.getResources().getColor(R.color.day_colorPrimary));
                viewHolder.mTv.setBackgroundColor(mContext.getResources().getColor(R.color.white_bg));
            }else{
                viewHolder.mTv.setTextColor(mContext.getResources().getColor(R.color.gray));
                viewHolder.mTv.setBackgroundColor(mContext.getResources().getColor(R.color.day_layout_bg_normal));
            }
        }
    }

    /**
     * Public and static so RightMenuAdapter can reuse it for its own rows.
     */
    public static class TvViewHolder extends ComViewHolder {
        public final TextView mTv;

        public TvViewHolder(View itemView) {
            super(itemView);
            mTv = (TextView) itemView.findViewById(R.id.menu_tv);
        }
    }
}
