/*
 * Checks weighing rules without any screen. It covers the values TB_Weight derives and when it can
 * be archived, the body fat and muscle bands of WeightDataUtils, TB_Weight.initWeight on a
 * downloaded record, and AutoWeight's choice of family member. The body-composition checks build
 * weighings through one helper that fixes gender and age, so only weight, height, family uid and
 * impedance vary. The band check loads its tables through LitePal first.
 */
package com.telrevio.healthy.SQLiteTable.weight;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telrevio.healthy.activity.weight.model.UploadWeight;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.s2wifi.bean.DataSet;
import com.telrevio.healthy.s2wifi.data.AutoWeight;
import com.telrevio.healthy.s2wifi.data.WeightDataUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Scale weighings: when one can be archived and what is worked out from it, how the Wi-Fi scale
 * page rates body fat and muscle, a downloaded record, and which family member a Wi-Fi scale
 * reading goes to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelsaviaApplication.class)
public class WeightRulesTest {

    /**
     * Gender 1 and age 30 are fixed for every weighing built here. The tests call calculateData()
     * before reading any derived value.
     */
    private static TB_Weight weighing(float weight, float height, long familyUid, int impedance) {
        TB_Weight w = new TB_Weight();
        w.setWeight(weight);
        w.setHeight(height);
        w.setFamilyUid(familyUid);
        w.setBodyImpedance(impedance);
        w.setGender(1);
        w.setAge(30);
        return w;
    }

    @Test
    public void weighingIsArchivedOnlyWithUserHeightAndWeight() {
        TB_Weight full = weighing(70, 175, 7, 500);
        full.calculateData();
        assertTrue(full.isCanArchived());
        // BMI is 70 / 1.75 squared = 22.86, within 0.05 of 22.9.
        assertEquals(22.9f, full.getHtBMI(), 0.05f);
        assertTrue(full.getHtBodyfatPercentage() > 0);
        // body composition rows only come with an impedance
        assertEquals(8, TB_Weight.createListItem(full).size());

        // The same person with impedance 0: BMI still comes from weight and height, but body fat
        // stays 0 and the list shrinks from 8 rows to 2.
        TB_Weight noImpedance = weighing(70, 175, 7, 0);
        noImpedance.calculateData();
        assertEquals(22.9f, noImpedance.getHtBMI(), 0.05f);
        assertEquals(0, noImpedance.getHtBodyfatPercentage(), 0);
        assertEquals(2, TB_Weight.createListItem(noImpedance).size());

        // Archiving is refused when the family uid is 0 or the height is 0, even with weight and
        // impedance present.
        TB_Weight noUser = weighing(70, 175, 0, 500);
        noUser.calculateData();
        assertFalse(noUser.isCanArchived());
        TB_Weight noHeight = weighing(70, 0, 7, 500);
        noHeight.calculateData();
        assertFalse(noHeight.isCanArchived());
    }

    @Test
    public void wifiScaleBandsLeaveNoGaps() {
        // initBodyFatData loads the band tables through LitePal, so LitePal is initialised first.
        LitePal.initialize(RuntimeEnvironment.getApplication());
        WeightDataUtils.initBodyFatData();
        // a man of 30: low up to 10.9, normal 11.0-21.9, high 22-27
        assertArrayEquals(new int[]{102, 34}, WeightDataUtils.bodyfat(30, 1, 10.95));
        assertArrayEquals(new int[]{103, 67}, WeightDataUtils.bodyfat(30, 1, 21.95));
        // a woman over 160 cm: normal muscle 36.5-42.5 ends where high begins
        assertArrayEquals(new int[]{102, 67}, WeightDataUtils.muscle(0, 165, 42.5));
    }

    @Test
    public void downloadedRecordTakesItsDateAsTime() {
        // A record with uid 7, weight 60, height 165 and impedance 480. initWeight carries the uid
        // over as the family uid and, since impedance is set, works out body fat.
        UploadWeight upload = new UploadWeight();
        upload.setUid(7);
        upload.setWeight(60);
        upload.setHeight(165);
        upload.setImpedance(480);
        // A date that parses wins over the timestamp 123, so the resulting time is far larger than
        // 123.
        upload.setRecord_date("2024-03-01 08:30:00");
        upload.setTimeStamp(123);
        TB_Weight weight = TB_Weight.initWeight(upload);
        assertEquals(7, weight.getFamilyUid());
        assertTrue(weight.getTimeStamp() > 1700000000L);
        assertTrue(weight.getHtBodyfatPercentage() > 0);

        // A date that does not parse falls back to the record's own timestamp, 123.
        upload.setRecord_date("not a date");
        assertEquals(123, TB_Weight.initWeight(upload).getTimeStamp());
    }

    /**
     * Builds a DataSet with only its weight set.
     */
    private static DataSet reading(float weight) {
        DataSet d = new DataSet();
        d.setWeight(weight);
        return d;
    }

    @Test
    public void wifiReadingGoesToTheNearestMemberWithinATenth() {
        // Against a last reading of 58, member 2's 55 is 3 away, about 5 percent, while member 1's
        // 80 and 82 are at least 22 away. Member 3 has no history, so getMinDis picks 2.
        Map<Long, List<DataSet>> history = new HashMap<>();
        history.put(1L, Arrays.asList(reading(80), reading(82)));
        history.put(2L, Arrays.asList(reading(55)));
        Map<Long, DataSet> last = new HashMap<>();
        last.put(1L, reading(58));
        last.put(2L, reading(58));
        last.put(3L, reading(58));
        assertEquals(Long.valueOf(2), new AutoWeight().getMinDis(history, last));

        // At 100, member 1's closest reading, 82, is 18 away, 18 percent, and member 2's 55 is 45
        // away. No member falls within a tenth, so the result is null.
        Map<Long, DataSet> far = new HashMap<>();
        far.put(1L, reading(100));
        far.put(2L, reading(100));
        assertNull(new AutoWeight().getMinDis(history, far));
    }
}
