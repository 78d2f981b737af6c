/*
 * Shows subscription cards in a RecyclerView. Item type 0 is a header with nothing bound, type 1
 * is a card with only an on/off switch, and any other type is a card with a switch plus a settings
 * row. Toggling a switch updates the SubscribeData check flag and calls sendSubscribe, which
 * routes by card type: it posts to VoiceNetwork, opens a selection screen, or saves a local
 * TB_subscribe record. For card type 103 the settings row opens one shared time dialog, and the
 * position stored in select links that click to the confirm callback, which writes the time back
 * and re-sends it if the card is on.
 */
package com.telrevio.healthy.voice.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_subscribe;
import com.telrevio.healthy.SQLiteTable.home.TB_HomeWeatherCity;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.voice.VoiceUtil;
import com.telrevio.healthy.voice.activity.VoiceLotteryActivity;
import com.telrevio.healthy.voice.activity.VoiceStarActivity;
import com.telrevio.healthy.voice.biz.VoiceNetwork;
import com.telrevio.healthy.voice.moldel.LotterySend;
import com.telrevio.healthy.voice.moldel.StarSend;
import com.telrevio.healthy.voice.moldel.StockSend;
import com.telrevio.healthy.voice.moldel.SubscribeData;
import com.telrevio.healthy.voice.view.VoiceShSwitchView;
import com.telrevio.healthy.widgets.dialog.DatetimeDialog;
import com.telrevio.healthy.widgets.dialog.DatetimePickerView;

