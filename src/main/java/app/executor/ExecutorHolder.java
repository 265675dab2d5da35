/*
 * Holds one shared ExecutorFactory, which starts as a built-in default whose executors each run
 * tasks on a single thread made by the caller's ThreadFactory.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorHolder {
  private static final ExecutorFactory defaultFactory = new DefaultExecutorFactory();
  /**
   * It is volatile so that a thread calling getFactory sees the latest reference without locking.
   */
  private static volatile ExecutorFactory factory = defaultFactory;

  public static ExecutorFactory getFactory() {
    return factory;
  }

  private static class DefaultExecutorFactory implements ExecutorFactory {
    /**
     * 创建单线程的线程池
     */
    @Override
    public ExecutorService newExecutor(ThreadFactory threadFactory, PoolConfig poolConfig) {
      return createPool(1, threadFactory, poolConfig);
    }

    /**
     * 创建线程池
     */
    public ExecutorService createPool(int poolSize, ThreadFactory threadFactory, PoolConfig poolConfig) {
      // Core and maximum sizes are equal, so the pool never grows past poolSize. Because the
      // LinkedBlockingQueue is unbounded, any extra tasks wait in the queue instead of starting
      // new threads.
      ThreadPoolExecutor executor = new ThreadPoolExecutor(poolSize, poolSize, 60L,
        TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
      // Idle core threads end after 60 seconds, so an unused pool keeps no threads alive.
      executor.allowCoreThreadTimeOut(true);
      // The wrapper hides the ThreadPoolExecutor setters, so callers cannot resize the pool or
      // change its timeout.
      return Executors.unconfigurableExecutorService(executor);
    }

  }

}
