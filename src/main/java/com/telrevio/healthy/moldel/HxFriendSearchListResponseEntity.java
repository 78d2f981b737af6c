package com.telrevio.healthy.moldel;

import java.util.List;

/**
 * Answer of the user search: the users found, as JSON text (friendList).
 */
public class HxFriendSearchListResponseEntity {
    private List<AddressUser> friendList;

    public List<AddressUser> getFriendList() {
        return friendList;
    }

    public void setFriendList(List<AddressUser> friendList) {
        this.friendList = friendList;
    }
}
