// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): one bar: its x position and y value.
package com.github.mikephil.charting.data;

public class BarEntry {
    private final float x, y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
