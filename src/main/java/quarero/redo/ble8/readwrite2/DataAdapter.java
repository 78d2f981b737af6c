/*
 * Adapts a list of received messages to list rows, each showing the message content and the time
 * it arrived. Rows are recycled through a ViewHolder stored in the view tag.
 */
package quarero.redo.ble8.readwrite2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrevio.healthy.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DataAdapter extends BaseAdapter{

	/**
	 * Held by reference, so the caller can add items and then notify the adapter to refresh.
	 */
	private ArrayList<Receive> list;
	private Context context;
	/**
	 * Shows only the time of day on a 24-hour clock, so 13:05:09 on any date prints as "13:05:09".
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

	public DataAdapter(ArrayList<Receive> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Inflates a row and caches its two TextViews only when there is no recycled view. Otherwise
	 * it reuses the holder from the tag, so a convertView must always come from this adapter.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		View myView = convertView;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflating with a null parent means the root's layout parameters from XML are not
			// applied.
			myView = LayoutInflater.from(context).inflate(R.layout.activity_bbs, null, false);

			viewHolder.content = (TextView) myView.findViewById(R.dimen.indicator_right_padding);
			viewHolder.date = (TextView) myView.findViewById(R.dimen.list_padding);
			myView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) myView.getTag();
		}
		Receive receive = (Receive) getItem(position);
		viewHolder.content.setText(receive.content);
		viewHolder.date.setText(sdf.format(receive.date));
		return myView;
	}

	private class ViewHolder {
		TextView content;
		TextView date;
	}
	
}
