package com.telrevio.healthy.voice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_subscribe;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.standin.StandInServer;
import com.telrevio.healthy.voice.activity.VoiceSettingActivity;
import com.telrevio.healthy.voice.activity.VoiceSubscribeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Job 54: from the voice settings to the subscription list, where switching a topic card on subscribes the user on
 * the server and in the phone's table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelsaviaApplication.class)
public class VoiceSubscribeTest {

    private static final long UID = 5401;

    @BeforeClass
    public static void server() {
        StandInServer.startInProcess();
    }

    @Test
    public void switchingTheAlmanacCardOnSubscribesTheUser() throws Exception {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        UserConfig.getInstance().setNewUID(UID);
        VoiceSettingActivity settings = Robolectric.buildActivity(VoiceSettingActivity.class).setup().get();
        settings.findViewById(R.id.about_melsavia_view).performClick();
        Intent next = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(VoiceSubscribeActivity.class.getName(), next.getComponent().getClassName());

        VoiceSubscribeActivity list = Robolectric.buildActivity(VoiceSubscribeActivity.class, next).setup().get();
        RecyclerView cards = (RecyclerView) list.findViewById(R.id.subscribe_rec);
        RecyclerView.Adapter adapter = cards.getAdapter();
        int almanac = 4; // after the header, task check-in (101), news (103) and weather alarm (108): almanac, 104
        RecyclerView.ViewHolder holder = adapter.createViewHolder(cards, adapter.getItemViewType(almanac));
        adapter.bindViewHolder(holder, almanac);
        holder.itemView.findViewById(R.id.check_switch_view).performClick();

        for (int i = 0; i < 500 && DataSupport.where("uid=? and topic=104", "" + UID).count(TB_subscribe.class) == 0; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        TB_subscribe row = DataSupport.where("uid=? and topic=104", "" + UID).findFirst(TB_subscribe.class);
        assertEquals(1, row.getSubscribe());
        assertEquals(1, APIFactory.getInstance().getTopicMessage(UID, 104).execute().body().getData().getSubscribe());
    }
}
