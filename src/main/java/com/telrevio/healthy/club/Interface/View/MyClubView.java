/*
 * Club home callbacks for the club list refresh, member list loads in the added and not-added
 * cases, and tweet loading. Only the tweet callbacks carry int error codes and have a no-more-data
 * case.
 */
package com.telrevio.healthy.club.Interface.View;

public interface MyClubView {
    void onUpdateMyClubListError();
    void onUpdateMyClubListSuccess();

    void onAddedDloadMemberListSuccess();
    void onAddedDloadMemberListError();

    void onNoAddedDloadMemberListSuccess();
    void onNoAddedDloadMemberListError();

    void onDLoadTweetsSuccess();
    void onDLoadTweetsError(int err);
    void onTweetsNoMoreData();

    void onLoadMoreTweetsSuccess();
    void onLoadMoreTweetsError(int err);
}
