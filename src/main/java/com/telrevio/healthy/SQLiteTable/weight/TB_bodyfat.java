/*
 * Holds one LitePal row with three int columns (sAge, bAge, sex) and three string columns (low,
 * normal, high). Extending DataSupport lets instances be saved and queried through that library;
 * the class itself adds nothing beyond plain getters and setters.
 */
package com.telrevio.healthy.SQLiteTable.weight;

import org.litepal.crud.DataSupport;

public class TB_bodyfat extends DataSupport {
    /**
     * The int columns start at 0 and the string columns at null until a setter or a LitePal query
     * fills them.
     */
    private int sAge = 0;
    private int bAge = 0;
    private int sex = 0;
    private String low;
    private String normal;
    private String high;

    public int getsAge()
    {
        return sAge;
    }

    public void setsAge(int sAge)
    {
        this.sAge = sAge;
    }

    public int getbAge()
    {
        return bAge;
    }

    public void setbAge(int bAge)
    {
        this.bAge = bAge;
    }

    public int getSex()
    {
        return sex;
    }

    public void setSex(int sex)
    {
        this.sex = sex;
    }

    public String getLow()
    {
        return low;
    }

    public void setLow(String low)
    {
        this.low = low;
    }

    public String getNormal()
    {
        return normal;
    }

    public void setNormal(String normal)
    {
        this.normal = normal;
    }

    public String getHigh()
    {
        return high;
    }

    public void setHigh(String high)
    {
        this.high = high;
    }
}
