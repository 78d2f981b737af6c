/*
 * Server reply for one page of GPS sport records: the inherited status code plus the list of
 * records.
 */
package com.telrevio.healthy.gps_new.model;

import com.telrevio.healthy.gps_new.network.RetCode;

import java.util.List;

public class GpsDownCode extends RetCode {
    private List<GpsUpTotal> content;

    public List<GpsUpTotal> getContent() {
        return content;
    }

    public void setContent(List<GpsUpTotal> content) {
        this.content = content;
    }
}
