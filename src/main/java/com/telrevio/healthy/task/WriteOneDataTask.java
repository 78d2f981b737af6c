/*
 * Holds a byte payload, turning null into an empty array.
 */
package com.telrevio.healthy.task;

import android.content.Context;

public class WriteOneDataTask implements ITask {

	private Context context;
	private byte[] datas;

	public WriteOneDataTask() {
	}

	/**
	 * 构建函数
	 * @param ctx
	 * @param data
     */
	public WriteOneDataTask(Context ctx, byte[] data) {
		this.context = ctx.getApplicationContext();
		if (data == null) {
			this.datas = new byte[0];
		} else {
			this.datas = data;
		}
	}

	@Override
	public void task() {
		// The 240 ms sleep happens only when the payload is non-empty; task() does nothing else.
		if (datas.length != 0) {
			try {
				Thread.sleep(240);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public byte[] getDatas() {
		return datas;
	}

}
