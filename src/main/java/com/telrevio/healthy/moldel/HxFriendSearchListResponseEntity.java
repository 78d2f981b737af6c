package com.telrevio.healthy.moldel;

import java.util.List;

/**
 * Data of the app's screens and requests, as its callers read and write it.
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
