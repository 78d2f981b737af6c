/*
 * List callbacks: pull-down refresh and pull-up load more each succeed or fail, and a separate
 * callback signals that there is no more data.
 */
package com.telrevio.healthy.club.Interface.View;

public interface MemberListView {
    void updateListViewDownPullSuccess();
    void updateListViewDownPullError();
    void loadmoreListViewUpPullSuccess();
    void loadmoreListViewUpPullError();
    void noMoreListViewData();
}
