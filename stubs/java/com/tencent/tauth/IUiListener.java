// Stand-in for the QQ SDK (not served; QQ sign-in cannot be had here): told how a QQ request ended.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
