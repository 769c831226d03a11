/*
 * Runs tasks on a ThreadPoolExecutor whose work queue is a PriorityBlockingQueue, so waiting tasks
 * leave in priority order rather than arrival order. execute stamps each PriorityRunnable with a
 * global sequence number. The comparator chosen at construction uses that number to break priority
 * ties.
 */
package app.threadpool;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class PriorityThreadPool extends ThreadPoolExecutor {
  public static final int MAX_POOL_SIZE = 256;
  public static final long KEEP_ALIVE_TIME = 60L;
  public static final int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors();
  public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
  public static final AtomicLong sequenceCounter = new AtomicLong(0);
  /**
   * Read only when an instance is constructed, so setFirst must run before the first getInstance
   * call to take effect.
   */
  public static boolean first = false;
  public PriorityThreadPool() {
    super(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, KEEP_ALIVE_UNIT,
        new PriorityBlockingQueue<>(MAX_POOL_SIZE, first ? fifoComparator : lifoComparator), threadFactory);
  }

  public static PriorityThreadPool getInstance() {
    return InstanceHolder.instance;
  }

  public static void setFirst(boolean first) {
    PriorityThreadPool.first = first;
  }

  /**
   * Compares busy threads with the core size; for example, 8 cores with 8 active tasks reports
   * full.
   */
  public boolean isPoolFull() {
    return getActiveCount() >= getCorePoolSize();
  }

  @Override
  public void execute(Runnable runnable) {
    // Tasks passed through submit arrive wrapped in a FutureTask, so they get no sequence and
    // compare as equal to any task.
    if (runnable instanceof PriorityRunnable) {
      ((PriorityRunnable) runnable).sequence = sequenceCounter.getAndIncrement();
    }
    super.execute(runnable);
  }

  public static class InstanceHolder {
    public static final PriorityThreadPool instance = new PriorityThreadPool();
  }

  public static final ThreadFactory threadFactory = new ThreadFactory() {

    public final AtomicInteger threadNumber = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
      return new Thread(runnable, "runnable#" + threadNumber.getAndIncrement());
    }
  };

  // FIFO，先进先出
  public static final Comparator fifoComparator = new Comparator() {
    @Override
    public int compare(Object r1, Object r2) {
      if (r1 instanceof PriorityRunnable && r2 instanceof PriorityRunnable) {
        PriorityRunnable p1 = (PriorityRunnable) r1;
        PriorityRunnable p2 = (PriorityRunnable) r2;
        // A lower ordinal sorts toward the head of the queue; for example, ordinals 0 and 2 give
        // -2, so the first task is taken earlier.
        int result = p1.priority.ordinal() - p2.priority.ordinal();
        if (result == 0) {
          // With equal priority, sequences 5 and 9 give -4, so the earlier task is taken first.
          result = (int) (p1.sequence - p2.sequence);
        }
        return result;
      }
      return 0;
    }
  };

  // LIFO，后进先出
  public static final Comparator lifoComparator = new Comparator() {
    @Override
    public int compare(Object r1, Object r2) {
      if (r1 instanceof PriorityRunnable && r2 instanceof PriorityRunnable) {
        PriorityRunnable p1 = (PriorityRunnable) r1;
        PriorityRunnable p2 = (PriorityRunnable) r2;
        int result = p1.priority.ordinal() - p2.priority.ordinal();
        if (result == 0) {
          // The operands are swapped here: sequences 5 and 9 give 4, so the later task is taken
          // first.
          result = (int) (p2.sequence - p1.sequence);
        }
        return result;
      }
      return 0;
    }
  };
}
