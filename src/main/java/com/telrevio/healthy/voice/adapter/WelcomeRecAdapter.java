/*
 * Binds one image-and-text row per WelcomeRecData into a single row layout. An optional click
 * listener, checked at bind time, receives the row view and its adapter position.
 */
package com.telrevio.healthy.voice.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.voice.moldel.WelcomeRecData;

import java.util.List;

public class WelcomeRecAdapter extends RecyclerView.Adapter<WelcomeRecAdapter.MyHolder>{
    private Context context;
    private List<WelcomeRecData> recDatas;

    public WelcomeRecAdapter(Context context, List<WelcomeRecData> recDatas) {
        this.context = context;
        this.recDatas = recDatas;
    }

    // 声明自定义的监听接口
    public static interface OnItemClickListener {
        void onItemClick(View view,int type);
    }
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.welcome_item,parent,false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // An image id of 0 means no image. Clearing the drawable stops a recycled row from showing
        // the previous item's picture.
        if(recDatas.get(position).getImage() != 0){
            holder.imgView.setImageResource(recDatas.get(position).getImage());
        } else {
            holder.imgView.setImageDrawable(null);
        }
        holder.txtView.setText(recDatas.get(position).getText());

        // The whole row is the click target. Rows bound before a listener is set get no handler
        // until they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never indexes it.
        return recDatas == null ? 0 : recDatas.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        ImageView imgView;
        TextView txtView;
        public MyHolder(View itemView) {
            super(itemView);
            imgView = (ImageView) itemView.findViewById(R.id.welcome_item_img);
            txtView = (TextView) itemView.findViewById(R.id.welcome_item_txt);
        }
    }
}
