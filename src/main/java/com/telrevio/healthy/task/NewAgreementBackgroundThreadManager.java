package com.telrevio.healthy.task;

/**
 * Runs the queued tasks one after another on one BackgroundThread. A task stays at the head until it calls
 * removeTask() when its work is done (or the thread drops it after 6 seconds).
 */
public class NewAgreementBackgroundThreadManager {

    private static NewAgreementBackgroundThreadManager instance;
    private final Queue<ITask> queue = new Queue<ITask>();

    private NewAgreementBackgroundThreadManager() {
        BackgroundThread thread = new BackgroundThread("NewAgreement - telrevio", queue);
        thread.setDaemon(true);
        thread.start();
    }

    public static synchronized NewAgreementBackgroundThreadManager getInstance() {
        if (instance == null) {
            instance = new NewAgreementBackgroundThreadManager();
        }
        return instance;
    }

    public void addTask(ITask task) {
        queue.addTail(task);
    }

    public void removeTask() {
        queue.remove();
    }
}
