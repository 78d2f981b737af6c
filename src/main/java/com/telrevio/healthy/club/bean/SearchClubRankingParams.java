package com.telrevio.healthy.club.bean;

/**
 * Query of the club search (social/company/search): part of a club's name.
 */
public class SearchClubRankingParams {
    private String name;

    public SearchClubRankingParams(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
