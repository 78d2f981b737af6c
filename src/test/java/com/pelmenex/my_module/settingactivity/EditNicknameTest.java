/*
 * Starts EditNicknameActivityV2 with a nickname extra, edits the field and presses the title bar's
 * right view. The result must be RESULT_OK with the new text under the same nickname key. Pressing
 * the title bar's first child instead finishes with RESULT_CANCELED, so a caller should read a
 * change only from RESULT_OK.
 */
package com.pelmenex.my_module.settingactivity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pelmenex.my_module.R;
import com.pelmenex.my_module.widget.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * The V2 nickname page shows the nickname it was given; Save hands the edited one back with RESULT_OK,
 * going back hands nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class EditNicknameTest {

    /**
     * The extra uses the key "nickname", the same key the result intent is read with.
     */
    private static EditNicknameActivityV2 start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNicknameActivityV2.class)
                .putExtra("nickname", "Anna");
        return Robolectric.buildActivity(EditNicknameActivityV2.class, intent).setup().get();
    }

    @Test
    public void saveReturnsTheEditedNickname() {
        EditNicknameActivityV2 activity = start();
        EditText field = activity.findViewById(R.id.edt_nickname);
        assertEquals("Anna", field.getText().toString());
        field.setText("Anna K");
        TitleBar bar = activity.findViewById(R.id.base_title_bar);
        // The title bar's right view acts as Save.
        bar.getRightView().performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Anna K", shadow.getResultIntent().getStringExtra("nickname"));
    }

    @Test
    public void backLeavesTheNicknameUnchanged() {
        EditNicknameActivityV2 activity = start();
        TitleBar bar = activity.findViewById(R.id.base_title_bar);
        ((android.view.ViewGroup) bar).getChildAt(0).performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // RESULT_CANCELED is also an activity's default result, so this shows that back sets no OK
        // result.
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        assertEquals(true, activity.isFinishing());
    }
}
