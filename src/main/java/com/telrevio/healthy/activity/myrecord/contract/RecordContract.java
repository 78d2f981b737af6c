/*
 * View callback and presenter entry point for reloading a user's special-item answers.
 */
package com.telrevio.healthy.activity.myrecord.contract;

public interface RecordContract {

	interface RecordView{
		void RestSpecial();
	}
	interface RecordPresenter{
		void getSpecial(long uid);

	}


}
