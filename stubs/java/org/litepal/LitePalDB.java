// Stand-in for LitePal's org.litepal.LitePalDB (LitePal is not served): names a database that LitePal.use switches to.
package org.litepal;

public class LitePalDB {
    private final String dbName;

    public LitePalDB(String dbName) {
        this.dbName = dbName;
    }

    /** A database of the given name holding the tables of the default configuration (assets/litepal.xml). */
    public static LitePalDB fromDefault(String dbName) {
        return new LitePalDB(dbName);
    }

    public String getDbName() {
        return dbName;
    }
}
