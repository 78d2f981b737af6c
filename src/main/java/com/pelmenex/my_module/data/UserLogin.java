package com.pelmenex.my_module.data;

import org.litepal.crud.DataSupport;

/**
 * An account that signed in on this phone: its e-mail, uid, the MD5 of its password (haha) and
 * the failed sign-ins in a row.
 */
public class UserLogin extends DataSupport {
    private long id;
    private long uid;
    private String email;
    private String haha;
    private int error_times;

    public long getId() {
        return id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHaha() {
        return haha;
    }

    public void setHaha(String haha) {
        this.haha = haha;
    }

    public int getError_times() {
        return error_times;
    }

    public void setError_times(int error_times) {
        this.error_times = error_times;
    }
}
