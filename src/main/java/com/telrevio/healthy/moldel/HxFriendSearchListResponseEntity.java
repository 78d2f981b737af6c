package com.telrevio.healthy.moldel;

/**
 * Answer of the user search: the users found, as JSON text (friendList).
 */
public class HxFriendSearchListResponseEntity {
    private String friendList;

    public String getFriendList() {
        return friendList;
    }

    public void setFriendList(String friendList) {
        this.friendList = friendList;
    }
}
