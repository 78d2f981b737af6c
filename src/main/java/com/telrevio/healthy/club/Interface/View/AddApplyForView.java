/*
 * Callbacks for the add application screen: the outcome of a pull-down refresh, with an int error
 * code on failure, and success or error of agree and refuse.
 */
package com.telrevio.healthy.club.Interface.View;

public interface AddApplyForView {
    void onUpdateDataDownPullError(int error);
    void onUpdateDataDownPullSuccess();
    void onAddApplyForAgreeError();
    void onAddApplyForAgreeSuccess();
    void onAddApplyForRefuseError();
    void onAddApplyForRefuseSuccess();
}
