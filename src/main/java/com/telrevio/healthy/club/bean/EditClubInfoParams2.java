/*
 * Carries a company id and a logo URL string for updating club info, and turns them into JSON
 * through Gson.
 */
package com.telrevio.healthy.club.bean;

import com.google.gson.Gson;

public class EditClubInfoParams2 {

    private long companyid;
    private String logo_url;

    public EditClubInfoParams2(long companyid, String logo_url) {
        this.companyid = companyid;
        this.logo_url = logo_url;
    }

    public long getCompanyid() {
        return companyid;
    }

    public void setCompanyid(long companyid) {
        this.companyid = companyid;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    /**
     * The URL is written unchanged, and when logo_url is null Gson's default settings drop that
     * key.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
