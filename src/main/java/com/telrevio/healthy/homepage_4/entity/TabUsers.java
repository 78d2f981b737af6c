/*
 * One entry per user: an id and a name set by the constructor, a healthy_value that starts at 0,
 * and a RelationListReturnMessage attached later, which is null until then. All fields are public
 * and mutable, so the constructor values can still be reassigned.
 */
package com.telrevio.healthy.homepage_4.entity;

import com.telrevio.healthy.network.respPojo.returnmessage.relation.RelationListReturnMessage;

/******每个用户对应的 健康  Relation****************/
public class TabUsers {
    public long uid;
    public String user_name;
    public int healthy_value;

    public RelationListReturnMessage relationListReturnMessage;
    public TabUsers(long uid,String user_name){
        this.uid=uid;
        this.user_name=user_name;
    }

    @Override
    public String toString() {
        return "TabUsers{" +
                "uid=" + uid +
                ", user_name='" + user_name + '\'' +
                ", healthy_value=" + healthy_value +
                ", relationListReturnMessage=" + relationListReturnMessage +
                '}';
    }
}
