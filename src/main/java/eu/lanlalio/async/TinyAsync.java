/*
 * Implements the framework over TinyFuture and runs each callable on an optional executor or
 * directly on the caller. call wraps the callable in a task that completes one future with the
 * callable's value or its exception. collect adds one listener per input and resolves a shared
 * future when a counter of pending inputs reaches zero. The builder sets the executor, which stays
 * fixed for the framework's life.
 */
package eu.lanlalio.async;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class TinyAsync implements AsyncFramework {
    /**
     * Null runs each call on the calling thread.
     */
    private final Executor executor;

    private TinyAsync(Executor executor) {
        this.executor = executor;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public <T> AsyncFuture<T> resolved(T value) {
        return new TinyFuture<>(value);
    }

    @Override
    public <T> AsyncFuture<T> call(Callable<? extends T> callable) {
        TinyFuture<T> future = new TinyFuture<>();

        // Any Exception from the callable fails the future instead of reaching the executor, so
        // get() reports it as the cause.
        Runnable task = () -> {
            try {
                future.resolve(callable.call());
            } catch (Exception e) {
                future.fail(e);
            }
        };

        // With no executor the task finishes before call returns, so the future is already
        // complete, as in the benchmarks built without one.
        if (executor == null)
            task.run();
        else
            executor.execute(task);

        return future;
    }

    @Override
    public <T> AsyncFuture<Collection<T>> collect(Collection<? extends AsyncFuture<? extends T>> futures) {
        // Returns a future that is already complete, so empty input never waits on a listener.
        if (futures.isEmpty())
            return new TinyFuture<>(Collections.<T>emptyList());

        TinyFuture<Collection<T>> collected = new TinyFuture<>();

        // Slot i holds input i's value, which keeps input order however completions interleave: if
        // three inputs finish as 2, 0, 1, the list still reads 0, 1, 2.
        @SuppressWarnings("unchecked")
        T[] values = (T[]) new Object[futures.size()];
        AtomicInteger pending = new AtomicInteger(values.length);
        int index = 0;

        for (AsyncFuture<? extends T> future : futures) {
            int at = index++;

            // An input that is already complete calls its listener here at once, so if every input
            // is resolved, collected is resolved before the loop ends.
            future.addListener(new FutureListener<T>() {
                @Override
                public void resolved(T result) {
                    values[at] = result;

                    // The last decrement sees every earlier write to values.
                    if (pending.decrementAndGet() == 0)
                        collected.resolve(Arrays.asList(values));
                }

                @Override
                public void failed(Throwable cause) {
                    // Only the first failure takes effect, because a completed TinyFuture ignores
                    // later completions.
                    collected.fail(cause);
                }
            });
        }

        return collected;
    }

    public static class Builder {
        private Executor executor;

        public Builder executor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public AsyncFramework build() {
            return new TinyAsync(executor);
        }
    }
}
