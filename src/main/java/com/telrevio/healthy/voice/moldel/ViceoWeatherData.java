package com.telrevio.healthy.voice.moldel;

/**
 * 语音天气面板的一天天气（VoiceWeatherFragment 只声明它的列表，尚无字段被读写）
 */
public class ViceoWeatherData {
}
