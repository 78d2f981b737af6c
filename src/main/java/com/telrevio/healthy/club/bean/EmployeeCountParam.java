/*
 * Pairs a company id with a department id, both long and both mutable, with no serialization of
 * its own; its fields match those of the department info parameter class.
 */
package com.telrevio.healthy.club.bean;

public class EmployeeCountParam {
    private long companyid;
    private long departmentid;

    public EmployeeCountParam(long companyid, long departmentid) {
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
