/*
 * Task whose task() blocks the calling thread for 500 ms; if it is interrupted, the trace is
 * printed and the method returns early.
 */
package com.telrevio.healthy.task;

import android.content.Context;

import java.util.UUID;

public class ReadOneDataTask implements ITask{

	private Context context;
	private UUID uuid;
	public ReadOneDataTask() {
		
	}
	public ReadOneDataTask(Context context,UUID uuid) {
		this.context = context;
		this.uuid = uuid;
	}
	@Override
	public void task() {
		try {
			Thread.sleep(500);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
	}

}
