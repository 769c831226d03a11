/*
 * Wraps a runnable with a priority and a submission sequence number, which the pool's comparators
 * use to order queued tasks.
 */
package app.threadpool;

import com.talbelia.fastdev.priorityThreadPool.Priority;

public class PriorityRunnable implements Runnable {

  public final Priority priority;
  public final Runnable runnable;

  public long sequence;

  public PriorityRunnable(Priority priority, Runnable runnable) {
    // A null priority falls back to NORMAL, so the comparators never read the ordinal of a null.
    this.priority = priority == null ? Priority.NORMAL : priority;
    this.runnable = runnable;
  }

  @Override
  public final void run() {
    this.runnable.run();
  }
}
