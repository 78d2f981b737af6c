/*
 * Turns stored picture paths into loadable addresses: null or empty becomes "", network URLs and
 * existing local files pass through unchanged, and anything else is prefixed with a server base
 * from Constants.
 */
package net.bravevel.app.util;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.telrevio.healthy.util.Constants;

import java.io.File;

public class URLUtils {
    public static String getTweetPicUrl(String imageurl){
        if(TextUtils.isEmpty(imageurl)){
            imageurl = "";
        }else if(!URLUtil.isNetworkUrl(imageurl)){
            File file = new File(imageurl);
            // E.g. "a/b.jpg" with no such local file becomes TWEET_PIC_PRE_URL + "a/b.jpg"; a path
            // naming a directory is prefixed too.
            if(!file.exists() || file.isDirectory()) {
                imageurl = Constants.TWEET_PIC_PRE_URL + imageurl;
            }
        }

        return imageurl;
    }

    public static String getPersonPicUrl(String imageurl){
        if(TextUtils.isEmpty(imageurl)){
            imageurl = "";
        }else if(!URLUtil.isNetworkUrl(imageurl)){
            File file = new File(imageurl);
            if(!file.exists() || file.isDirectory()) {
                imageurl = Constants.PICTURE_COMMON_URL + imageurl;
            }
        }
        return imageurl;
    }

    /**
     * encode and decode both return their argument unchanged.
     */
    public static String encode(String string) {
        return string;
    }

    public static String decode(String string) {
        return string;
    }
}
