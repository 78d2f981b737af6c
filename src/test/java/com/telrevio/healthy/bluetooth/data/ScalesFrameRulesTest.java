package com.telrevio.healthy.bluetooth.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import com.telrevio.healthy.SQLiteTable.TB_Family;
import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.activity.weight.model.WeightUserConfig;
import com.telrevio.healthy.moldel.ScaleOnceData;
import com.telrevio.healthy.moldel.UserConfig;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The scale's weighing frames as ScalesDataParseReceiver takes them: where each field sits, and a
 * stored weighing 3 kg or more from the user's last one waits for the family member to be chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScalesFrameRulesTest {

    /** 0x33 0xFF header length, record number, time, weight in 0.1 kg, impedance, heart rate. */
    private static Intent frame(int header, int id, Calendar when, int tenths, int impedance, int heart) {
        byte[] value = {0x33, (byte) 0xFF, (byte) header, 13, (byte) id, (byte) (id >> 8),
                (byte) (when.get(Calendar.YEAR) - 2000), (byte) when.get(Calendar.MONTH),
                (byte) (when.get(Calendar.DAY_OF_MONTH) - 1), (byte) when.get(Calendar.HOUR_OF_DAY),
                (byte) when.get(Calendar.MINUTE), (byte) when.get(Calendar.SECOND),
                (byte) tenths, (byte) (tenths >> 8), (byte) impedance, (byte) (impedance >> 8), (byte) heart};
        return new Intent("com.weight.ble.characteristic_changed").putExtra("VALUE", value);
    }

    @Test
    public void storedWeighingIsTheUsersUnlessFarFromTheirLast() {
        Application app = RuntimeEnvironment.getApplication();
        LitePal.initialize(app);
        UserConfig.getInstance(app).setNewUID(5151L);
        TB_Family member = new TB_Family();
        member.setUid(5151L);
        member.setFamilyUid(6262L);
        member.setHeight(160);
        member.setWeight(55);
        member.setGender(1);
        member.setBirthday("1990-05-01");
        member.setStatus(TB_Family.STATUS_FAMILY_NO_ACCOUNT);
        member.saveToDB();
        WeightUserConfig.getInstance().setUserData(member);
        Calendar morning = Calendar.getInstance();
        morning.set(2026, Calendar.MARCH, 9, 7, 30, 15);
        morning.set(Calendar.MILLISECOND, 0);
        Calendar evening = (Calendar) morning.clone();
        evening.set(Calendar.HOUR_OF_DAY, 21);

        ScalesDataParseReceiver receiver = new ScalesDataParseReceiver();
        receiver.onReceive(app, frame(0x24, 300, morning, 557, 480, 0));
        receiver.onReceive(app, frame(0x24, 301, evening, 587, 480, 0));
        // too short to hold a weighing
        receiver.onReceive(app, new Intent("com.weight.ble.characteristic_changed")
                .putExtra("VALUE", new byte[]{0x33, (byte) 0xFF, 0x24, 2, 1, 0}));

        List<TB_Weight> stored = DataSupport.order("timeStamp").find(TB_Weight.class);
        assertEquals(2, stored.size());
        TB_Weight mine = stored.get(0);
        assertEquals(morning.getTimeInMillis() / 1000, mine.getTimeStamp());
        assertEquals(300, mine.getDataId());
        assertEquals(55.7f, mine.getWeight(), 0.01f);
        assertEquals(480, mine.getBodyImpedance());
        assertEquals(6262L, mine.getFamilyUid());
        assertEquals(2, mine.getProcessType());
        assertEquals(55.7f / (1.6f * 1.6f), mine.getHtBMI(), 0.1f);
        // 3.0 kg from the last weighing: someone else may have stepped on
        TB_Weight other = stored.get(1);
        assertEquals(58.7f, other.getWeight(), 0.01f);
        assertEquals(1, other.getProcessType());
        assertEquals(0L, other.getFamilyUid());
        assertNull(TB_Weight.parse(new byte[]{0x33, (byte) 0xFF, 0x25, 13, 1, 0}));
    }

    /** The older scale's 17-byte reading, on a phone whose language writes a decimal comma. */
    @Test
    public void olderScalesReadingOnAPhoneInGerman() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // type 0xCF (0.1 kg), user 1, a woman of 30, 160 cm, 71.8 kg, fat 21.5 %, bone 2.5, muscle 50.0,
            // visceral 6, water 55.0 %, 1500 kcal, body age 30
            ScaleOnceData reading = ScaleOnceData.parse(new byte[]{(byte) 0xCF, 0x11, (byte) 0x9E, (byte) 160, 0x02,
                    (byte) 0xCE, 0x00, (byte) 0xD7, 25, 0x01, (byte) 0xF4, 6, 0x02, 0x26, 0x05, (byte) 0xDC, 30},
                    RuntimeEnvironment.getApplication());
            assertEquals(71.8f, reading.getWeight(), 0.001f);
            assertEquals(21.5f, reading.getFat(), 0.001f);
            assertEquals(55.0f, reading.getWater(), 0.001f);
        } finally {
            Locale.setDefault(locale);
        }
    }
}
