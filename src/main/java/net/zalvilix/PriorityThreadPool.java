/*
 * A fixed-size thread pool whose work queue orders tasks by a priority number. executeWithPriority
 * wraps each Runnable in a PriorityFuture that carries the number. The PriorityBlockingQueue sorts
 * waiting futures with compareTo, so lower numbers run first.
 */
package net.zalvilix;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPool extends ThreadPoolExecutor {

  /**
   * Kept so getQueueSize can count waiting tasks. Running tasks are not counted.
   */
  public BlockingQueue<Runnable> queue;

  public PriorityThreadPool(int corePoolSize, int maximumPoolSize,
                            long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
    super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    queue = workQueue;
  }

  /**
   * Core and maximum sizes are equal and keep-alive is 0, so the pool stays at corePoolSize
   * threads. The unbounded queue never rejects a task for lack of capacity.
   */
  public static ExecutorService newPriorityPool(int corePoolSize) {
    BlockingQueue<Runnable> queue = new PriorityBlockingQueue<>();
    ExecutorService service = new PriorityThreadPool(corePoolSize,
        corePoolSize, 0L, TimeUnit.MILLISECONDS, queue);
    return service;
  }
  public int getQueueSize() {
    if(queue!=null) {
      return queue.size();
    }
    return 0;
  }
  /**
   * Queued work must come in through here, because the priority queue compares its elements as
   * PriorityFuture.
   */
  public void executeWithPriority(Runnable r, int p) {
    super.execute(new PriorityFuture<>(r, null, p));
  }

  // tasks reach the pool already wrapped in a PriorityFuture, so no new wrapper is made
  @Override
  public <T> RunnableFuture<T> newTaskFor(Runnable r, T value) {
    return (RunnableFuture<T>) r;
  }

  @Override
  public <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
    // The callable itself is cast, so submit(Callable) works only with a callable that is already
    // a RunnableFuture.
    return (RunnableFuture<T>) callable;
  }

  public static class PriorityFuture<T> extends FutureTask<T> implements Comparable<PriorityFuture<T>> {
    public volatile int priority = 0;

    public PriorityFuture(Runnable r, T t, int priority) {
      super(r, t);
      this.priority = priority;
    }

    @Override
    public int compareTo(PriorityFuture<T> another) {
      // Example: of tasks with priorities 10 and 1, the one with 1 compares lower and is taken
      // first. Equal priorities have no defined order.
      return Integer.valueOf(priority).compareTo(Integer.valueOf(
          another.priority));
    }
  }
}
