/*
 * Maps a row of the V3_sport_type_data table: each private field carries a @Column giving its
 * column name and storage type, and the class declares no methods.
 */
package com.telrevio.healthy.moldel.version_3;

import com.telrevio.healthy.sqlite.Column;
import com.telrevio.healthy.sqlite.Id;
import com.telrevio.healthy.sqlite.Table;

/**
 * One sport type's total of a user on a day, beside V3_sport_total_data. Table of V3_sport_type_data_DAO.
 */
@Table(name = "V3_sport_type_data")
public class V3_sport_type_data {

    @Id
    @Column(name = "time_stamp", type = "LONG")
    private long time_stamp;

    @Column(name = "uid", type = "LONG")
    private long uid;

    @Column(name = "sport_type", type = "INTEGER")
    private int sport_type;

    @Column(name = "steps", type = "INTEGER")
    private int steps;

    @Column(name = "calorie", type = "FLOAT")
    private float calorie;

    @Column(name = "year", type = "INTEGER")
    private int year;

    @Column(name = "month", type = "INTEGER")
    private int month;

    @Column(name = "day", type = "INTEGER")
    private int day;

    @Column(name = "_uploaded", type = "INTEGER")
    private int _uploaded;
}
