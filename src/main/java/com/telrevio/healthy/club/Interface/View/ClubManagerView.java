/*
 * Save callbacks: show a wait dialog, then report error or success.
 */
package com.telrevio.healthy.club.Interface.View;

public interface ClubManagerView {
    void onSaveInfoShowWaitDialog();
    void onSaveInfoError();
    void onSaveInfoSuccess();
}
