package com.pelmenex.rior.common;

/**
 * The commands the Rior engine read from an utterance: their keys, how many are valid and how
 * many there are in all. A new one holds none.
 */
public class CommandInfo {
    private int[] cmd = new int[0];
    private int validTotal;
    private int total;

    public int[] getCmd() {
        return cmd;
    }

    public int getValidTotal() {
        return validTotal;
    }

    public int getTotal() {
        return total;
    }
}
