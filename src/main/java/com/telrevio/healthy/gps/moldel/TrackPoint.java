package com.telrevio.healthy.gps.moldel;

import com.telrevio.healthy.sqlite.Column;
import com.telrevio.healthy.sqlite.Table;

/**
 * One located point of a GPS sport: when, where and how fast. Table of TrackPointDao.
 */
@Table(name = "TB_TRACKPOINT")
public class TrackPoint {

    @Column(name = "UID", type = "TEXT")
    private String uid;

    @Column(name = "BIRTHTIME", type = "LONG")
    private long birthTime;

    @Column(name = "LATITUDE", type = "DOUBLE")
    private double latitude;

    @Column(name = "LONGITUDE", type = "DOUBLE")
    private double longitude;

    @Column(name = "SPEED", type = "DOUBLE")
    private double speed;
}
