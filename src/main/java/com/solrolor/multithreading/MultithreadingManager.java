package com.solrolor.multithreading;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The app's shared background executors: one for Thrift requests and one for other background
 * work.
 */
public enum MultithreadingManager {
    MANAGER;

    // One thread: the callers rely on Thrift requests running in the order they were queued.
    private final ExecutorService thriftQueueService = Executors.newSingleThreadExecutor();
    private final ExecutorService backgroundService = Executors.newCachedThreadPool();

    public ExecutorService getThriftQueueService() {
        return thriftQueueService;
    }

    /**
     * Runs the task off the calling thread.
     */
    public <T> Future<T> run(Callable<T> task) {
        return backgroundService.submit(task);
    }

    ExecutorService getBackgroundService() {
        return backgroundService;
    }
}
