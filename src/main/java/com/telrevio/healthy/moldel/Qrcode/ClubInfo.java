package com.telrevio.healthy.moldel.Qrcode;

/**
 * The club in a club QR code (ClubQrcode): the club, who made the code and the note sent with a join request.
 */
public class ClubInfo {

    private long clubid;
    private long uid;
    private String nickname;

    public ClubInfo(long clubid, long uid, String nickname) {
        this.clubid = clubid;
        this.uid = uid;
        this.nickname = nickname;
    }

    public long getClubid() {
        return clubid;
    }

    public String getNickname() {
        return nickname;
    }
}
