package com.telrevio.healthy.moldel;

/**
 * Data of the app's screens and requests, as its callers read and write it.
 */
public class HxFriendSearch {
    private String nickname;
    private int page;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
