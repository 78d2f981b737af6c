/*
 * Describes one LitePal-mapped row holding a device's model, broadcast name, alias and batch
 * number. Each value has a plain getter and setter, and the DataSupport base supplies saving and
 * querying.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

public class DeviceName extends DataSupport {
    private String model;
    private String broadcast_name;
    private String alias;
    /**
     * batch_number stays 0 until it is set.
     */
    private int batch_number;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBroadcast_name() {
        return broadcast_name;
    }

    public void setBroadcast_name(String broadcast_name) {
        this.broadcast_name = broadcast_name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getBatch_number() {
        return batch_number;
    }

    public void setBatch_number(int batch_number) {
        this.batch_number = batch_number;
    }
}
