/*
 * Runs tasks on a thread pool with one core thread and at most one thread. An unbounded queue
 * holds tasks waiting to run, and a RejectedTaskHandler built around this executor gets any task
 * the pool refuses. A caller whose thread is the current referent of executingThread runs its task
 * inline instead of queuing it.
 */
package executor;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

// Runs tasks on a single worker thread; a task submitted from that thread runs inline.
public final class SerialExecutor implements Executor {
   public final ThreadPoolExecutor threadPool;
   public final AtomicInteger counter = new AtomicInteger(1);
   /**
    * A weak reference, so that holding the thread here does not keep it alive after it ends.
    */
   public WeakReference executingThread = new WeakReference(null);

   public SerialExecutor() {
      RejectedTaskHandler rejectedTaskHandler = new RejectedTaskHandler(this);
      // With one thread and an unbounded queue, tasks run one at a time in the order they were
      // submitted.
      this.threadPool = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), rejectedTaskHandler);
      // Lets the lone thread end after 30 seconds idle; the pool starts a new one on the next
      // submit.
      this.threadPool.allowCoreThreadTimeOut(true);
   }

   @Override
   public final void execute(Runnable command) {
      // While the referent is null it never matches, so every task is queued.
      if (Thread.currentThread() == this.executingThread.get()) {
         command.run();
      } else {
         this.threadPool.execute(command);
      }
   }
}
