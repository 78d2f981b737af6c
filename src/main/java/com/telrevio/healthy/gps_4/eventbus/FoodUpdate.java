/*
 * Carries an int type, with FoodCollection as 100 and FoodRecord as 200.
 */
package com.telrevio.healthy.gps_4.eventbus;

public class FoodUpdate {

    public static final int FoodCollection=100;
    public static final int FoodRecord=200;

    public int type;

    public FoodUpdate(int type){
        this.type=type;
    }


}
