/*
 * Asks for topic data for the current user by calling getYesTopic with six codes in turn (101,
 * 102, 103, 104, 108, 106), each call on its own new VoiceNetwork.
 */
package com.telrevio.healthy.voice;

import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.task.ITask;
import com.telrevio.healthy.voice.biz.VoiceNetwork;

public class DownloadPushTask implements ITask {
    @Override
    public void task() {
        //初始化订阅
        long uid= UserConfig.getInstance().getNewUID();
        new VoiceNetwork().getYesTopic(uid,101);
        new VoiceNetwork().getYesTopic(uid,102);
        new VoiceNetwork().getYesTopic(uid,103);
        new VoiceNetwork().getYesTopic(uid,104);
        new VoiceNetwork().getYesTopic(uid,108);
        new VoiceNetwork().getYesTopic(uid,106);
    }

}
