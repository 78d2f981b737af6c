/*
 * Wraps a club ID and turns it into a JSON request body with Gson.
 */
package com.telrevio.healthy.club.model.RequestParamsModel;

import com.google.gson.Gson;

public class ClubDetailParams {
    private long clubID;

    public ClubDetailParams() {
    }

    public ClubDetailParams(long clubID) {
        this.clubID = clubID;
    }

    public long getClubID() {
        return clubID;
    }

    public void setClubID(long clubID) {
        this.clubID = clubID;
    }

    public String toJson()
    {
        Gson gs = new Gson();
        // Gson uses the field name, so an ID of 5 gives {"clubID":5}; the no-argument constructor
        // leaves it at 0.
        return gs.toJson(this);
    }
}
