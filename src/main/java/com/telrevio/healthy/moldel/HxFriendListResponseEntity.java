package com.telrevio.healthy.moldel;

/**
 * Answer of the friend list: the friends as JSON text (list).
 */
public class HxFriendListResponseEntity {
    private String list;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
}
