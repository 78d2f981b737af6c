/*
 * Wait dialog callbacks: show the dialog, then hide it either with an int error or by finishing.
 */
package com.telrevio.healthy.club.Interface.View;

public interface ApplyforAddView {
    void showWaitDlg();
    void hideWaitDlgAndErr(int err);
    void hideWaitDlgAndFinish();
}
