/*
 * Holds a title string with a float percent and an int type, set by the constructor.
 */
package com.telrevio.healthy.homepage_4.customview;

class YTitle {
    String title;
    float percent;
    int type;

    public YTitle(String t,float p,int type){
        this.title=t;
        this.percent=p;
        this.type=type;
    }
}
