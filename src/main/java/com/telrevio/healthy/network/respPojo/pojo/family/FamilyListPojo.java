/*
 * Adds a list of Family members as data to the retCode from RetCode; the getter returns the stored
 * list itself, which stays null if it was never set.
 */
package com.telrevio.healthy.network.respPojo.pojo.family;

import com.telrevio.healthy.network.respPojo.pojo.family.Family;
import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;
import java.util.List;

/**
 * Answer with the family list.
 */
public class FamilyListPojo extends RetCode {
    private List<Family> data;

    public List<Family> getData() {
        return data;
    }

    public void setData(List<Family> data) {
        this.data = data;
    }
}
