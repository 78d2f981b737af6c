/*
 * Handles MiPush SDK events. Each arrived notification is sent to VoiceUtil.pushMessage once, with
 * the flag true only when a Bluetooth device is connected, message push is enabled and a screen
 * check reports off or locked. Successful command results are copied into the instance fields. A
 * successful registration chooses between delayed subscription and clear-and-resubscribe, then
 * uploads the registration id.
 */
package com.telrevio.healthy.push;

import android.content.Context;
import android.text.TextUtils;

import com.telrevio.healthy.SQLiteTable.TB_subscribe;
import com.telrevio.healthy.SQLiteTable.home.TB_HomeWeatherCity;
import com.telrevio.healthy.activity.MessagePushActivity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.receiver.NotificationBiz;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.JsonUtils;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.voice.VoiceUtil;
import com.socks.library.KLog;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.litepal.crud.DataSupport;

public class MyReceiver_Mi extends PushMessageReceiver {
    /**
     * Each field keeps the latest value any callback wrote; none is reset between messages.
     */
    private String mMessage, mTopic, mAlias, mUserAccount, mStartTime, mEndTime, mReason, mCommand, mRegId;
    private long mResultCode = -1;

    @Override
    public void
    onReceivePassThroughMessage(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        KLog.e("onReceivePassThroughMessage " + message);
        // Only the first non-empty value among topic, alias and user account is stored; the other
        // two keep their earlier values.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void
    onNotificationMessageClicked(Context context, MiPushMessage message) {
        KLog.e("onNotificationMessageClicked");
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void
    onNotificationMessageArrived(Context context, MiPushMessage message) {
        mMessage = message.getContent();

        KLog.e("onNotificationMessageArrived " + message);
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        // When no device is connected, the push switch is off or the screen is in use, the code
        // falls through to the false call at the end. Each arrival therefore reaches VoiceUtil
        // exactly once.
        if (BluetoothUtil.isConnected()) {
            if (MessagePushActivity.isEnabled(context)) {


                KLog.e("UserConfig.getInstance().isScreenOn() " + UserConfig.getInstance().isScreenOn());
                KLog.e("isScreenOn()" + NotificationBiz.isScreenOn());
                KLog.e("!isScreenLock() " + !NotificationBiz.isScreenLock());
                // Example: if both checks report the screen on and it is unlocked, the condition
                // is false and the message takes the false path. Any single check reporting off or
                // locked takes this branch.
                if (!UserConfig.getInstance().isScreenOn() || !NotificationBiz.isScreenOn() || NotificationBiz.isScreenLock()) {
                    KLog.e("----APP使用可以推送。。。 ");

                    int type = JsonUtils.getInt(mMessage, "type");
                    // The MiPush notifications are cleared for every type except 888 and 100.
                    if (type != 888 && type != 100) {
                        MiPushClient.clearNotification(context);
                    }
                    VoiceUtil.getInstance().pushMessage(mMessage, true);

                    // Returning here skips the second pushMessage call below.
                    return;
                }
            } else {
                KLog.e("---消息推送开关没开");
            }

        }

        VoiceUtil.getInstance().pushMessage(mMessage, false);


    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Arguments may be null or shorter than two; missing ones become null instead of throwing.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Each command updates its field only when the result code is 0; a failed command leaves
        // the previous value.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        KLog.e("onReceiveRegisterResult");
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                KLog.e("onReceiveRegisterResult " + mRegId);

                // Counts the stored subscription rows for the current user. With none,
                // handleSubscribeDelay runs, otherwise handleClearAndSubcribe runs. In both cases
                // the registration id is uploaded afterwards.
                int count = DataSupport.where("uid=?", "" + UserConfig.getInstance().getNewUID()).count(TB_subscribe.class);
                if (count == 0) {
                    PushUtils.handleSubscribeDelay(context.getApplicationContext());

                } else {
                    PushUtils.handleClearAndSubcribe(context.getApplicationContext());
                }

                PushUtils.uploadMiPushData(mRegId);

            }
        }
    }


    /**
     * Copies the area code of the city saved under the preference net_weather_city into the
     * current user's subscribed topic-108 row. Each missing piece along the way is logged and ends
     * the update.
     */
    private void judgeTomorrowWethearisChange(Context context) {
        String Net_Weather_City = PrefUtil.getString(context, "net_weather_city");
        TB_HomeWeatherCity tb_homeWeatherCity = null;
        if (TextUtils.isEmpty(Net_Weather_City)) {
            KLog.e("Net_Weather_City is Null");
        } else {
            tb_homeWeatherCity = DataSupport.where("uid=? and city=? ", "" + UserConfig.getInstance().getNewUID(), Net_Weather_City).findFirst(TB_HomeWeatherCity.class);
            if (tb_homeWeatherCity == null) {
                KLog.e("tb_homeWeatherCity is Null");
            } else {
                TB_subscribe tb_subscribe = DataSupport.where("uid=? and subscribe=1 and topic=108", "" + UserConfig.getInstance().getNewUID()).findFirst(TB_subscribe.class);
                if (tb_subscribe == null) {
                    KLog.e("tb_subscribe is NUll");
                } else {
                    // Both sides are compared as strings, and a match skips the database write.
                    if (TextUtils.equals("" + tb_homeWeatherCity.getAcode(), tb_subscribe.getMessage())) {
                        KLog.e("acode is same" + tb_homeWeatherCity.getAcode());
                    } else {
                        tb_subscribe.setMessage(tb_homeWeatherCity.getAcode());
                        tb_subscribe.save();
                    }
                }
            }
        }
    }
}
