/*
 * Extends ManyThreadsAddingListeners_jmh_B1 with six volatile int flags, giving setup and teardown
 * one each at trial, iteration and invocation scope. Each flag has a matching static
 * AtomicIntegerFieldUpdater so that many threads can change it atomically, for example through
 * compare-and-set, on the same instance without any lock and without allocating an AtomicInteger
 * per flag.
 */
package eu.lanlalio.perftests.jmh.generated;

public class ManyThreadsAddingListeners_jmh_B2 extends ManyThreadsAddingListeners_jmh_B1 {

    /**
     * Volatile is mandatory here, because AtomicIntegerFieldUpdater only binds to volatile int
     * fields.
     */
    public volatile int setupTrialMutex;

    public volatile int tearTrialMutex;

    /**
     * The string is resolved against this class's declared fields; if it no longer matches,
     * newUpdater throws during class initialization.
     */
    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<ManyThreadsAddingListeners_jmh_B2> setupTrialMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(ManyThreadsAddingListeners_jmh_B2.class, "setupTrialMutex");

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<ManyThreadsAddingListeners_jmh_B2> tearTrialMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(ManyThreadsAddingListeners_jmh_B2.class, "tearTrialMutex");

    public volatile int setupIterationMutex;

    public volatile int tearIterationMutex;

    /**
     * One updater per field suffices for all instances, since the instance is passed to every
     * operation.
     */
    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<ManyThreadsAddingListeners_jmh_B2> setupIterationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(ManyThreadsAddingListeners_jmh_B2.class, "setupIterationMutex");

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<ManyThreadsAddingListeners_jmh_B2> tearIterationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(ManyThreadsAddingListeners_jmh_B2.class, "tearIterationMutex");

    /**
     * Begins at zero, the int default, until an updater writes it.
     */
    public volatile int setupInvocationMutex;

    public volatile int tearInvocationMutex;

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<ManyThreadsAddingListeners_jmh_B2> setupInvocationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(ManyThreadsAddingListeners_jmh_B2.class, "setupInvocationMutex");

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<ManyThreadsAddingListeners_jmh_B2> tearInvocationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(ManyThreadsAddingListeners_jmh_B2.class, "tearInvocationMutex");

}
