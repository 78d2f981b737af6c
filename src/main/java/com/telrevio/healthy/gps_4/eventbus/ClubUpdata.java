/*
 * Carries one int type, expected to be one of the seven constants from 100 to 700 in steps of 100;
 * the constructor stores it without checking.
 */
package com.telrevio.healthy.gps_4.eventbus;

public class ClubUpdata {

    public static final int CLUB_MANAGER=100;
    public static final int TWEET_IMAGE=200;
    public static final int CLUBRANKING=300;
    public static final int MYCLUB=400;
    public static final int PERSONAL_SET=500;
    public static final int DOWNLOAD_CLUB_MEMBER=600;
    public static final int MEMBER_CHANGE=700;

    public int type;

    public ClubUpdata(int type){
        this.type=type;
    }


}
