/*
 * Pairs RetCode's status fields with data, the list of SearchDetail entries.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.device;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

import com.telrevio.healthy.network.respPojo.returnmessage.device.SearchDetail;
import java.util.List;

/**
 * Answer with the FAQ entries that match a key.
 */
public class SearchListMessage extends RetCode {
    /**
     * This is null when unset, so callers must check for null rather than assume an empty list.
     */
    private List<SearchDetail> data;

    public List<SearchDetail> getData() {
        return data;
    }

    public void setData(List<SearchDetail> data) {
        this.data = data;
    }
}
