/*
 * Holds a server answer that pairs RetCode's status fields with a list of ScaleBodyFat records
 * kept in content.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.WifiScale;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

import com.telrevio.healthy.network.respPojo.returnmessage.WifiScale.ScaleBodyFat;
import java.util.List;

/**
 * Answer with a page of body-fat records.
 */
public class ScaleDataResp extends RetCode {
    /**
     * This is null until it is set, and getContent returns the list itself rather than a copy, so
     * a caller's edits change this answer.
     */
    private List<ScaleBodyFat> content;

    public List<ScaleBodyFat> getContent() {
        return content;
    }

    public void setContent(List<ScaleBodyFat> content) {
        this.content = content;
    }
}
