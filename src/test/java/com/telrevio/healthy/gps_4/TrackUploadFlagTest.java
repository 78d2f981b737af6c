/*
 * Checks the upload bookkeeping of GPS tracks. Rows saved with _uploaded 0 or 1 are counted for
 * one user, listed across all users, and then marked uploaded for one user only. The rows go into
 * the LitePal database named in the test before Gps_track_biz is asked.
 */
package com.telrevio.healthy.gps_4;

import static org.junit.Assert.assertEquals;

import com.telrevio.healthy.SQLiteTable.TB_Track_DATA;
import com.telrevio.healthy.gps_4.utils.Gps_track_biz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.LitePalDB;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** GPS tracks waiting for upload: the _uploaded flag that the track upload counts, lists and clears. */
@RunWith(RobolectricTestRunner.class)
public class TrackUploadFlagTest {

    /**
     * Saves one track row; uploaded 0 marks it as still waiting to be sent, 1 as already sent.
     */
    private static void track(String uid, String moveId, int uploaded) {
        TB_Track_DATA data = new TB_Track_DATA();
        data.setmUID(uid);
        data.setmMoveID(moveId);
        data.set_uploaded(uploaded);
        data.save();
    }

    @Test
    public void pendingTracksAreCountedListedAndMarkedUploaded() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        LitePal.use(LitePalDB.fromDefault("healthy_all_in_5.0"));
        track("5", "a", 0);
        track("5", "b", 0);
        track("5", "c", 1);
        track("6", "d", 0);
        Gps_track_biz biz = new Gps_track_biz();

        // Only a and b count: c is already uploaded and d belongs to user 6.
        assertEquals(2, biz.query_UPLOAD("5"));
        // The list is not limited to one user: it holds a, b and d, all still at 0.
        assertEquals(3, biz.getTrackDataList().size());

        biz.updateExportFlag("5");
        assertEquals(0, biz.query_UPLOAD("5"));
        // Clearing user 5 leaves d, user 6's track, pending and first in the list.
        assertEquals("d", biz.getTrackDataList().get(0).getmMoveID());
    }
}
