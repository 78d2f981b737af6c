/*
 * Describes the sport types a watch supports, filled either from a raw byte frame by parse or from
 * JSON by toParse. parse takes the array length from byte 3, maxSuport from byte 4 and one type
 * per byte from index 5 onward.
 */
package com.telrevio.healthy.moldel.version_3;

import android.content.Context;

import com.google.gson.Gson;
import com.telrevio.healthy.util.ByteUtil;

import java.util.Arrays;

/**
 * 手表 支持的运动类型
 */

public class SportType extends Result {

    /**
     * 序列化标识
     */
    private static final long serialVersionUID = 1L;
    /**
     * 支持运动次数
     */
    private int maxSuport;
    /**
     * 支持得运动类型 其他运动为0
     */
    private int[] types;

    public int getMaxSuport() {
        return maxSuport;
    }

    public void setMaxSuport(int maxSuport) {
        this.maxSuport = maxSuport;
    }

    public int[] getTypes() {
        return types;
    }

    public void setTypes(int[] types) {
        this.types = types;
    }

    public static SportType parse(byte[] datas, Context context){
        SportType type =  new SportType();
        // Frames shorter than 5 bytes yield an empty types array and maxSuport 0, so index 4 is
        // never read out of range.
        if (datas == null || datas.length < 5) {
            type.setTypes(new int[0]);
            return type;
        }
        // Byte 3 minus one sizes the array, floored at 0; bytes are signed, so values 128 and up
        // give an empty array. For example datas[3] = 4 gives three types read from indexes 5, 6
        // and 7.
        int leng = Math.max(datas[3] - 1, 0);
        int[] types = new int[leng];
        for (int i = 0 ; i < types.length; i++){
            // Slots beyond the end of datas stay 0 instead of throwing.
            if(datas.length > 5 + i) {
                // Each type comes from a one-byte slice passed to ByteUtil.bytesToInt.
                types[i] = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 5 + i, 6 + i));
            }
        }

        // Index 4 is safe here because the length check above requires at least 5 bytes.
        int maxSuport = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 4, 5));


        type.setMaxSuport(maxSuport);
        type.setTypes(types);

        return type;
    }


    /**
     * Uses Gson field-name mapping, so maxSuport and types keys fill the object; a null or empty
     * string gives null.
     */
    public static SportType toParse(String json){
        Gson gson = new Gson();
        return gson.fromJson(json, SportType.class);
    }




}
