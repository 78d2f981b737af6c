// Stand-in for the JieLi watch SDK (not served; no JieLi watch here): told how an image conversion went.
package com.jieli.bmp_convert;

public interface OnConvertListener {
    void onStart(String path);

    void onStop(boolean result, String output);
}
