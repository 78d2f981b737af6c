/*
 * Wraps a list of food search results in a single Serializable object.
 */
package com.telrevio.healthy.homepage_4.entity;

import java.io.Serializable;
import java.util.List;

/***
 * 用户保存的食物列表
 */
public class FoodSaveList implements Serializable {
    public List<FoodSearchData.ResponseData> lists;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up here.
     */
    public FoodSaveList(List<FoodSearchData.ResponseData> lists) {
        this.lists = lists;
    }

    @Override
    public String toString() {
        return "FoodSaveList{" +
                "lists=" + lists +
                '}';
    }
}
