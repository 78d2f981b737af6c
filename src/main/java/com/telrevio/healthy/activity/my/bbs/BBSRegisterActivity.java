package com.telrevio.healthy.activity.my.bbs;

import com.telrevio.healthy.activity.my.BBSProfileActivity;

/**
 * The forum sign-up the "my" tab opens for a user without a forum account: BBSProfileActivity (forum user name,
 * Discuz registration, binding, then the forum).
 */
public class BBSRegisterActivity extends BBSProfileActivity {
}
