/*
 * Task that holds a byte payload and blocks the calling thread for 300 ms only when the payload is
 * non-empty; getDatas returns the stored array itself.
 */
package com.telrevio.healthy.task;

import android.content.Context;

import java.util.UUID;

public class WriteOldagreementOneDataTask implements ITask{

	private Context context;
	private UUID uuid;
	private byte[] datas;
	public WriteOldagreementOneDataTask() {
		
	}
	public WriteOldagreementOneDataTask(Context context,UUID uuid,byte[] datas) {
		this.context = context;
		this.uuid = uuid;
		// With this constructor a null payload becomes an empty array, so task() skips the pause
		// and getDatas returns an empty array.
		if (datas==null) {
			this.datas = new byte[0];
		} else {
			this.datas = datas;
		}
		
	}
	@Override
	public void task() {
		if(datas.length != 0){
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	public byte[] getDatas() {
		return datas;
	}

}
