/*
 * LitePal model whose four public fields are read and written directly, with no accessors.
 */
package com.telrevio.healthy.SQLiteTable.home;

import org.litepal.crud.DataSupport;

public class TB_HomeTest extends DataSupport {


    public long uid;
    public String sleep_data;
    public long time;
    public String data_from;


}
