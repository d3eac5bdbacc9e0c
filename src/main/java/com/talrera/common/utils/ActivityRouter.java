package com.talrera.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One route per name (usually a class name): execute runs work on the route's own background
 * thread, one task after another; request runs work on the main thread.
 */
public class ActivityRouter {

    private static final Map<String, ActivityRouter> ROUTES = new HashMap<String, ActivityRouter>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ActivityRouter() {
    }

    public static synchronized ActivityRouter get(String name) {
        ActivityRouter router = ROUTES.get(name);
        if (router == null) {
            router = new ActivityRouter();
            ROUTES.put(name, router);
        }
        return router;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public void request(Runnable task) {
        MAIN.post(task);
    }
}
