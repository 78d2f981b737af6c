package com.telrevio.healthy.activity.my.bbs;

import com.telrevio.healthy.activity.my.BBSProfileActivity;

/**
 * Forum sign-up of a user without a forum account (bind state 2 or 3): BBSProfileActivity, which
 * registers the chosen forum name with the user's password and then opens the forum.
 */
public class BBSRegisterActivity extends BBSProfileActivity {
}
