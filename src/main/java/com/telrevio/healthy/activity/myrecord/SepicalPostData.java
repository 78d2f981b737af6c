package com.telrevio.healthy.activity.myrecord;

/**
 * The request body of APIFactory.getSpecialList (nothing builds one yet: MyRecordPresenter asks
 * USER_SPECIAL by query string).
 */
public class SepicalPostData {
}
