/*
 * Runs each benchmark in this package once, briefly and in process, and checks that exactly the
 * expected twelve tiny and guava methods ran.
 */
package eu.lanlalio.perftests.jmh;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.openjdk.jmh.results.RunResult;
import org.openjdk.jmh.runner.Runner;
import org.openjdk.jmh.runner.options.Options;
import org.openjdk.jmh.runner.options.OptionsBuilder;
import org.openjdk.jmh.runner.options.TimeValue;

public class BenchmarksTest {
    // A benchmark waiting on a future that never completes must fail the build, not hang it.
    @Test
    @Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    public void everyBenchmarkRunsAndChecksItsResult() throws Exception {
        // forks(0) keeps the run in this JVM, and one 100 ms measurement with no warmup keeps it
        // short. shouldFailOnError turns a benchmark's thrown check into a failed run. The escaped
        // dot requires a literal dot after the package name.
        Options options = new OptionsBuilder()
                .include(BenchmarksTest.class.getPackage().getName() + "\\.")
                .forks(0)
                .warmupIterations(0)
                .measurementIterations(1)
                .measurementTime(TimeValue.milliseconds(100))
                .shouldFailOnError(true)
                .build();

        Set<String> ran = new TreeSet<>();
        // getBenchmark gives the class name and the method name joined by a dot, the same form as
        // the expected names built below.
        for (RunResult result : new Runner(options).run())
            ran.add(result.getParams().getBenchmark());

        Set<String> expected = new TreeSet<>();
        for (Class<?> benchmark : new Class<?>[] {CollectFew.class, CollectMany.class, Immediate.class,
                ManyListeners.class, ManyThreads.class, ManyThreadsAddingListeners.class}) {
            expected.add(benchmark.getName() + ".tiny");
            expected.add(benchmark.getName() + ".guava");
        }

        // TreeSets list the names of any mismatch in sorted order.
        assertEquals(expected, ran);
    }
}
