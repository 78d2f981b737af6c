package com.pelmenex.android_pelmenex_ble.bluetooth.task;

import java.util.LinkedList;
import java.util.List;

/**
 * The writer's task queue, shared between the threads that add tasks and the worker that runs
 * them. getNew() looks at the head without taking it; the worker removes a task once it is done.
 */
public class Queue<T> {
    private final LinkedList<T> list = new LinkedList<T>();

    public synchronized void addTail(T t) {
        list.addLast(t);
        notifyAll();
    }

    public synchronized void addAllTail(List<? extends T> ts) {
        list.addAll(ts);
        notifyAll();
    }

    public synchronized void addFirst(T t) {
        list.addFirst(t);
        notifyAll();
    }

    /**
     * The head, or null when the queue stays empty for a second (so an idle worker sleeps instead
     * of spinning).
     */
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

    public synchronized T getLast() {
        return list.peekLast();
    }

    /** Removes the head. */
    public synchronized T remove() {
        return list.pollFirst();
    }

    public synchronized boolean remove(T t) {
        return list.remove(t);
    }

    public synchronized boolean contains(T t) {
        return list.contains(t);
    }

    public synchronized int size() {
        return list.size();
    }

    public synchronized void clear() {
        list.clear();
    }
}
