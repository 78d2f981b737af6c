package com.pelmenex.sport_module.view;

/**
 * One step sensitivity level (1 to 5) in the step feedback picker, and how it is marked: 0 not,
 * 1 the band's level now, 2 the level the entered steps suggest, 3 both.
 */
public class SensitivityReData {
    private final int numberType;
    private int showTextType;

    public SensitivityReData(int numberType) {
        this.numberType = numberType;
    }

    public int getNumberType() {
        return numberType;
    }

    public int getShowTextType() {
        return showTextType;
    }

    public void setShowTextType(int showTextType) {
        this.showTextType = showTextType;
    }
}
