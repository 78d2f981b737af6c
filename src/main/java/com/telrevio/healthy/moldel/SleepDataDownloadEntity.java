package com.telrevio.healthy.moldel;

import com.telrevio.healthy.sqlite.Column;
import com.telrevio.healthy.sqlite.Table;

/**
 * A day's sleep (deep and light) of a user as downloaded from the server. Table of DownloadSleepDataDAO.
 */
@Table(name = "TB_SLEEP_DOWNLOAD")
public class SleepDataDownloadEntity {

    @Column(name = "DATE", type = "TEXT")
    private String date;

    @Column(name = "EMAIL", type = "TEXT")
    private String email;

    @Column(name = "YEAR", type = "INTEGER")
    private int year;

    @Column(name = "MONTH", type = "INTEGER")
    private int month;

    @Column(name = "DAY", type = "INTEGER")
    private int day;

    @Column(name = "DEEPSLEEPTIME", type = "LONG")
    private long deepSleepTime;

    @Column(name = "LIGHTSLEEPTIME", type = "LONG")
    private long lightSleepTime;
}
