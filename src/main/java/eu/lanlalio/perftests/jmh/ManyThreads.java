/*
 * Times running a thousand small tasks on a fixed pool and collecting their results into one, in
 * the framework and in Guava. Each task returns its index. The sum of the collected values is
 * checked against the expected total.
 */
package eu.lanlalio.perftests.jmh;

import eu.lanlalio.async.AsyncFramework;
import eu.lanlalio.async.AsyncFuture;
import eu.lanlalio.async.TinyAsync;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.openjdk.jmh.annotations.Benchmark;

public class ManyThreads {
    private static final int SIZE = 1000;
    /**
     * For indices 0 to 999 the sum is 1000 × 999 / 2 = 499500, well within int.
     */
    private static final int EXPECTED_SUM = SIZE * (SIZE - 1) / 2;

    @Benchmark
    public void tiny() throws Exception {
        ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

        try {
            AsyncFramework async = TinyAsync.builder().executor(executor).build();
            List<AsyncFuture<Integer>> futures = new ArrayList<>();

            for (int i = 0; i < SIZE; i++) {
                int index = i;
                // A task may complete before or after collect adds its listener, and in either
                // case the listener is called once.
                futures.add(async.<Integer>call(() -> index));
            }

            int sum = 0;

            // get() blocks until the last task's value arrives, and the sum does not depend on
            // order.
            for (int value : async.collect(futures).get())
                sum += value;

            if (sum != EXPECTED_SUM)
                throw new IllegalStateException("sum: " + sum);
        } finally {
            // Runs even when the check throws, so the pool threads of each invocation end.
            executor.shutdown();
        }
    }

    @Benchmark
    public void guava() throws Exception {
        com.google.common.util.concurrent.ListeningExecutorService executor =
                com.google.common.util.concurrent.MoreExecutors.listeningDecorator(
                        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors()));

        try {
            List<com.google.common.util.concurrent.ListenableFuture<Integer>> futures = new ArrayList<>();

            for (int i = 0; i < SIZE; i++) {
                int index = i;
                futures.add(executor.submit(() -> index));
            }

            int sum = 0;

            for (int value : com.google.common.util.concurrent.Futures.allAsList(futures).get())
                sum += value;

            if (sum != EXPECTED_SUM)
                throw new IllegalStateException("sum: " + sum);
        } finally {
            executor.shutdown();
        }
    }
}
