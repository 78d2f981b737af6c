/*
 * Plain mutable holder pairing a float percentage with an int color; it has no logic.
 */
package com.telrevio.healthy.view;

public class ProgressItem {
    public float progressItemPercentage;
    public int color;
}
