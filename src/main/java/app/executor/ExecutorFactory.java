/*
 * Makes an executor service from a thread factory and the pool settings it is given.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
  ExecutorService newExecutor(ThreadFactory threadFactory, PoolConfig poolConfig);
}
