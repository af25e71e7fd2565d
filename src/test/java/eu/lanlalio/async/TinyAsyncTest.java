/*
 * Checks the framework on a four-thread pool. collect must keep input order and handle empty
 * input. A callable's exception must reach both get() and a collect over it as the same object. A
 * listener must be called once, whether added before or after completion. Each test instance has
 * its own pool, which is shut down after each case.
 */
package eu.lanlalio.async;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

// A broken completion leaves get() waiting, so each case is bounded.
@Timeout(10)
public class TinyAsyncTest {
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final AsyncFramework async = TinyAsync.builder().executor(executor).build();

    @AfterEach
    public void shutdown() {
        // shutdownNow interrupts any task still blocked, such as one left waiting on a latch after
        // a failed case.
        executor.shutdownNow();
    }

    @Test
    public void collectKeepsInputOrder() throws Exception {
        List<AsyncFuture<Integer>> futures = new ArrayList<>();

        // Later inputs sleep less, so they complete first.
        for (int i = 0; i < 4; i++) {
            int index = i;
            futures.add(async.<Integer>call(() -> {
                // With four threads all four calls run at once, sleeping 80, 60, 40 and 20 ms.
                Thread.sleep((4 - index) * 20L);
                return index;
            }));
        }

        // Copying into an ArrayList makes this a list comparison, since collect declares only a
        // Collection.
        assertEquals(Arrays.asList(0, 1, 2, 3), new ArrayList<>(async.collect(futures).get()));
        // The empty case returns at once without touching the executor.
        assertTrue(async.collect(new ArrayList<AsyncFuture<Integer>>()).get().isEmpty());
    }

    @Test
    public void failuresReachGetAndCollect() throws Exception {
        IOException thrown = new IOException("broken");
        AsyncFuture<Integer> failing = async.<Integer>call(() -> {
            throw thrown;
        });

        // assertSame checks that the IOException is passed through wrapped once and not replaced.
        assertSame(thrown, assertThrows(ExecutionException.class, failing::get).getCause());

        // failing is already complete here, so its listener fires during collect and fails
        // collected with the same cause.
        AsyncFuture<Collection<Integer>> collected =
                async.collect(Arrays.asList(async.<Integer>resolved(1), failing));
        assertSame(thrown, assertThrows(ExecutionException.class, collected::get).getCause());
    }

    @Test
    public void listenersAreCalledOnce() throws Exception {
        CountDownLatch start = new CountDownLatch(1);
        CountDownLatch before = new CountDownLatch(1);
        AtomicInteger beforeCalls = new AtomicInteger();
        AtomicInteger afterCalls = new AtomicInteger();

        AsyncFuture<Integer> future = async.<Integer>call(() -> {
            start.await();
            return 7;
        });

        // The task is still blocked on start, so this listener is queued and later called on the
        // pool thread.
        future.addListener(counting(beforeCalls, before));
        start.countDown();
        assertEquals(7, future.get());
        // get() can return before that call happens, because listeners run after the lock is
        // released; hence this wait.
        assertTrue(before.await(5, TimeUnit.SECONDS));

        // A listener added after completion runs on the test thread before addListener returns, so
        // afterCalls is 1 without any waiting.
        future.addListener(counting(afterCalls, new CountDownLatch(1)));
        assertEquals(1, afterCalls.get());
        assertEquals(1, beforeCalls.get());
    }

    private static FutureListener<Integer> counting(AtomicInteger calls, CountDownLatch called) {
        return new FutureListener<Integer>() {
            @Override
            public void resolved(Integer result) {
                // For the first listener this runs on a pool thread, where a failure does not
                // reach the test directly and shows instead as before.await timing out.
                assertEquals(7, result);
                calls.incrementAndGet();
                called.countDown();
            }

            @Override
            public void failed(Throwable cause) {
                called.countDown();
            }
        };
    }
}
