/*
 * Callbacks for the club list refresh and for quitting a club; both error callbacks carry an int
 * code.
 */
package com.telrevio.healthy.club.Interface.View;

public interface PersonalSetView {
    void onUpdateMyClubListSuccess();
    void onUpdateMyClubListError(int err);

    void onQuitFail(int errCode);
    void onQuitSuccess();
}
