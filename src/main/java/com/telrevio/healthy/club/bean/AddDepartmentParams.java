/*
 * Holds the company id and department name for a new department and turns them into JSON with
 * Gson, whose default naming makes the keys companyid and department_name.
 */
package com.telrevio.healthy.club.bean;

import com.google.gson.Gson;

public class AddDepartmentParams {

    private long companyid;
    private String department_name;


    public AddDepartmentParams(long companyid, String department_name) {
        this.companyid = companyid;
        this.department_name = department_name;
    }

    public long getCompanyid() {
        return companyid;
    }

    public void setCompanyid(long companyid) {
        this.companyid = companyid;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    /**
     * Builds a fresh Gson on each call and reads the fields by reflection, so a null
     * department_name is left out of the output.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
