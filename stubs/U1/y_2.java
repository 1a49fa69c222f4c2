package U1;

import java.util.concurrent.Executor;

/** Stand-in for the consent SDK's background executor (obfuscated y_2): each task runs on a new thread. */
public class y_2 implements Executor {
    @Override
    public void execute(Runnable task) {
        new Thread(task, "consent-update").start();
    }
}
