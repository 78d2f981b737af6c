/*
 * Extends Result with one ClubInfo value, stored by reference and exposed through a plain getter
 * and setter.
 */
package com.telrevio.healthy.moldel.Qrcode;

import com.telrevio.healthy.moldel.version_3.Result;

public class ClubQrcode extends Result {



    private ClubInfo club ;

    public ClubInfo getClub() {
        return club;
    }

    public void setClub(ClubInfo club) {
        this.club = club;
    }
}
