/*
 * View callback and presenter entry point for saving a list of health-goal answers, where isNext
 * decides whether the run continues past the first entry.
 */
package com.telrevio.healthy.activity.myrecord.contract;

import com.telrevio.healthy.activity.myrecord.SendHealthQue;

import java.util.List;

public interface SpecialContract {

	interface SpecialView{
		void updateOkBack();
	}
	interface SpecialPresenter{
		void updateGoal(List<SendHealthQue> sendHealthQues, long uid, boolean isNext);

	}


}
