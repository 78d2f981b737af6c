/*
 * A recycler adapter for a list of sport types that the user selects or deselects, with a limit of
 * maxSport selected at once. Each holder draws a selected or unselected icon, a ring color and the
 * sport name from the item's sportyType. On a tap it counts the current selections in the shared
 * data list, flips this item's isSelect, and refuses a new selection once the limit is reached.
 * The last item in the list is never toggled and only shows a message.
 */
package com.telrevio.healthy.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantano.DBaseRecyclerViewAdapter;
import com.lantano.DBaseRecyclerViewHolder;
import com.telrevio.healthy.R;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.moldel.AddSportTypeData;
import com.telrevio.healthy.util.Utils;
import com.telrevio.healthy.widgets.SportCircleProgress;

import java.util.ArrayList;

public class AddSportTypeAdapter extends DBaseRecyclerViewAdapter<AddSportTypeData> {
	/**
	 * Default limit, replaced by the constructor argument.
	 */
	private int maxSport = 5;

	public AddSportTypeAdapter(ArrayList<AddSportTypeData> mDatas, Context mContext, int maxSport) {
		super(mDatas, mContext);
		this.maxSport = maxSport;
	}

	/**
	 * 设置 最大显示数量
	 * @param maxSport
	 */
	public void setMaxSport(int maxSport){
		this.maxSport =maxSport;
	}

	@Override
	protected DBaseRecyclerViewHolder onCreateViewHolder1(ViewGroup parent, int viewType) {
		return new AddSportTypeHolder(parent, R.layout.item_add_sport_type,this);
	}

	class AddSportTypeHolder extends DBaseRecyclerViewHolder<AddSportTypeData> {
		private SportCircleProgress progress;
		private TextView name;
		private ImageView newSportImg;
		private Context mContext;
		private int size;

		public AddSportTypeHolder(View itemView, DBaseRecyclerViewAdapter<AddSportTypeData> dBaseRecyclerViewAdapter) {
			super(itemView, dBaseRecyclerViewAdapter);
		}

		public AddSportTypeHolder(ViewGroup parent, @LayoutRes int res, DBaseRecyclerViewAdapter<AddSportTypeData> dBaseRecyclerViewAdapter) {
			super(parent, res, dBaseRecyclerViewAdapter);
			progress = (SportCircleProgress) $(R.id.margin_left_bt);
			name = (TextView) $(R.id.add_sport_name);
			newSportImg = (ImageView) $(R.id.new_sport_img);
			mContext = itemView.getContext();
		}

		@Override
		public void setData(AddSportTypeData data, int position) {
			if (data.isSelect) {
				// The first argument to getSporyImgOrName selects the resource: 2 gives the
				// selected icon, 1 the unselected icon and 0 the name string.
				newSportImg.setImageDrawable(ContextCompat.getDrawable(mContext, Utils.getSporyImgOrName(2, data.sportyType)));
				// Green ring for a selected sport, white for an unselected one.
				progress.setColor(Color.rgb(46,201,144));
			} else {
				newSportImg.setImageDrawable(ContextCompat.getDrawable(mContext, Utils.getSporyImgOrName(1, data.sportyType)));
				progress.setColor(Color.rgb(255,255,255));
			}
			name.setText(mContext.getString(Utils.getSporyImgOrName(0, data.sportyType)));
		}

		@Override
		public void onClick(View v) {
			int position = getAdapterItemPosition();
			// The final position never toggles; tapping it only shows a toast.
			if (position== dBaseRecyclerViewAdapter.getmDatas().size()-1){
				ToastUtil.showToast(mContext.getString(R.string.add_sport_cancel));
			}else {
				// Recounts the selections from the data on every click rather than keeping a
				// running total.
				size =0;
				for (AddSportTypeData data: dBaseRecyclerViewAdapter.getmDatas()) {
					if (data.isSelect){
						size++;
					}
				}
				System.out.println("size = "+size);
				if (dBaseRecyclerViewAdapter.getmDatas().get(position).isSelect) {
					dBaseRecyclerViewAdapter.getmDatas().get(position).isSelect = false;
				} else {
					// Only new selections are capped; deselecting always works. With maxSport 5
					// and five selected, a sixth tap shows the toast and returns before redraw and
					// the base click handling.
					if (size >= maxSport) {
						MelsaviaApplication.showToastShort(mContext.getString(R.string.add_sport_than_five,maxSport));
						return;
					}
					dBaseRecyclerViewAdapter.getmDatas().get(position).isSelect = true;
				}
				// The item is redrawn and the base click handling runs only after isSelect has
				// changed, so both see the new state.
				dBaseRecyclerViewAdapter.notifyItemChanged(position);
				super.onClick(v);
			}
		}
	}

}
