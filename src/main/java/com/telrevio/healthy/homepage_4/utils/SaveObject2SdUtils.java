package com.telrevio.healthy.homepage_4.utils;

import android.content.Context;

import com.telrevio.healthy.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps a Serializable object in a file of the app's storage under a key, e.g. the club's member list, so a
 * screen shows it before the network answers.
 */
public class SaveObject2SdUtils {

    private static File file(String key, Context context) {
        return new File(context.getFilesDir(), "object_" + key);
    }

    public static void saveObject(String key, Context context, Object object) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key, context)))) {
            out.writeObject(object);
        } catch (IOException e) {
            LogUtil.d("SaveObject2SdUtils", "save " + key + ": " + e);
        }
    }

    /** The object last saved under key, or null when there is none. */
    public static Object getObject(String key, Context context) {
        File file = file(key, context);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            LogUtil.d("SaveObject2SdUtils", "read " + key + ": " + e);
            return null;
        }
    }
}
