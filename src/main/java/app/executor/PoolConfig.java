package app.executor;

/** Settings handed to an ExecutorFactory with each pool it makes. */
public final class PoolConfig {
}
