// Stand-in for MobSDK SMS (not served; no SMS service here): told how an SMS request ended.
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
