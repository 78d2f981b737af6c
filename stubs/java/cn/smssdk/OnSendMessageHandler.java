// Stand-in for MobSDK SMS (not served; no SMS service here): asked before a code is sent; true stops the sending.
package cn.smssdk;

public interface OnSendMessageHandler {
    boolean onSendMessage(String country, String phone);
}
