package com.telrevio.healthy.SQLiteTable.home;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_Home_Data_Select_Show extends DataSupport implements Comparable<TB_Home_Data_Select_Show> {
    public String name;
    // 1 shown on the home page, 0 hidden.
    public int status;
    public int type;
    // Position on the home page; rows sort by it.
    public int orderId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int compareTo(TB_Home_Data_Select_Show other) {
        return orderId < other.orderId ? -1 : (orderId == other.orderId ? 0 : 1);
    }

}
