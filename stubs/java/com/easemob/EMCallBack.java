// Stand-in for the Easemob chat SDK 2 (not served; no chat server here): told how a chat request ends.
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
