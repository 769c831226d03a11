/*
 * Declares the contract for a task executor: submission of callables and runnables, queue purging,
 * two shutdown forms, and submission with started, finished and cancelled callbacks, either
 * blocking for the result or returning a future.
 */
package app.executor;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public interface ThreadPool {

  int MAX_VALUE = Integer.MAX_VALUE;
  long KEEP_ALIVE_TIME = 60L;
  /**
   * The core size follows the processor count reported when the interface is initialized.
   */
  int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors();
  TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

  <T> Future<T> submit(Callable<T> task);

  Future<?> submit(Runnable task);

  void purge();

  void shutdown();

  void shutdownNow();

  <T> T invokeWithCallbacks(Callable<T> task,
      Runnable startedRunnable,
      Runnable finishedRunnable,
      Runnable cancelledRunnable);

  <T> Future<T> submitWithCallbacks(Callable<T> task,
      Runnable startedRunnable,
      Runnable finishedRunnable,
      Runnable cancelledRunnable);

}
