/*
 * Formats numbers as text with two or one decimal places through shared static DecimalFormat
 * instances. Each call first installs symbols with '.' as the decimal separator, so 3.14159
 * becomes "3.14" even where the locale uses a comma.
 */
package com.telrevio.healthy.gps_4.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class DoubleUtils {

    private static DecimalFormat df_2 = new DecimalFormat("0.00"); // 保留两位小数
    private static DecimalFormat df_1 = new DecimalFormat("0.0"); // 保留一位小数

    public static String getDouble2(double progress){
        String str_progress="0.00";
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df_2.setDecimalFormatSymbols(symbols);
        // On any formatting exception the preset "0.00" string is returned instead.
        try{
            str_progress = df_2.format(progress);
        }catch(Exception e1){
            e1.printStackTrace();
        }
        return str_progress;
    }

    public static String getDouble1(float progress){
        String str_progress="0.0";
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df_1.setDecimalFormatSymbols(symbols);
        try{
            str_progress = df_1.format(progress);
        }catch(Exception e1){
            e1.printStackTrace();
        }
        return str_progress;
    }
}
