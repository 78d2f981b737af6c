package com.telrevio.healthy.task;

import java.util.LinkedList;

/**
 * The background thread's task list: getNew() looks at the head without taking it (waiting up to a second when the
 * list is empty); the task, once done, has the manager remove it.
 */
public class Queue<T> {
    private final LinkedList<T> list = new LinkedList<T>();

    public synchronized void addTail(T t) {
        list.addLast(t);
        notifyAll();
    }

    public synchronized T getNew() {
        if (list.isEmpty()) {
            try {
                wait(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return list.peekFirst();
    }

    /** Removes the head. */
    public synchronized T remove() {
        return list.pollFirst();
    }
}
