/*
 * List row placed at the foot of a multi-type adapter list, holding a load type.
 */
package com.telrevio.healthy.gps_new.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GpsFootItem implements MultiItemEntity {
    private int loadType;

    public GpsFootItem(int loadType) {
        this.loadType = loadType;
    }

    /**
     * The row type is always FOOT_ITEM; loadType plays no part in it.
     */
    @Override
    public int getItemType() {
        return GpsItem.FOOT_ITEM;
    }

    public int getLoadType() {
        return loadType;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }
}
