/*
 * Keeps one instance for the whole process, backed by a folder in the app's cache directory. Each
 * entry is a file holding an expiry time in milliseconds followed by the Java-serialized value. A
 * read checks that time, deletes expired files, and returns null for missing, expired or
 * unreadable entries.
 */
package com.telrevio.healthy.common;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small disk cache of serializable objects in the app's cache folder, each with an optional
 * lifetime in seconds; an expired or unreadable entry reads as null.
 */
public class ACache {
    /**
     * Created lazily in get, which is synchronized so two threads cannot create two instances.
     */
    private static ACache instance;
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        if (instance == null) {
            // Only the first caller's context is used; later calls return the same instance
            // whatever context they pass.
            instance = new ACache(new File(context.getCacheDir(), "ACache"));
        }
        return instance;
    }

    public void put(String key, Serializable value) {
        put(key, value, -1);
    }

    /** saveTime in seconds; negative keeps the entry until it is replaced. */
    public void put(String key, Serializable value, int saveTime) {
        // For example, a saveTime of 60 gives now + 60000 ms, while -1 gives Long.MAX_VALUE, which
        // never expires. The 1000L keeps the multiplication in long arithmetic.
        long expires = saveTime < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + saveTime * 1000L;
        ObjectOutputStream out = null;
        try {
            // The file name is the key's hashCode, so the key itself is not stored and a later put
            // replaces the file.
            out = new ObjectOutputStream(new FileOutputStream(new File(dir, String.valueOf(key.hashCode()))));
            // The expiry is written before the value; getAsObject reads them back in the same
            // order.
            out.writeLong(expires);
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    public Object getAsObject(String key) {
        File file = new File(dir, String.valueOf(key.hashCode()));
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // Expired entries are closed before the file is deleted; clearing the stream reference
            // avoids a second close in finally.
            if (in.readLong() < System.currentTimeMillis()) {
                close(in);
                in = null;
                file.delete();
                return null;
            }
            return in.readObject();
        } catch (Exception e) {
            // Any read or deserialization failure, such as a changed class, reads as a missing
            // entry.
            return null;
        } finally {
            close(in);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
