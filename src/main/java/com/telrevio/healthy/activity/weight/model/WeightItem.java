package com.telrevio.healthy.activity.weight.model;

/**
 * One row of the weight screen (TB_Weight.createListItem): which measure it shows, its value, and
 * whether its explanation is open (the screen toggles rows from the second on).
 */
public class WeightItem {
    public static final int TYPE_WEIGHT = 0;
    public static final int TYPE_BMI = 1;
    public static final int TYPE_BODYFAT = 2;
    public static final int TYPE_MUSCLE = 3;
    public static final int TYPE_WATER = 4;
    public static final int TYPE_BONE = 5;
    public static final int TYPE_VFAL = 6;
    public static final int TYPE_BMR = 7;
    public static final int TYPE_HEART = 8;

    private int type;
    private float value;
    private boolean open;

    public WeightItem(int type, float value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public float getValue() {
        return value;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
