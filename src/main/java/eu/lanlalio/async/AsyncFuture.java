package eu.lanlalio.async;

import java.util.concurrent.ExecutionException;

/**
 * A result or a failure that completes once; callers either block in get or register a listener.
 */
public interface AsyncFuture<T> {
    /**
     * Blocks until the future completes; a failure is thrown as ExecutionException with its cause.
     */
    T get() throws InterruptedException, ExecutionException;

    /**
     * The listener is called once: when the future completes, or at once if it already has.
     */
    AsyncFuture<T> addListener(FutureListener<? super T> listener);
}
