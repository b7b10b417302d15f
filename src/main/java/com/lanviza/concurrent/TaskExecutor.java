/*
 * Caps how many submitted tasks run at once on a thread pool sized to that cap. execute adds the
 * task to a FIFO queue and then drains it. Draining wraps each task so that, when the task ends,
 * finishTask frees its slot and drains again. The queue and the running count are only touched
 * while holding this object's lock.
 */
package com.lanviza.concurrent;

import java.util.LinkedList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    private Executor executor;
    private LinkedList<Runnable> queue = new LinkedList<>();
    private int maxConcurrent;
    /**
     * Counts tasks handed to the pool that have not yet finished; draining stops once it reaches
     * maxConcurrent.
     */
    private int running;


    public TaskExecutor(int maxConcurrent) {
        this.maxConcurrent = maxConcurrent;
        // A maxConcurrent of zero or less makes newFixedThreadPool throw IllegalArgumentException.
        this.executor = (maxConcurrent == 1)
                ? Executors.newSingleThreadExecutor()
                : Executors.newFixedThreadPool(maxConcurrent);
    }

    public static void onTaskFinished(TaskExecutor taskExecutor) {
        taskExecutor.finishTask();
    }

    private synchronized void finishTask() {
        running -= 1;
        drainQueue();
    }

    private synchronized void drainQueue() {
        while (!queue.isEmpty() && running < maxConcurrent) {
            final Runnable task = queue.removeFirst();
            running++;
            Runnable next = new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } finally {
                        onTaskFinished(TaskExecutor.this);
                    }
                }
            };
            executor.execute(next);
        }
    }

    public synchronized void execute(Runnable task) {
        queue.add(task);
        drainQueue();
    }

    /**
     * Only waiting tasks are dropped; tasks already running finish normally.
     */
    public synchronized void clear() {
        queue.clear();
    }

    /** Drops the queued tasks and lets the threads end once the running ones are done. */
    public synchronized void shutdown() {
        queue.clear();
        ((ExecutorService) executor).shutdown();
    }
}
