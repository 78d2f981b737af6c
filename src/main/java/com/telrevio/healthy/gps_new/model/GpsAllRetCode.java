/*
 * Answer model: the result code inherited from RetCode plus a content list whose Total entries
 * hold the nine per-sport figures. Total offers getters only, so its values come only from the
 * answer being parsed into it.
 */
package com.telrevio.healthy.gps_new.model;

import com.telrevio.healthy.gps_new.network.RetCode;

import java.util.List;

/**
 * Answer of sport/gpssport/downloadstat: the user's GPS totals per sport (distance in metres, duration in
 * seconds, number of sports), one element.
 */
public class GpsAllRetCode extends RetCode {
    /**
     * A list although one element is expected; getContent returns it unchanged, so it is null if
     * it was never set.
     */
    private List<Total> content;

    public List<Total> getContent() {
        return content;
    }

    public void setContent(List<Total> content) {
        this.content = content;
    }

    public static class Total {
        /**
         * Distances are floats and durations and counts are ints, matching the three fields per
         * sport in TB_location_all.
         */
        private float runDistance;
        private float cycleDistance;
        private float walkDistance;
        private int runDuration;
        private int cycleDuration;
        private int walkDuration;
        private int runTimes;
        private int cycleTimes;
        private int walkTimes;

        public float getRunDistance() {
            return runDistance;
        }

        public float getCycleDistance() {
            return cycleDistance;
        }

        public float getWalkDistance() {
            return walkDistance;
        }

        public int getRunDuration() {
            return runDuration;
        }

        public int getCycleDuration() {
            return cycleDuration;
        }

        public int getWalkDuration() {
            return walkDuration;
        }

        public int getRunTimes() {
            return runTimes;
        }

        public int getCycleTimes() {
            return cycleTimes;
        }

        public int getWalkTimes() {
            return walkTimes;
        }
    }
}
