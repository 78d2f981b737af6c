/*
 * Holds a named group of sport results with a selection flag, a code string and a list of
 * ResultBean entries. Only name is set by the constructor; isCheck starts false, and code and
 * result start null.
 */
package com.telrevio.healthy.homepage_4.entity;

import java.util.List;

public class SportRecordBean {
    public String name;
    public boolean isCheck;
    public String code;
    public List<ResultBean> result;

    public SportRecordBean(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SportRecordBean{" +
                "name='" + name + '\'' +
                ", isCheck=" + isCheck +
                ", code='" + code + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * One sport item: an id, name and alias, a uee value as double, type and sport code strings,
     * and three unit labels. All fields are public with no checks.
     */
    public static class ResultBean {
        public int id;
        public String name;
        public String alias;
        public double uee;
        public String type;
        public String sportCode;
        public String unit1;
        public String unit2;
        public String unit3;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", alias='" + alias + '\'' +
                    ", uee=" + uee +
                    ", type='" + type + '\'' +
                    ", sportCode='" + sportCode + '\'' +
                    ", unit1='" + unit1 + '\'' +
                    ", unit2='" + unit2 + '\'' +
                    ", unit3='" + unit3 + '\'' +
                    '}';
        }
    }
}
