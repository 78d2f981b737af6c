// Stand-in for the JieLi watch SDK (not served; no JieLi watch here): told how a file operation on the watch goes.
package com.jieli.jl_fatfs.interfaces;

public interface OnFatFileProgressListener {
    void onStart(String path);

    void onProgress(float percent);

    void onStop(int code);
}
