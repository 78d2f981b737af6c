/*
 * Value object for one day's activity totals in an upload command: a date string, a flag, steps,
 * distance, calories and sport time. The full constructor sets all six at once. The no-argument
 * constructor leaves the numbers at 0 and the time null, to be filled through the setters.
 */
package com.telrevio.healthy.moldel;

//日常运动上传指令的数据
public class DialyUploadData {

    private String time; // 日期
    /**
     * Stored as given; nothing here checks or interprets its value.
     */
    private int flag;
    private int steps;	 //步数
    private float dist;	 //距离
    private float calo;	 //卡路里
    private int sporttime;		 //运动时间


    public DialyUploadData(){}
    /**
     * Assigns the arguments in order with no validation, so a null time or negative totals are
     * kept as passed.
     */
    public DialyUploadData(String time,int flag,int steps,float dist,float calo,int sporttime){
        this.time = time;
        this.flag = flag;
        this.steps = steps;
        this.dist = dist;
        this.calo = calo;
        this.sporttime = sporttime;
    }

    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public int getFlag() {
        return flag;
    }
    public void setFlag(int flag) {
        this.flag = flag;
    }
    public int getSteps() {
        return steps;
    }
    public void setSteps(int steps) {
        this.steps = steps;
    }
    public float getDist() {
        return dist;
    }
    public void setDist(float dist) {
        this.dist = dist;
    }
    public float getCalo() {
        return calo;
    }
    public void setCalo(float calo) {
        this.calo = calo;
    }
    public int getSporttime() {
        return sporttime;
    }
    public void setSporttime(int sporttime) {
        this.sporttime = sporttime;
    }
}
