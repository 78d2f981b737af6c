/*
 * Holds a company id and a department id, both long and both mutable, with no JSON method; here
 * departmentid is a long, where the Gson-backed classes use int.
 */
package com.telrevio.healthy.club.bean;

public class DepartmentInfoParam {
    private long companyid;
    private long departmentid;

    public DepartmentInfoParam(long companyid, long departmentid) {
        this.companyid = companyid;
        this.departmentid = departmentid;
    }

    public long getCompanyid() {
        return companyid;
    }

    public void setCompanyid(long companyid) {
        this.companyid = companyid;
    }

    public long getDepartmentid() {
        return departmentid;
    }

    public void setDepartmentid(long departmentid) {
        this.departmentid = departmentid;
    }
}
