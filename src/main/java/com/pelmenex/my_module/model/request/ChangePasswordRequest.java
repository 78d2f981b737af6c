/*
 * Body of the password-change POSTs in UserService, for both the v2 and the healthy path. Gson
 * writes the field names as they stand, so uid, old_password and new_password are the JSON keys,
 * and renaming a field changes what the server receives.
 */
package com.pelmenex.my_module.model.request;

/**
 * A password change: the user, the old password and the new one.
 */
public class ChangePasswordRequest {
    private long uid;
    private String old_password;
    private String new_password;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getOld_password() {
        return old_password;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public String getNew_password() {
        return new_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }
}
