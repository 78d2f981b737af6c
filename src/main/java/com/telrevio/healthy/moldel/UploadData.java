/*
 * Plain holder for one activity record; steps, distance and calories are kept as strings,
 * alongside a time and flag string, an int upload marker and an int sport time.
 */
package com.telrevio.healthy.moldel;

public class UploadData {
    private String time;
    private String flag;
    private String steps;
    private String dist;
    private String calo;
    /**
     * Int marker set through the constructors; nothing in this class interprets its values.
     */
    private int upload;
    private int sporttime;

    public UploadData() {
    }

    /**
     * The seven-argument form also sets sporttime; its parameter named step fills the steps field.
     */
    public UploadData(String time, String flag, String step, String dist, String calo, int upload, int sporttime) {
        this.time = time;
        this.flag = flag;
        this.steps = step;
        this.dist = dist;
        this.calo = calo;
        this.upload = upload;
        this.sporttime = sporttime;
    }

    /**
     * Leaves sporttime at 0, the int default.
     */
    public UploadData(String time, String flag, String steps,
                      String dist, String calo, int upload) {
        this.time = time;
        this.flag = flag;
        this.steps = steps;
        this.dist = dist;
        this.calo = calo;
        this.upload = upload;
    }

    /**
     * getSteps and getStep, and likewise setSteps and setStep, read and write the same steps
     * field, so either pair has the same effect.
     */
    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public int getSporttime() {
        return sporttime;
    }

    public void setSporttime(int sporttime) {
        this.sporttime = sporttime;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getStep() {
        return steps;
    }

    public void setStep(String step) {
        this.steps = step;
    }

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public String getCalo() {
        return calo;
    }

    public void setCalo(String calo) {
        this.calo = calo;
    }

}
