/*
 * Times adding many listeners to pending futures and delivering each completion to them, in the
 * framework and in Guava. Each run builds its own fixed pool sized to the processor count. It
 * starts one hundred tasks that block on a start latch and adds one hundred registrations of a
 * single shared listener to each. Then it opens the latch and waits until every registration has
 * been called. A sum of the delivered values checks that each listener saw its own future's value.
 */
package eu.lanlalio.perftests.jmh;

import eu.lanlalio.async.AsyncFramework;
import eu.lanlalio.async.AsyncFuture;
import eu.lanlalio.async.FutureListener;
import eu.lanlalio.async.TinyAsync;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import org.openjdk.jmh.annotations.Benchmark;

public class ManyListeners {
    private static final int FUTURES = 100;
    private static final int LISTENERS = 100;
    /**
     * Values 0 to 99, each seen by 100 listeners, sum to 100 × (100 × 99 / 2) = 495000; the cast
     * makes the whole product long.
     */
    private static final long EXPECTED_SUM = (long) LISTENERS * FUTURES * (FUTURES - 1) / 2;

    /**
     * Every call waits on the latch, so all listeners are added before any future completes.
     */
    @Benchmark
    public void tiny() throws Exception {
        // The pool is created and shut down inside the timed method, so its setup cost counts in
        // every invocation.
        ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

        try {
            AsyncFramework async = TinyAsync.builder().executor(executor).build();
            CountDownLatch start = new CountDownLatch(1);
            // Counts one per registration, 100 × 100 = 10000, so await returns only after all
            // calls are delivered; a failure also counts down, and the sum check then catches it.
            CountDownLatch done = new CountDownLatch(FUTURES * LISTENERS);
            AtomicLong sum = new AtomicLong();

            FutureListener<Integer> listener = new FutureListener<Integer>() {
                @Override
                public void resolved(Integer result) {
                    sum.addAndGet(result);
                    done.countDown();
                }

                @Override
                public void failed(Throwable cause) {
                    done.countDown();
                }
            };

            for (int i = 0; i < FUTURES; i++) {
                int index = i;

                // With more tasks than pool threads, the rest stay queued and run only after the
                // running tasks are released.
                AsyncFuture<Integer> future = async.<Integer>call(() -> {
                    start.await();
                    return index;
                });

                // The same listener object is added 100 times, and each addition is kept and
                // called separately.
                for (int j = 0; j < LISTENERS; j++)
                    future.addListener(listener);
            }

            start.countDown();
            done.await();

            if (sum.get() != EXPECTED_SUM)
                throw new IllegalStateException("sum: " + sum.get());
        } finally {
            executor.shutdown();
        }
    }

    @Benchmark
    public void guava() throws Exception {
        com.google.common.util.concurrent.ListeningExecutorService executor =
                com.google.common.util.concurrent.MoreExecutors.listeningDecorator(
                        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors()));

        try {
            CountDownLatch start = new CountDownLatch(1);
            CountDownLatch done = new CountDownLatch(FUTURES * LISTENERS);
            AtomicLong sum = new AtomicLong();

            com.google.common.util.concurrent.FutureCallback<Integer> callback =
                    new com.google.common.util.concurrent.FutureCallback<Integer>() {
                @Override
                public void onSuccess(Integer result) {
                    sum.addAndGet(result);
                    done.countDown();
                }

                @Override
                public void onFailure(Throwable cause) {
                    done.countDown();
                }
            };

            for (int i = 0; i < FUTURES; i++) {
                int index = i;

                com.google.common.util.concurrent.ListenableFuture<Integer> future = executor.submit(() -> {
                    start.await();
                    return index;
                });

                // directExecutor runs each callback on the thread that completes the future, which
                // matches how TinyFuture calls its listeners.
                for (int j = 0; j < LISTENERS; j++)
                    com.google.common.util.concurrent.Futures.addCallback(
                            future, callback, com.google.common.util.concurrent.MoreExecutors.directExecutor());
            }

            start.countDown();
            done.await();

            if (sum.get() != EXPECTED_SUM)
                throw new IllegalStateException("sum: " + sum.get());
        } finally {
            executor.shutdown();
        }
    }
}
