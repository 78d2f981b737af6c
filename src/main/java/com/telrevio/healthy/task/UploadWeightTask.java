/*
 * Task whose task() body is empty, with a 60-second wait and notify pair on a class-wide lock;
 * refreshState decrements count and, once it reaches zero or below, calls removeTask and wakes all
 * threads waiting on that lock.
 */
package com.telrevio.healthy.task;

public class UploadWeightTask implements ITask {

	private int count = 0;
	public UploadWeightTask(){
	}
	private final static Object sLock = new Object();
	@Override
	public void task() {

	}
	private void waitThread(){
		synchronized (sLock) {
			try {
				sLock.wait(60 * 1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}


	private void refreshState(){
		count--;
		if(count <= 0){
			NewAgreementBackgroundThreadManager.getInstance().removeTask();

			notifyThread();
		}
	}

	private void notifyThread(){
		synchronized (sLock) {
			sLock.notifyAll();
		}
	}
}
