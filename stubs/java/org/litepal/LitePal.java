// Stand-in for LitePal's org.litepal.LitePal (LitePal is not served): holds the context and the database in use.
// The default database and its mapping classes come from assets/litepal.xml, as with LitePal.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.litepal.crud.DataSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static Context context;
    private static String defaultName = "litepal";
    private static final List<String> mapping = new ArrayList<String>();
    private static String dbName;
    private static SQLiteDatabase database;

    public static void initialize(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        mapping.clear();
        try {
            InputStream in = context.getAssets().open("litepal.xml");
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                if ("dbname".equals(p.getName())) defaultName = p.getAttributeValue(null, "value");
                if ("mapping".equals(p.getName())) mapping.add(p.getAttributeValue(null, "class"));
            }
            in.close();
        } catch (Exception e) {
            // A missing or malformed litepal.xml is only logged in this stub, unlike LitePal,
            // which throws.
            android.util.Log.w("LitePal", "no usable assets/litepal.xml: " + e);
        }
        use(null);
    }

    /** Switches to the given database (null: the default one); it is opened on first use. */
    public static synchronized void use(LitePalDB db) {
        if (database != null) database.close();
        database = null;
        dbName = db == null ? defaultName : db.getDbName();
    }

    public static void useDefault() {
        use(null);
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            if (context == null) throw new IllegalStateException("LitePal.initialize was not called");
            String name = dbName.endsWith(".db") ? dbName : dbName + ".db";
            database = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
            DataSupport.tablesOpened(database);
            // Every database gets the default mapping classes here, even one built with the
            // LitePalDB constructor.
            for (String c : mapping) {
                try {
                    DataSupport.tableOf(Class.forName(c));
                } catch (ClassNotFoundException e) {
                    android.util.Log.w("LitePal", "mapping class not found: " + c);
                }
            }
        }
        return database;
    }
}
