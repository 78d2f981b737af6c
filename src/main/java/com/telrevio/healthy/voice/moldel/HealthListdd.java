package com.telrevio.healthy.voice.moldel;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

import java.util.List;

/**
 * An answer of the API (network.apiServer.API): retCode and the questionnaire's questions. toString names every
 * question, so a changed list gives another string (DownHealthQueTask compares it with the stored one).
 */
public class HealthListdd extends RetCode {
    private List<HealthListItem> questions;

    public List<HealthListItem> getQuestions() {
        return questions;
    }

    @Override
    public String toString() {
        return String.valueOf(questions);
    }
}
