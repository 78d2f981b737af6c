package com.telrevio.healthy.moldel;

/**
 * Search of users by nickname, one page at a time.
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