import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SubscribeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    public static final int TYPE1 = 0;
    public static final int TYPE2 = 1;
    private List<SubscribeData> datas;
    /**
     * Created on the first time-setting click and reused after that; only select changes between
     * uses.
     */
    DatetimeDialog dateDlg;
    /**
     * Read once in the constructor, so a later change of user is not seen by this adapter.
     */
    private long uid;
    /**
     * Set just before the dialog is shown and read in OnConfirm; because the dialog is shared,
     * only the most recent click's position is kept.
     */
    private int select;
    private String times = "";
    private VoiceNetwork network;

    private DatetimeDialog.OnConfirmListener onConfirmListenerTime = new DatetimeDialog.OnConfirmListener() {

        @Override
        public void OnConfirm(Date date, String dateStr) {
            times = dateStr;
            // The confirmed string becomes the item's time, and notifyItemChanged rebinds the row
            // so the settings text shows it.
            datas.get(select).setTime(times);
            notifyItemChanged(select);
            // Only a card that is on re-sends; an off card just keeps the new time in its data. A
            // type 103 card re-sends through postTopicMessage with the new time.
            if(datas.get(select).isCheck()){
                sendSubscribe(datas.get(select).getCardType(),1,select);
            }
        }
    };

    public SubscribeAdapter(Context context, List<SubscribeData> datas) {
        this.context = context;
        this.datas = datas;
        uid = UserConfig.getInstance().getNewUID();
        // The application context is used for the network helper, while the activity context is
        // kept for starting screens and dialogs.
        network = new VoiceNetwork(context.getApplicationContext());
        for (int i=0;i<datas.size();i++){
            Log.d("teserasd","" + datas.get(i).getTitle() + "  " + datas.get(i).getItemType());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE1 (0) is the header and TYPE2 (1) the switch-only card. Every other item type gets
        // the card with a settings row.
        if (viewType == TYPE1) {
            return new MyHolder0(LayoutInflater.from(context).inflate(R.layout.subscribe_title_item, parent, false));
        } else if (viewType == TYPE2) {
            return new MyHolder1(LayoutInflater.from(context).inflate(R.layout.subscribe_weather_item, parent, false));
        } else {
            return new MyHolder2(LayoutInflater.from(context).inflate(R.layout.subscribe_news_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, final int position) {
        if (holder2 instanceof MyHolder1) {
            MyHolder1 holder = (MyHolder1) holder2;
            // The background depends on the list position, not on the card type.
            holder.cardBg.setBackgroundResource(getBgInt(position));
            holder.title.setText(datas.get(position).getTitle());
            holder.message.setText(datas.get(position).getMessage());
            holder.switchView.setOn(datas.get(position).isCheck());
            holder.switchView.setOnSwitchStateChangeListener(new VoiceShSwitchView.OnSwitchStateChangeListener() {
                @Override
                public void onSwitchStateChange(boolean isOn) {
                    // The check flag is written before sendSubscribe, so the model already
                    // reflects the switch when the request is built.
                    if (isOn) {
                        datas.get(position).setCheck(true);
                        sendSubscribe(datas.get(position).getCardType(), 1, position);
                    } else {
                        datas.get(position).setCheck(false);
                        sendSubscribe(datas.get(position).getCardType(), 0, position);
                    }
                }
            });
        } else if (holder2 instanceof MyHolder2) {
            final MyHolder2 holder = (MyHolder2) holder2;
            holder.cardBg.setBackgroundResource(getBgInt(position));
            holder.title.setText(datas.get(position).getTitle());
            holder.message.setText(datas.get(position).getMessage());
            holder.setTitle.setText(datas.get(position).getTwoTitle());
            holder.setTime.setText(datas.get(position).getTime());
            holder.switchView.setOn(datas.get(position).isCheck());
            // The settings row is visible only while the card is on, both here and in the switch
            // listener below.
            if (datas.get(position).isCheck()) {
                holder.cardSet.setVisibility(View.VISIBLE);
            } else {
                holder.cardSet.setVisibility(View.GONE);
            }
            holder.cardSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 106 opens the star screen and type 102 the lottery screen, both with
                    // sub=true. Type 103 opens the time dialog. For any other type the click does
                    // nothing.
                    if (datas.get(position).getCardType() == 106) {
                        context.startActivity(new Intent(context, VoiceStarActivity.class).putExtra("sub", true));
                    } else if (datas.get(position).getCardType() == 102) {
                        context.startActivity(new Intent(context, VoiceLotteryActivity.class).putExtra("sub", true));
                    } else if (datas.get(position).getCardType() == 103) {
                        select = position;
                        if (dateDlg == null) {
                            dateDlg = new DatetimeDialog(context,  new Date(1498176000000L), DatetimePickerView.Type.TIME);
                            dateDlg.setOnConfirmListener(onConfirmListenerTime);
                        }
                        dateDlg.show();
                    }
                }
            });
            holder.switchView.setOnSwitchStateChangeListener(new VoiceShSwitchView.OnSwitchStateChangeListener() {
                @Override
                public void onSwitchStateChange(boolean isOn) {
                    if (isOn) {
                        // Visibility is changed directly on the holder, so the row updates at once
                        // without a rebind.
                        holder.cardSet.setVisibility(View.VISIBLE);
                        datas.get(position).setCheck(true);
                        sendSubscribe(datas.get(position).getCardType(), 1, position);
                    } else {
                        holder.cardSet.setVisibility(View.GONE);
                        datas.get(position).setCheck(false);
                        sendSubscribe(datas.get(position).getCardType(), 0, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return datas == null ? 0 : datas.get(position).getItemType();
    }

    class MyHolder0 extends RecyclerView.ViewHolder {

        public MyHolder0(View itemView) {
            super(itemView);
        }
    }

    class MyHolder1 extends RecyclerView.ViewHolder {
        TextView title;
        TextView message;
        LinearLayout cardBg;
        VoiceShSwitchView switchView;

        public MyHolder1(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.weather_card_title);
            message = (TextView) itemView.findViewById(R.id.weather_card_msg);
            cardBg = (LinearLayout) itemView.findViewById(R.id.weather_card_bg);
            switchView = (VoiceShSwitchView) itemView.findViewById(R.id.check_switch_view);
        }
    }

    class MyHolder2 extends RecyclerView.ViewHolder {
        TextView title;
        TextView message;
        LinearLayout cardSet;
        LinearLayout cardBg;
        TextView setTitle;
        TextView setTime;
        VoiceShSwitchView switchView;

        public MyHolder2(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.news_card_title);
            message = (TextView) itemView.findViewById(R.id.news_card_msg);
            cardBg = (LinearLayout) itemView.findViewById(R.id.news_card_bg);
            cardSet = (LinearLayout) itemView.findViewById(R.id.news_card_setting);
            setTitle = (TextView) itemView.findViewById(R.id.news_card_set_title);
            setTime = (TextView) itemView.findViewById(R.id.news_card_set_msg);
            switchView = (VoiceShSwitchView) itemView.findViewById(R.id.check_switch_view);
        }
    }

    private int getBgInt(int position) {
        // Backgrounds cycle every three positions, header included. For example, positions 0, 1, 2
        // and 3 get stock, weather, news and stock.
        if (position % 3 == 1) {
            return R.drawable.subscribe_weather_bg;
        } else if (position % 3 == 2) {
            return R.drawable.subscribe_news_bg;
        } else {
            return R.drawable.subscribe_stock_bg;
        }
    }

    private void sendSubscribe(int topic, int subscribe, int position) {
        // Turning any card on also enables the global voice push setting and saves it. Turning a
        // card off leaves that setting alone.
        if (subscribe == 1 && !UserConfig.getInstance().isVoicePush()) {
            UserConfig.getInstance().setVoicePush(true);
            UserConfig.getInstance().save(context);
        }

        // Topics 101, 103, 104 and 108 post the item's time string for both on and off. Topics not
        // matched by any branch send nothing.
        if (topic == 101 || topic == 103|| topic == 104|| topic == 108) {
            network.postTopicMessage(uid, topic, subscribe, datas.get(position).getTime(), false);
        } else if (topic == 102) {
            // Turning lottery on only opens the lottery screen with sub=false and posts nothing
            // here. Turning it off posts the stored lottery list as JSON with subscribe 0.
            if (subscribe == 1) {
                //彩票
                context.startActivity(new Intent(context,VoiceLotteryActivity.class).putExtra("sub",false));
            } else {
                LotterySend lotterySend = new LotterySend();
                lotterySend.setSubscribe(0);
                lotterySend.setLotterylist(VoiceUtil.getTBLottery(uid));
                String msg = new Gson().toJson(lotterySend);
                network.postTopicMessage(uid, 102, 0, msg, false);
            }
        } else if (topic == 105) {
            if (subscribe == 1) {
                //天气
                TB_subscribe tb_subscribe =
                        DataSupport.where("uid=? and topic=?",String.valueOf(uid),"105").findFirst(TB_subscribe.class);
                if(tb_subscribe == null){
                    tb_subscribe = new TB_subscribe();
                    tb_subscribe.setUid(uid);
                    tb_subscribe.setTopic(105);
                }
                TB_HomeWeatherCity city = TB_Home_Data_Utils.getWeatherObject(context);
                // Without a city a toast is shown and nothing is saved, yet the card's check flag
                // stays true. Nothing is posted to the network in either case.
                if(city == null){
                    ToastUtil.showToast("定位失败,请确保当前获取城市成功");
                }else{
                    tb_subscribe.setMessage(city.getAcode());
                    tb_subscribe.setSubscribe(1);
                    tb_subscribe.save();
                }
            } else {
                // Turning topic 105 off builds a StockSend from the stored stock list and posts it
                // under topic 108. The local TB_subscribe record is not changed.
                StockSend stockSend = new StockSend();
                stockSend.setSubscribe(0);
                stockSend.setStocklist(VoiceUtil.getTBStock(uid));
                String msg = new Gson().toJson(stockSend);
                network.postTopicMessage(uid, 108, 0, msg, false);
            }
        } else if (topic == 106 ) {
            // Turning the star card on opens the star screen with sub=false. Turning it off posts
            // the stored horoscope list as JSON with subscribe 0.
            if (subscribe == 1) {
                //星座
                context.startActivity(new Intent(context,VoiceStarActivity.class).putExtra("sub",false));
            } else {
                StarSend starSend = new StarSend();
                starSend.setSubscribe(0);
                starSend.setHoroscopelist(VoiceUtil.getTBStar(uid));
                String msg = new Gson().toJson(starSend);
                network.postTopicMessage(uid, 106, 0, msg, false);
            }
        }
    }

}
