/*
 * Extends Result with a list of History_sportdetial entries, filled from JSON by toParse or
 * directly through a constructor or setter.
 */
package com.telrevio.healthy.moldel.version_3;

import com.google.gson.Gson;

import java.util.ArrayList;

public class SportDetial extends Result {
    /**
     * 序列化标识
     */
    private static final long serialVersionUID = 1L;
    private ArrayList<History_sportdetial> detail_data;


    public SportDetial() {
    }

    public SportDetial(ArrayList<History_sportdetial> detail_data) {
        this.detail_data = detail_data;
    }
    public ArrayList<History_sportdetial> getDetail_data() {
        return detail_data;
    }

    public void setDetail_data(ArrayList<History_sportdetial> detail_data) {
        this.detail_data = detail_data;
    }

    /**
     * Builds a new Gson on each call and maps JSON keys onto fields by name; a null or empty
     * string gives null, and malformed JSON throws JsonSyntaxException.
     */
    public static SportDetial toParse(String json){
        Gson gson = new Gson();

        return gson.fromJson(json, SportDetial.class);
    }

    @Override
    public String toString() {
        // Includes only detail_data.
        return "SportDetial{" +
                "detail_data=" + detail_data +
                '}';
    }
}
