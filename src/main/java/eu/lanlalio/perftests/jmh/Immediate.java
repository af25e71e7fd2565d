/*
 * Times creating ten thousand completed futures and reading each one in turn, in the framework and
 * in Guava.
 */
package eu.lanlalio.perftests.jmh;

import eu.lanlalio.async.AsyncFramework;
import eu.lanlalio.async.TinyAsync;

import org.openjdk.jmh.annotations.Benchmark;

public class Immediate {
    private static final int SIZE = 10000;
    private static AsyncFramework async = TinyAsync.builder().build();

    /**
     * Each future is already completed when it is read, so get() never blocks.
     */
    @Benchmark
    public void tiny() throws Exception {
        int count = 0;

        for (int i = 0; i < SIZE; i++) {
            // resolved(true) is complete when created, so get() reads the volatile flag, skips the
            // lock and returns the stored value.
            if (async.<Boolean>resolved(true).get())
                count++;
        }

        // Fails the run if any get() returned false; all 10000 reads must count.
        if (count != SIZE)
            throw new IllegalStateException("count: " + count);
    }

    @Benchmark
    public void guava() throws Exception {
        int count = 0;

        for (int i = 0; i < SIZE; i++) {
            if (com.google.common.util.concurrent.Futures.<Boolean>immediateFuture(true).get())
                count++;
        }

        if (count != SIZE)
            throw new IllegalStateException("count: " + count);
    }
}
