/*
 * Feeds a list widget one text row per string, inflating a row only when no recycled view is
 * supplied and caching its TextView in a tag holder so lookups happen once per view.
 */
package com.telrevio.healthy.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrevio.healthy.R;

import java.util.List;

public class HelpDlgAdapter extends BaseAdapter {
    List<String> strHelp;
    private LayoutInflater mInflater;

    public HelpDlgAdapter(Context context, List<String> list) {
        this.strHelp = list;
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // The list must not be null; its size is read with no check.
        return strHelp.size();
    }

    @Override
    public Object getItem(int position) {
        return strHelp.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null){
            convertView = mInflater.inflate(R.layout.layout_voicechat_help_list_item, null);
            viewHolder = new ViewHolder();

            viewHolder.tvItem = (TextView) convertView.findViewById(R.id.textHelpItem);
            convertView.setTag(viewHolder);
        }else {
            // A recycled view always carries the holder set when it was first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null entry leaves the TextView as it was, so a recycled row keeps its earlier text.
        if (strHelp.get(position) != null) {
            viewHolder.tvItem.setText(strHelp.get(position));
		}
        return convertView;
    }

    class ViewHolder {
        public TextView tvItem;
    }
}
