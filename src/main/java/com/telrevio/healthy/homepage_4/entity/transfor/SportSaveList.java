/*
 * Wraps a list of SportSearchData.ResponseData in one Java-serializable object; serializing it
 * only succeeds if every element in the list is itself serializable.
 */
package com.telrevio.healthy.homepage_4.entity.transfor;

import com.telrevio.healthy.homepage_4.entity.SportSearchData;

import java.io.Serializable;
import java.util.List;

public class SportSaveList implements Serializable {

    public List<SportSearchData.ResponseData> lists;

    public SportSaveList(List<SportSearchData.ResponseData> lists) {
        this.lists = lists;
    }

    @Override
    public String toString() {
        return "SportSaveList{" +
                "lists=" + lists +
                '}';
    }
}
