/*
 * Message object whose type string names an update kind from the constants below, with an optional
 * value, uid, progress, schedule flag and DateUtil payload. Each constructor sets type plus one
 * combination of payload fields and leaves the rest at their defaults: null value, zero uid and
 * progress, false flag and a fresh DateUtil. Most constant values are lower-case words, but
 * UPDATESTEP, UPDATEPLAN_TYPE_ORDER and the constants after it use mixed or upper case, so a
 * receiver comparing type strings must match the exact spelling.
 */
package com.telrevio.healthy.gps_4.eventbus;

import com.telrevio.healthy.moldel.DateUtil;

public class HomeMoveUpdateHealthyScore {

    public static final String UPDATEALL ="updateall";

    public static final String UPDATERELATION="updaterelation";
    public static final String UPDATESCORE ="updatescore";

    public static final String UPDATESLEEP ="updatesleep";

    public static final String UPDATWATER ="updatwater";

    public static final String UPDATEHEART = "updateheart";

    public static final String UPDATESPORT ="updatesport";


    public static final String UPDATFUI ="updatfui";

    public static final String UPDATRUN ="updatrun";

    public static final String UPDATEMOVE ="updatemove";

    public static final String UPDATEWEIGHT ="updateweight";

    public static final String UPDATEAT ="updateat";

    public static final String UPDATESTEP ="updateStep";

    public static final String UPDATEPLAN_NAME = "updateplan_name";

    public static final String UPDATEPLAN_TYPE_ORDER = "UPDATEPLAN_TYPE_ORDER";

    public static final String Update_GPS = "Update_GPS";
    public static final String Update_Sleep_Final = "Update_Sleep_Final";

    public static final String Update_Weather_city = "Update_Weather_city";

    public static final String Update_Home_Water = "Update_Home_Water";

    public static final String Update_Home_Weight = "Update_Home_Weight";

    public static final String Sleep_Trans_OK = "Sleep_Trans_OK";

    public static final String Home_Top_Plan = "Home_Top_Plan";

    public static final String Update_Notify_Clock = "Update_Notify_Clock";


    public String type;
    public String value;
    public long uid;

    /**
     * No constructor sets this flag; callers must assign it directly after construction.
     */
    public boolean shcedule_update=false;
    public int progress;
    /**
     * Each instance builds its own DateUtil unless the DateUtil constructor replaces it.
     */
    public DateUtil dateUtil = new DateUtil();

    public HomeMoveUpdateHealthyScore(String type) {
        this.type = type;
    }

    public HomeMoveUpdateHealthyScore(String type, String value) {
        this.type = type;
        this.value = value;
    }
    /**
     * Replaces the default DateUtil with the given one; value stays null and uid and progress stay
     * 0.
     */
    public HomeMoveUpdateHealthyScore(String type, DateUtil dateUtil) {
        this.type = type;
        this.dateUtil=dateUtil;
    }


    public HomeMoveUpdateHealthyScore(String type, String value, int progress) {
        this.type = type;
        this.value = value;
        this.progress = progress;
    }

    public HomeMoveUpdateHealthyScore(String type, String value, long uid) {
        this.type = type;
        this.value = value;
        this.uid = uid;
    }



    /**
     * Prints progress, type, value, uid and dateUtil, but leaves out the schedule flag.
     */
    @Override
    public String toString() {
        return "HomeMoveUpdateHealthyScore{" +
                "progress=" + progress +
                ", type='" + type + '\'' +
                ", value='" + value + '\'' +
                ", uid=" + uid +
                ", dateUtil=" + dateUtil +
                '}';
    }
}
