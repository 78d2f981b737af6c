package net.bravevel.app.bean;

import java.io.Serializable;

/**
 * A community user: the logged-in user (MelsaviaApplication.saveUserInfo / getLoginUser) and the users who liked
 * a tweet.
 */
public class User implements Serializable {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
