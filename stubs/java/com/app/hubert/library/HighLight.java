// Stand-in for NewbieGuide (com.app.hubert, not served): the 1.x highlight shapes.
package com.app.hubert.library;

public class HighLight {
    public enum Type {CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE}
}
