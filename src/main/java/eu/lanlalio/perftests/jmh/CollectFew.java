/*
 * Times collecting ten already-resolved futures into one, against Guava's allAsList over immediate
 * futures. The framework has no executor, so every future is complete when added. All of collect's
 * listeners fire during the call, which leaves get() nothing to wait for.
 */
package eu.lanlalio.perftests.jmh;

import eu.lanlalio.async.AsyncFramework;
import eu.lanlalio.async.AsyncFuture;
import eu.lanlalio.async.TinyAsync;

import java.util.ArrayList;
import java.util.List;

import org.openjdk.jmh.annotations.Benchmark;

public class CollectFew {
    private static final int SIZE = 10;
    private static AsyncFramework async = TinyAsync.builder().build();

    /**
     * CollectMany with few futures, so the fixed cost of one collect weighs more.
     */
    @Benchmark
    public void tiny() throws Exception {
        List<AsyncFuture<Boolean>> futures = new ArrayList<>();

        // Building a fresh list in each call puts the allocation of the ten inputs inside the
        // timed work.
        for (int i = 0; i < SIZE; i++)
            futures.add(async.<Boolean>resolved(true));

        async.collect(futures).get();
    }

    @Benchmark
    public void guava() throws Exception {
        List<com.google.common.util.concurrent.ListenableFuture<Boolean>> futures = new ArrayList<>();

        for (int i = 0; i < SIZE; i++)
            futures.add(com.google.common.util.concurrent.Futures.<Boolean>immediateFuture(true));

        com.google.common.util.concurrent.Futures.allAsList(futures).get();
    }
}
