/*
 * Runs a task the pool refused on a new thread, named from the executor's shared counter.
 */
package executor;

import java.lang.ref.WeakReference;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Reached when the executor's pool refuses a task, after shutdown: the task runs on a numbered thread
 * of its own, which becomes the executor's executing thread.
 */
public final class RejectedTaskHandler implements RejectedExecutionHandler {
    public final SerialExecutor executor;

    public RejectedTaskHandler(SerialExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void rejectedExecution(Runnable task, ThreadPoolExecutor pool) {
        Thread thread = new Thread(task, "SerialExecutor-" + executor.counter.getAndIncrement());
        // Set before start, so the executor's field already names the new thread when the task
        // runs; the test expects a task submitted from inside it to run on that same thread.
        executor.executingThread = new WeakReference(thread);
        thread.start();
    }
}
