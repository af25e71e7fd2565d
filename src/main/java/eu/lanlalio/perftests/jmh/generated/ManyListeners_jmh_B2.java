/*
 * Extends ManyListeners_jmh_B1 with six volatile int flags, one for each of setup and teardown at
 * the trial, iteration and invocation levels. Every flag gets its own static
 * AtomicIntegerFieldUpdater, which applies atomic reads, writes and compare-and-set to that field
 * on whichever instance is passed in, avoiding a separate atomic object per flag.
 */
package eu.lanlalio.perftests.jmh.generated;

public class ManyListeners_jmh_B2 extends ManyListeners_jmh_B1 {

    /**
     * Has to remain a volatile int, as the updater factory checks both the modifier and the type.
     */
    public volatile int setupTrialMutex;

    public volatile int tearTrialMutex;

    /**
     * The field name is looked up by this string, so a mismatch makes newUpdater throw when the
     * class initializes.
     */
    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<ManyListeners_jmh_B2> setupTrialMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(ManyListeners_jmh_B2.class, "setupTrialMutex");

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<ManyListeners_jmh_B2> tearTrialMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(ManyListeners_jmh_B2.class, "tearTrialMutex");

    public volatile int setupIterationMutex;

    public volatile int tearIterationMutex;

    /**
     * Static because the updater holds no per-instance state; callers supply the instance on each
     * call.
     */
    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<ManyListeners_jmh_B2> setupIterationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(ManyListeners_jmh_B2.class, "setupIterationMutex");

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<ManyListeners_jmh_B2> tearIterationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(ManyListeners_jmh_B2.class, "tearIterationMutex");

    /**
     * Zero after construction, like any int field, until an updater changes it.
     */
    public volatile int setupInvocationMutex;

    public volatile int tearInvocationMutex;

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<ManyListeners_jmh_B2> setupInvocationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(ManyListeners_jmh_B2.class, "setupInvocationMutex");

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<ManyListeners_jmh_B2> tearInvocationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(ManyListeners_jmh_B2.class, "tearInvocationMutex");

}
