package com.telrevio.healthy.network.respPojo.returnmessage;

import com.telrevio.healthy.activity.weight.model.UploadWeight;

import java.util.List;

/**
 * Reply extending RetcodeMessage that adds a list of UploadWeight records as content, null until
 * setContent is called.
 */
public class WeightMessage extends RetcodeMessage {
    private List<UploadWeight> content;


    public List<UploadWeight> getContent() {
        return content;
    }

    public void setContent(List<UploadWeight> content) {
        this.content = content;
    }
}
