// Stand-in for Xiaomi push (not served; no push service here, so no registration id is ever given): where the SDK writes its log.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
