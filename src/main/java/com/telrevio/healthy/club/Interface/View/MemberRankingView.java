/*
 * The same pull-down, pull-up and no-more-data callbacks as MemberListView, plus success and error
 * for a plain network update.
 */
package com.telrevio.healthy.club.Interface.View;

public interface MemberRankingView {
    void updateListViewDownPullSuccess();
    void updateListViewDownPullError();
    void loadmoreListViewUpPullSuccess();
    void loadmoreListViewUpPullError();
    void noMoreListViewData();
    void updateListViewNetworkError();
    void updateListViewNetworkSuccess();
}
