/*
 * A LinearLayout that renders one voice-answer card. initView parses the message JSON with Gson
 * into a model class chosen by the numeric type, inflates the matching layout into this view, and
 * fills its TextViews from the model's getters. Type 3 shows the message string as is, without
 * parsing. An unmatched type inflates nothing. Any exception, such as malformed JSON or a missing
 * view id, is caught and printed, leaving whatever was already inflated in place.
 */
package com.telrevio.healthy.voice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.voice.moldel.VoiceCalorie;
import com.telrevio.healthy.voice.moldel.VoiceClock;
import com.telrevio.healthy.voice.moldel.VoiceFood;
import com.telrevio.healthy.voice.moldel.VoiceSleep;
import com.telrevio.healthy.voice.moldel.VoiceWalk;

public class RelationView extends LinearLayout implements View.OnClickListener {


    /**
     * Stored by the three-argument constructor; initView reads its own parameters, not these
     * fields.
     */
    private int type;
    private String message;

    public RelationView(Context context) {
        super(context);
    }



    public RelationView(Context context, int type, String message) {
        super(context);
        this.type = type;
        this.message = message;
    }

    public RelationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The layout is attached to this view, so each call adds another child rather than replacing
     * the previous one.
     */
    public void initView(Context context,int type,String message){
        try {

            Gson gson = new Gson();
            switch (type) {
                case 200://食物
                    VoiceFood voiceFood = gson.fromJson(message, VoiceFood.class);
                    // The food card's view ids are filled from getTotalCal, getDate and
                    // getTodayCal.
                    LayoutInflater.from(context).inflate(R.layout.viceofood_item, this);
                    ((TextView) this.findViewById(R.id.voice_text_msg)).setText(voiceFood.getTotalCal());
                    ((TextView) this.findViewById(R.id.voice_text_time)).setText(voiceFood.getDate());
                    ((TextView) this.findViewById(R.id.voice_text_botmsg)).setText(voiceFood.getTodayCal());
                    // The food "today" row is removed from the layout when isToday is false.
                    if (!voiceFood.isToday()){
                        findViewById(R.id.voice_food_toady).setVisibility(GONE);
                    }

                    break;

                case 111://卡路里语音
                    VoiceCalorie voiceCalorie = gson.fromJson(message, VoiceCalorie.class);
                    // Calorie, date and times go into the msg, time and botmsg ids.
                    LayoutInflater.from(context).inflate(R.layout.viceocalorie_item, this);
                    ((TextView) this.findViewById(R.id.voice_text_msg)).setText(voiceCalorie.getCalorie());
                    ((TextView) this.findViewById(R.id.voice_text_time)).setText(voiceCalorie.getDate());
                    ((TextView) this.findViewById(R.id.voice_text_botmsg)).setText(voiceCalorie.getTimes());

                    break;

                case 100://步行语音
                    VoiceWalk voiceWalk = gson.fromJson(message, VoiceWalk.class);
                    // The walk card shows step, date and distance in the same three ids as the
                    // calorie card.
                    LayoutInflater.from(context).inflate(R.layout.viceorun_item, this);
                    ((TextView) this.findViewById(R.id.voice_text_msg)).setText(voiceWalk.getStep());
                    ((TextView) this.findViewById(R.id.voice_text_time)).setText(voiceWalk.getDate());
                    ((TextView) this.findViewById(R.id.voice_text_botmsg)).setText(voiceWalk.getDistance());

                    break;


                case 120://闹钟时间
                    // Types 120 and 121 both parse VoiceClock but use different layouts and
                    // getters; only 120 fills voice_text_table.
                    VoiceClock voiceClock = gson.fromJson(message, VoiceClock.class);
                    LayoutInflater.from(context).inflate(R.layout.viceoclock_item, this);
                    ((TextView) this.findViewById(R.id.voice_text_table)).setText(voiceClock.getTable());
                    ((TextView) this.findViewById(R.id.voice_text_msg)).setText(voiceClock.getTime());
                    ((TextView) this.findViewById(R.id.voice_text_time)).setText(voiceClock.getWeek());

                    break;

                case 121://日程时间
                    VoiceClock voiceSchedule = gson.fromJson(message, VoiceClock.class);
                    LayoutInflater.from(context).inflate(R.layout.viceoschedule_item, this);
                    ((TextView) this.findViewById(R.id.voice_text_msg)).setText(voiceSchedule.getTime());
                    ((TextView) this.findViewById(R.id.voice_text_time)).setText(voiceSchedule.getDate());
                    ((TextView) this.findViewById(R.id.voice_text_left)).setText(voiceSchedule.getRemind());

                    break;
                case 103://睡眠语音

                    VoiceSleep voiceSleep = gson.fromJson(message, VoiceSleep.class);
                    // The sleep layout has two bottom fields, filled with the deep and light
                    // times.
                    LayoutInflater.from(context).inflate(R.layout.viceosleep_item, this);
                    ((TextView) this.findViewById(R.id.voice_text_msg)).setText(voiceSleep.getTotalTime());
                    ((TextView) this.findViewById(R.id.voice_text_time)).setText(voiceSleep.getDate());
                    ((TextView) this.findViewById(R.id.voice_text_botmsg1)).setText(voiceSleep.getDeepTime());
                    ((TextView) this.findViewById(R.id.voice_text_botmsg2)).setText(voiceSleep.getLightTime());

                    break;
                case 3://语音原型
                    // No Gson parsing here: the raw message is shown as text.
                    LayoutInflater.from(context).inflate(R.layout.voice_relation, this);
                    ((TextView) this.findViewById(R.id.relation_message)).setText(message);
                    break;

            }
        } catch (Exception ex) {
            // On failure the card may be half-filled, because views set before the exception keep
            // their text.
            ex.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {

    }
}
