/*
 * Times several threads adding listeners to one future while that future completes, in the
 * framework and in Guava. One task blocks on a start latch, and one adder task per processor
 * registers a thousand listeners. The main thread opens the latch right after submitting the
 * adders. Some registrations are queued before completion, and others fire at once on the adding
 * thread. A counter of resolved calls checks that each registration was called exactly once.
 */
package eu.lanlalio.perftests.jmh;

import eu.lanlalio.async.AsyncFramework;
import eu.lanlalio.async.AsyncFuture;
import eu.lanlalio.async.FutureListener;
import eu.lanlalio.async.TinyAsync;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.openjdk.jmh.annotations.Benchmark;

public class ManyThreadsAddingListeners {
    private static final int LISTENERS = 1000;

    /**
     * The latch is opened while the tasks are still adding, so adding races with completion.
     */
    @Benchmark
    public void tiny() throws Exception {
        // With 4 processors, 4 adders each add 1000 listeners on a pool of 5 threads, for 4000
        // expected calls.
        int tasks = Runtime.getRuntime().availableProcessors();
        // One thread more than tasks, for the call that waits on the latch.
        ExecutorService executor = Executors.newFixedThreadPool(tasks + 1);

        try {
            AsyncFramework async = TinyAsync.builder().executor(executor).build();
            CountDownLatch start = new CountDownLatch(1);
            // Counts down once per registration, whether resolved or failed, so await ends only
            // when each one has been called.
            CountDownLatch done = new CountDownLatch(tasks * LISTENERS);
            AtomicInteger count = new AtomicInteger();

            FutureListener<Boolean> listener = new FutureListener<Boolean>() {
                @Override
                public void resolved(Boolean result) {
                    count.incrementAndGet();
                    done.countDown();
                }

                @Override
                public void failed(Throwable cause) {
                    done.countDown();
                }
            };

            // Submitted first, so it takes a pool thread before any adder is queued.
            AsyncFuture<Boolean> future = async.<Boolean>call(() -> {
                start.await();
                return true;
            });

            for (int i = 0; i < tasks; i++) {
                // Each adder gets its own pool thread, because the pool has one thread for the
                // call plus one per adder.
                executor.execute(() -> {
                    for (int j = 0; j < LISTENERS; j++)
                        future.addListener(listener);
                });
            }

            start.countDown();
            // Queued listeners run on the call's thread when it resolves and later ones on their
            // adder's thread, so whichever thread makes the last call releases this wait.
            done.await();

            // Requires exactly tasks × 1000 resolved calls, which is 4000 with 4 processors; a
            // listener that is never called keeps await from returning at all.
            if (count.get() != tasks * LISTENERS)
                throw new IllegalStateException("count: " + count.get());
        } finally {
            executor.shutdown();
        }
    }

    @Benchmark
    public void guava() throws Exception {
        int tasks = Runtime.getRuntime().availableProcessors();
        com.google.common.util.concurrent.ListeningExecutorService executor =
                com.google.common.util.concurrent.MoreExecutors.listeningDecorator(
                        Executors.newFixedThreadPool(tasks + 1));

        try {
            CountDownLatch start = new CountDownLatch(1);
            CountDownLatch done = new CountDownLatch(tasks * LISTENERS);
            AtomicInteger count = new AtomicInteger();

            com.google.common.util.concurrent.FutureCallback<Boolean> callback =
                    new com.google.common.util.concurrent.FutureCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    count.incrementAndGet();
                    done.countDown();
                }

                @Override
                public void onFailure(Throwable cause) {
                    done.countDown();
                }
            };

            com.google.common.util.concurrent.ListenableFuture<Boolean> future = executor.submit(() -> {
                start.await();
                return true;
            });

            for (int i = 0; i < tasks; i++) {
                // Same shape as the framework version: directExecutor runs each callback on the
                // completing thread or on the registering thread.
                executor.execute(() -> {
                    for (int j = 0; j < LISTENERS; j++)
                        com.google.common.util.concurrent.Futures.addCallback(
                                future, callback, com.google.common.util.concurrent.MoreExecutors.directExecutor());
                });
            }

            start.countDown();
            done.await();

            if (count.get() != tasks * LISTENERS)
                throw new IllegalStateException("count: " + count.get());
        } finally {
            executor.shutdown();
        }
    }
}
