// Stand-in for the JieLi watch SDK (not served; no JieLi watch here): the conversion of a picture into the watch's
// own bitmap format, which is not available, so every conversion reports failure.
package com.jieli.bmp_convert;

public class BmpConvert {
    public int bitmapConvert(int type, String inPath, String outPath, OnConvertListener listener) {
        listener.onStart(inPath);
        listener.onStop(false, "");
        return -1;
    }

    public void release() {
    }
}
