/*
 * Renders a chat list in a RecyclerView, choosing one of four row layouts from each
 * ChatMsgEntity's message type. Type 0 is a right-hand text bubble, 1 or 10 is left text, 11 or 12
 * is a left image loaded by Glide from the message string, and every other type is a left card
 * drawn by RelationView. getItemViewType passes the entity type to onCreateViewHolder, and
 * onBindViewHolder then dispatches on the holder class created there, so the two type checks must
 * stay in step. Only left-side rows report clicks, through an optional listener.
 */
package com.telrevio.healthy.voice.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrevio.healthy.R;
import com.telrevio.healthy.voice.moldel.ChatMsgEntity;
import com.telrevio.healthy.voice.view.RelationView;

import java.util.List;

public class ChatRecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ChatMsgEntity> coll;
    private final int right = 0;
    private final int left = 1;
    /**
     * Type 3 matches none of the explicit checks in onCreateViewHolder, so it falls to the card
     * layout, as do 100, 103, 111, 120, 121 and 200.
     */
    private final int relation = 3;
    private final int Walk = 100;
    private final int Sleep = 103;
    private final int Clock = 120;
    private final int schedule = 121;
    private final int Calorie = 111;
    private final int food = 200;

    public ChatRecAdapter(Context context, List<ChatMsgEntity> coll) {
        this.mContext = context;
        this.coll = coll;

    }
    // 声明自定义的监听接口
    public static interface OnItemClickListener {
        /**
         * The second argument receives the adapter position of the clicked row, not its message
         * type.
         */
        void onItemClick(View view,int type);
    }
    /**
     * Stays null until setOnItemClickListener is called; it is checked during binding, so rows
     * bound before it is set get no click handler until they are bound again.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any viewType not listed in the first three branches, including unknown ones, gets the
        // card holder, so every type yields a holder.
        if (viewType == right) {
            return new RightHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.activity_chatting_item_msg_text_right, parent,false));
        }else if(viewType == left || viewType == 10){
            return new LeftTxtHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.activity_chatting_item_msg_text_left, parent,false));
        }else if(viewType == 11 || viewType == 12){
            return new LeftImgHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.activity_chatting_item_msg_img_left, parent,false));
        }else {
            return new LeftCardHolder(LayoutInflater.from(mContext).inflate(
                        R.layout.activity_chatting_item_msg_other_left, parent,false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatch uses the holder class rather than the viewType, so type 10 binds as text and
        // type 12 binds as an image because of the holders chosen in onCreateViewHolder.
        if(holder instanceof RightHolder){
            RightHolder rightHolder = (RightHolder) holder;
            rightHolder.rightTxt.setText(coll.get(position).getMessage());
        }else if(holder instanceof LeftTxtHolder){
            LeftTxtHolder txtHolder = (LeftTxtHolder) holder;
            txtHolder.leftTxt.setText(coll.get(position).getMessage());
            if (onItemClickListener != null) {
                // Only the text view is clickable, not the whole row.
                txtHolder.leftTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }
                });
            }
        }else if(holder instanceof LeftImgHolder){
            LeftImgHolder imgHolder = (LeftImgHolder) holder;
            // A load failure is caught and printed so one bad row does not stop binding. The
            // placeholder shows until the image arrives, and DiskCacheStrategy.ALL keeps both
            // source and resized copies on disk.
            try {
                Glide.with(mContext).load(coll.get(position).getMessage().toString())
                        .placeholder(R.drawable.vol_nor)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(imgHolder.leftImg);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (onItemClickListener != null) {
                imgHolder.leftImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }
                });
            }
        }else {
            final LeftCardHolder cardHolder = (LeftCardHolder) holder;
            ChatMsgEntity entity = coll.get(position);
            int comMsg = entity.getMegType();
            // RelationView decides the card's content from the message type and the message text.
            cardHolder.relationView.initView(mContext,comMsg,entity.getMessage().toString());
            if (onItemClickListener != null) {
                // For cards, the click target is the enclosing layout rather than the RelationView
                // itself.
                cardHolder.leftLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so getItemViewType and onBindViewHolder are never asked to
        // index it.
        return coll == null ? 0 : coll.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is null, the fallback is the base class's type, 0, which would map to the
        // right bubble, but with a count of zero no row is requested.
        return coll != null ? coll.get(position).getMegType() : super.getItemViewType(position);
    }

    class RightHolder extends RecyclerView.ViewHolder {
        TextView rightTxt;

        public RightHolder(View itemView) {
            super(itemView);
            rightTxt = (TextView) itemView.findViewById(R.id.tv_msg_right);
        }
    }

    class LeftTxtHolder extends RecyclerView.ViewHolder {
        TextView leftTxt;

        public LeftTxtHolder(View itemView) {
            super(itemView);
            leftTxt = (TextView) itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    class LeftImgHolder extends RecyclerView.ViewHolder {
        ImageView leftImg;
        public LeftImgHolder(View itemView) {
            super(itemView);
            leftImg = (ImageView) itemView.findViewById(R.id.chatting_img);
        }
    }
    class LeftCardHolder extends RecyclerView.ViewHolder {
        RelationView relationView;
        LinearLayout leftLayout;
        public LeftCardHolder(View itemView) {
            super(itemView);
            relationView = (RelationView) itemView.findViewById(R.id.rec_relation);
            leftLayout = (LinearLayout) itemView.findViewById(R.id.tv_chat_left_other);

        }
    }
}
