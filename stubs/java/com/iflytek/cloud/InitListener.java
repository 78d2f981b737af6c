// Stand-in for the iFlytek speech SDK (not served; no speech engine or cloud here): told when an engine object is ready.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
