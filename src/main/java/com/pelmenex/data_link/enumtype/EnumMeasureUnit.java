package com.pelmenex.data_link.enumtype;

/**
 * Units the user measures in: metric (kg, cm) or imperial (lbs, in).
 */
public enum EnumMeasureUnit {
    Metric, Imperial
}
