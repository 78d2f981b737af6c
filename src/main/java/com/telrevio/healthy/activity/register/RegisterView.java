/*
 * Callbacks a registration screen implements for navigation, progress, messages and error codes.
 */
package com.telrevio.healthy.activity.register;

public interface RegisterView {
    void navigateToNext();

    void showProgress();

    void hideProgress();

    void sendMessage(boolean state, String message);

    void registerError(int retcode);
}
