package com.telrevio.healthy.voice.adapter;

/**
 * 语音天气面板的列表适配器（VoiceWeatherFragment 只声明它，尚未创建或调用）
 */
public class ViceoWeatherAdapter {
}
