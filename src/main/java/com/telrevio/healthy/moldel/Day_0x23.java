package com.telrevio.healthy.moldel;

import com.telrevio.healthy.sqlite.Column;
import com.telrevio.healthy.sqlite.Table;

/**
 * A day's sport record from the band (answer 0x23): its date, user (EMAIL), sport time and whether
 * it was uploaded. Table of DialySportDAO.
 */
@Table(name = "TB_DIALY_SPORT")
public class Day_0x23 {

    @Column(name = "TIMESTAMP", type = "LONG")
    private long timestamp;

    @Column(name = "DATE", type = "TEXT")
    private String date;

    @Column(name = "EMAIL", type = "TEXT")
    private String email;

    @Column(name = "SPORTTIME", type = "INTEGER")
    private int sporttime;

    @Column(name = "_UPLOADED", type = "INTEGER")
    private int _uploaded;
}
