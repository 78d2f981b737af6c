/*
 * Ranking screen callbacks for finished search and refresh, coded errors, no more data, auto
 * success or error, and an empty search.
 */
package com.telrevio.healthy.club.Interface.View;

public interface ClubRankingView {
    void onFinisfSearch();
    void onFinishRefesh();
    void onError(int err);
    void onNoMoreData();
    void onAutoError(int err);
    void onAutoSuccess();
    void onSearchNull();
}
