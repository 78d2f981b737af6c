package com.telrevio.healthy.gps.moldel;

import com.telrevio.healthy.sqlite.Column;
import com.telrevio.healthy.sqlite.Id;
import com.telrevio.healthy.sqlite.Table;

/**
 * One GPS sport of a user: sport type, start and end, distance and calories. Table of TrackDao.
 */
@Table(name = "TB_TRACK")
public class Track {

    @Id
    @Column(name = "MOVEID", type = "TEXT")
    private String moveId;

    @Column(name = "UID", type = "TEXT")
    private String uid;

    @Column(name = "SPORTSTYPE", type = "INTEGER")
    private int sportsType;

    @Column(name = "TIMESTART", type = "LONG")
    private long timeStart;

    @Column(name = "TIMEEND", type = "LONG")
    private long timeEnd;

    @Column(name = "DISTANCE", type = "DOUBLE")
    private double distance;

    @Column(name = "CALORIE", type = "DOUBLE")
    private double calorie;
}
