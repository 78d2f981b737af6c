/*
 * Pairs a whole-number amount with its unit string.
 */
package com.telrevio.healthy.homepage_4.entity;

/***
 * 实现单位的适配
 */

public class FoodUnit2Bean {
    public int amount;
    public String unit;
}
