/*
 * Carries the club id, the department id, the department's new name and a remark, all fixed at
 * construction and exposed only through getters.
 */
package com.telrevio.healthy.club.bean;

/**
 * Request body of a department's rename (social/department/update).
 */
public class EditDepartmentNameParams {

    private long companyid;
    /**
     * The department id is an int, while the club id beside it is a long.
     */
    private int departmentid;
    private String department_name;
    private String remark;

    public EditDepartmentNameParams(long companyid, int departmentid, String department_name, String remark) {
        this.companyid = companyid;
        this.departmentid = departmentid;
        this.department_name = department_name;
        this.remark = remark;
    }

    public long getCompanyid() {
        return companyid;
    }

    public int getDepartmentid() {
        return departmentid;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public String getRemark() {
        return remark;
    }
}
