/*
 * Runs Runnables on a cached thread pool and remembers their Futures under a tag so they can be
 * cancelled as a group. getInstance builds one shared executor with the first tag it is given;
 * later calls return that same object whatever tag they pass. submit records each Future under the
 * construction tag, and cancelTasks cancels the still-reachable Futures of a tag and forgets it.
 */
package com.talrera.common.utils.tools;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

public class TaskExecutor {
    private static volatile TaskExecutor instance = null;
    private String tag;
    private ThreadPoolExecutor executor;

    private Map<String, List<WeakReference<Future<?>>>> futures;

    public TaskExecutor(String tag) {
        this.tag = tag;
        executor = (ThreadPoolExecutor) Executors
                .newCachedThreadPool();
        futures = new WeakHashMap<>();
    }

    public static TaskExecutor getInstance(String tag) {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor(tag);
                }
            }
        }
        return instance;
    }

    public void submit(Runnable task) {
        Future<?> future = executor.submit(task);
        trackFuture(future);
    }

    /**
     * With a null tag nothing is recorded. Futures are held weakly, so one no longer referenced
     * elsewhere may be gone and is skipped when cancelling.
     */
    private synchronized void trackFuture(Future<?> future) {
        if (tag != null) {
            List<WeakReference<Future<?>>> futureList = futures.get(tag);

            if (futureList == null) {
                futureList = new LinkedList<>();
                futures.put(tag, futureList);
            }
            futureList.add(new WeakReference<>(future));
        }
    }

    /**
     * interrupt is passed to Future.cancel, where true also interrupts a task already running. The
     * tag's entry is removed even when none existed.
     */
    public synchronized void cancelTasks(String tag, boolean interrupt) {
        List<WeakReference<Future<?>>> futureList = futures.get(tag);

        if (futureList != null) {
            for (WeakReference<Future<?>> ref : futureList) {
                Future<?> f = ref.get();
                if (f != null) {
                    f.cancel(interrupt);
                }
            }
        }

        futures.remove(tag);
    }
}
