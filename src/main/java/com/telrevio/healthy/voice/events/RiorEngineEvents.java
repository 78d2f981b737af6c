/*
 * Mutable event carrying a source text, two parallel result lists (strings and integer types) and
 * a send flag.
 */
package com.telrevio.healthy.voice.events;

import java.util.ArrayList;

public class RiorEngineEvents {

    private String srcText;
    private ArrayList<String> resultText;
    /**
     * Parallel to resultText: entry idx here is the type of entry idx there, and readers index
     * both lists with the same idx, so this list must be at least as long.
     */
    private ArrayList<Integer> resultType;

    private boolean send;

    public RiorEngineEvents(String srcText, ArrayList<String> resultText,
                            ArrayList<Integer> resultType) {

        // The lists are stored by reference, not copied, and send keeps its default of false.
        this.srcText = srcText;
        this.resultText = resultText;
        this.resultType = resultType;
    }

    public String getSrcText() {
        return srcText;
    }

    public ArrayList<String> getResultText() {
        return resultText;
    }

    public ArrayList<Integer> getResultType() {
        return resultType;
    }

    public void setSrcText(String srcText) {
        this.srcText = srcText;
    }

    public void setResultText(ArrayList<String> resultText) {
        this.resultText = resultText;
    }

    public void setResultType(ArrayList<Integer> resultType) {
        this.resultType = resultType;
    }

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }
}
