/*
 * Pairs a command name with a list of H5Model entries, alongside whatever Result carries; both
 * fields stay null until their setters run.
 */
package com.telrevio.healthy.moldel.version_3.h5;

import com.telrevio.healthy.moldel.version_3.H5Model;
import com.telrevio.healthy.moldel.version_3.Result;

import java.util.ArrayList;

public class H5cmd extends Result {
    private static final long serialVersionUID = 1L;

    private String cmdname;
    private ArrayList<H5Model> data;

    public String getCmdname() {
        return cmdname;
    }

    public void setCmdname(String cmdname) {
        this.cmdname = cmdname;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show in
     * this object.
     */
    public ArrayList<H5Model> getData() {
        return data;
    }

    public void setData(ArrayList<H5Model> data) {
        this.data = data;
    }
}
