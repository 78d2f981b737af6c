package com.telrevio.healthy.voice.events;

/**
 * EventBus 事件：语音页消息类型
 */
public class VoiceMsgType {
}
