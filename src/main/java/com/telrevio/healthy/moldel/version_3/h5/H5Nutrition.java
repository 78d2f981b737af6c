/*
 * Holds two integer settings, sex and target_type, alongside whatever Result carries; each can be
 * filled by the two-argument constructor or by its own setter.
 */
package com.telrevio.healthy.moldel.version_3.h5;

import com.telrevio.healthy.moldel.version_3.Result;

public class H5Nutrition extends Result {

    private static final long serialVersionUID = 1L;
    private int sex;
    private int target_type;

    /**
     * Leaves both values at 0 until their setters run.
     */
    public H5Nutrition() {
    }

    public H5Nutrition(int sex, int target_type) {
        this.sex = sex;
        this.target_type = target_type;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getTarget_type() {
        return target_type;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }
}
