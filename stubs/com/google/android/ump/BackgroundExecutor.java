package com.google.android.ump;

import java.util.concurrent.Executor;

/** Stand-in for the consent SDK's background executor: each task runs on a new thread. */
public class BackgroundExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        new Thread(task, "consent-update").start();
    }
}
