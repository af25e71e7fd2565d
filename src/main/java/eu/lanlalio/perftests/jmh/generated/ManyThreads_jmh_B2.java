/*
 * Extends ManyThreads_jmh_B1 with six volatile int flags, covering setup and teardown at trial,
 * iteration and invocation level. A static AtomicIntegerFieldUpdater is kept for each flag,
 * letting callers perform atomic operations such as compare-and-set on that field of any instance
 * without an extra AtomicInteger object.
 */
package eu.lanlalio.perftests.jmh.generated;

public class ManyThreads_jmh_B2 extends ManyThreads_jmh_B1 {

    /**
     * Must be declared volatile int, or creating its updater fails.
     */
    public volatile int setupTrialMutex;

    public volatile int tearTrialMutex;

    /**
     * If the field is renamed, this string must change with it, or class initialization throws.
     */
    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<ManyThreads_jmh_B2> setupTrialMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(ManyThreads_jmh_B2.class, "setupTrialMutex");

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<ManyThreads_jmh_B2> tearTrialMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(ManyThreads_jmh_B2.class, "tearTrialMutex");

    public volatile int setupIterationMutex;

    public volatile int tearIterationMutex;

    /**
     * Shared statically because each updater call names the instance whose field it reads or
     * updates.
     */
    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<ManyThreads_jmh_B2> setupIterationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(ManyThreads_jmh_B2.class, "setupIterationMutex");

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<ManyThreads_jmh_B2> tearIterationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(ManyThreads_jmh_B2.class, "tearIterationMutex");

    /**
     * Initially zero, the int default, until modified through its updater.
     */
    public volatile int setupInvocationMutex;

    public volatile int tearInvocationMutex;

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<ManyThreads_jmh_B2> setupInvocationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(ManyThreads_jmh_B2.class, "setupInvocationMutex");

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<ManyThreads_jmh_B2> tearInvocationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(ManyThreads_jmh_B2.class, "tearInvocationMutex");

}
