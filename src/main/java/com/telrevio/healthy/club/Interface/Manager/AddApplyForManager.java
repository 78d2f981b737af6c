/*
 * Operations on add applications of a club department: list them, agree to one, and refuse one.
 * Each method returns void, so its outcome reaches the caller only through the listener argument,
 * a type nested in the matching network task class.
 */
package com.telrevio.healthy.club.Interface.Manager;

import com.telrevio.healthy.club.NetworkTask.OkHttpGetApplyforList;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostAddApplyForAgree;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostAddApplyForRefuse;

public interface AddApplyForManager {
    void updateAddApplyForList(long clubID, long departmentID, OkHttpGetApplyforList.ApplyforListListner listListner);
    void agreeAddApplyFor(long clubID,int idx,long departmentID,OkHttpPostAddApplyForAgree.AddApplyForAgreeListner listListner);
    void refuseAddApplyFor(long clubID,long departmentID,OkHttpPostAddApplyForRefuse.AddApplyForRefuseListner listListner);
}
