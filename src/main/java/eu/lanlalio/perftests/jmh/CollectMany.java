/*
 * JMH benchmarks that time combining 10,000 already-completed Boolean futures into one, once
 * through the TinyAsync framework and once through Guava's Futures.allAsList. Each invocation
 * builds its list afresh and blocks on get, so list building and joining both count toward the
 * measured time.
 */
package eu.lanlalio.perftests.jmh;

import eu.lanlalio.async.AsyncFramework;
import eu.lanlalio.async.AsyncFuture;
import eu.lanlalio.async.TinyAsync;

import java.util.ArrayList;
import java.util.List;

import org.openjdk.jmh.annotations.Benchmark;

public class CollectMany {
    private static final int SIZE = 10000;
    /**
     * Static, so the framework is built once per class load and shared by all benchmark instances,
     * keeping its construction outside the timed methods.
     */
    private static AsyncFramework async = TinyAsync.builder().build();

    @Benchmark
    public void tiny() throws Exception {

        List<AsyncFuture<Boolean>> futures = new ArrayList<>();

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
