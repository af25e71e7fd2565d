package eu.lanlalio.async;

import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Creates futures; the implementation decides on which thread a call's callable runs.
 */
public interface AsyncFramework {
    <T> AsyncFuture<T> resolved(T value);

    /**
     * An exception thrown by the callable fails the returned future.
     */
    <T> AsyncFuture<T> call(Callable<? extends T> callable);

    /**
     * Resolves with the values in input order once all inputs have, or fails with the first
     * input's failure.
     */
    <T> AsyncFuture<Collection<T>> collect(Collection<? extends AsyncFuture<? extends T>> futures);
}
