/*
 * Response adding a list of FamilyNoAccount entries to RetCode's fields; the list is null, not
 * empty, until set.
 */
package com.telrevio.healthy.network.respPojo.pojo.family;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

import java.util.List;

public class FamilyNoAccountList extends RetCode {

    private List<FamilyNoAccount> data;

    public List<FamilyNoAccount> getData() {
        return data;
    }

    public void setData(List<FamilyNoAccount> data) {
        this.data = data;
    }
}
