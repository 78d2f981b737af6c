/*
 * Fills a horizontal RecyclerView with 40 ruler values through MySeekBarV2Adapter and records the
 * start margin of view7 in the holder bound at position 0. It then scrolls until that same holder
 * object is rebound to a middle position. The rebound holder must show view1, have no left padding
 * and give view6 the margin read from view7, so anything set for an end item has to be undone when
 * the holder is reused.
 */
package com.pelmenex.lib_common.views.seekbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmenex.lib_common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A ruler item shows all its ticks, unless it is the first or the last one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MySeekBarV2AdapterTest {

    @Test
    public void firstItemsHolderShowsAMiddleItemInFull() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> values = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            // The values run from 40 to 79, which gives 40 items. Only positions 0 and 39 count as
            // end items.
            values.add(40 + i);
        }
        MySeekBarV2Adapter adapter = new MySeekBarV2Adapter();
        adapter.setNewData(values);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        // A 300 px wide window keeps only a few items laid out, so scrolling forces holders to be
        // recycled and rebound.
        activity.setContentView(list, new ViewGroup.LayoutParams(300, 100));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder first = list.findViewHolderForLayoutPosition(0);
        int margin = ((LinearLayout.LayoutParams) first.itemView.findViewById(R.id.view7).getLayoutParams()).getMarginStart();
        // Thirty scrolls of 30 px move 900 px in all. The main looper is idled after each scroll
        // so layout and recycling finish before the next one.
        for (int i = 0; i < 30; i++) {
            list.scrollBy(30, 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Asking the same holder object for its layout position tells where it was rebound. The
        // assertion rejects both end positions, 0 and 39.
        int position = first.getLayoutPosition();
        assertTrue("position " + position, position > 0 && position < values.size() - 1);
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.view1).getVisibility());
        assertEquals(0, first.itemView.getPaddingLeft());
        assertEquals(margin, ((LinearLayout.LayoutParams) first.itemView.findViewById(R.id.view6).getLayoutParams()).getMarginStart());
    }
}
