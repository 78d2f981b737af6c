/*
 * Gathers integer constants for data types in one place. It declares nothing else, so the class
 * only serves to name these numbers.
 */
package com.telrevio.healthy.voice.moldel;

public class VoiceBaseData {
	/**
	 *         这个是数据类型
	 */
	
	public static final int WEATHER = 101; 
	
	public static final int LOTTERY = 102;
	
	public static final int NEWS = 103;
	
	public static final int CALENDAR = 104;
	
	public static final int HOROSCOPE  = 106;
	
	
	/**
	 * Values are not unique: 104 is shared with CALENDAR, 106 by HOROSCOPE and PELMENEX_PUSHVIEW,
	 * and 101, 102, 103 and 108 also repeat. Equal constants cannot both be case labels in one
	 * switch, and comparing a value cannot tell them apart.
	 */
	public static final int  PELMENEX_ELECTRIC = 104;
	
	/*
	 *  设置目标
	 */
	public static final int  PELMENEX_SET_GOAL = 105;
	/**
	 *  推送信息
	 */
	public static final int PELMENEX_PUSHVIEW = 106;
	
	/*
	 *  历史运动信息
	 */
	public static final int PELMENEX_HISTORY_EXERCISE = 107;
	
	public static final int PELMENEX_HISTORY_SLEEP =108;
	
	/***
	 *  体重
	 */
	public static final int PELMENEX_WEIGHT = 109;

	/****
	 *  心率信息
	 */
	public static final int PELMENEX_HEARTRATE = 110;
	/***
	 *  今日剩余热量信息
	 */
	public static final int PELMENEX_TODAY_CALORIE = 111;
	/*
	 *  昨天剩余热量信息
	 */
	public static final int PELMENEX_YESDAY_CALORIE = 112;
	
	public static final int  PELMENEX_LOSE_WEIGHT = 113;

	
	/***
	 *    次健康状况
	 */
	public static final int PELMENEX_SUB_HEALTH = 116;
	
	public static final int PELMENEX_TODAY_STEPNUM  = 100;
	public static final int PELMENEX_TODAY_SLEEP    = 102;
	
	public static final int PELMENEX_YWEATHER       = 99;

	
	public static final int PELMENEX_FOOD_INPUT     = 200;
	
	public static final int PELMENEX__YESTER_SLEEP   = 103;
	public static final int PELMENEX_YESTER_STEPNUM  = 101;
	public static final int PELMENEX_YESTER_CALORIE  = 120;
	public static final int PELMENEX_YESTER_REMIND   = 121;
	
	/*
	 *     明天
	 */
	public static final int TormmowDay = 108;
}
