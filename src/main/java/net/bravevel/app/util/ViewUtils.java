/*
 * Only forwards to HotFragment.inputStream2String and passes its IOException on.
 */
package net.bravevel.app.util;

import net.bravevel.app.fragment.HotFragment;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reading a server answer (TweetsFragment's delete).
 */
public class ViewUtils {

    public static String inputStream2String(InputStream is) throws IOException {
        return HotFragment.inputStream2String(is);
    }
}
