package com.pelmenex.my_module.data;

/**
 * What the V2 "my" page shows of the user: uid, name, e-mail, gender and the kind of account.
 */
public class UserViewData {
    public long uid;
    public String name;
    public String email;
    /** 1 male, 2 female (UserInfoEntity's). */
    public int gender;
    /** 0 a local account (uid from the email, not the healthy app), 1 a server account. */
    public int loginType;
}
