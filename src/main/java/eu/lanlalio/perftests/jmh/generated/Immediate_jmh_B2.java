/*
 * Extends Immediate_jmh_B1 with six volatile int flags, split into setup and teardown pairs for
 * trial, iteration and invocation scope. A static AtomicIntegerFieldUpdater accompanies each flag,
 * giving compare-and-set and other atomic updates on that field of any instance without wrapping
 * it in an AtomicInteger.
 */
package eu.lanlalio.perftests.jmh.generated;

public class Immediate_jmh_B2 extends Immediate_jmh_B1 {

    /**
     * The volatile modifier is required: newUpdater refuses non-volatile or non-int fields.
     */
    public volatile int setupTrialMutex;

    public volatile int tearTrialMutex;

    /**
     * The string must name the field exactly, otherwise the updater cannot be created and class
     * initialization fails.
     */
    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<Immediate_jmh_B2> setupTrialMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(Immediate_jmh_B2.class, "setupTrialMutex");

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<Immediate_jmh_B2> tearTrialMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(Immediate_jmh_B2.class, "tearTrialMutex");

    public volatile int setupIterationMutex;

    public volatile int tearIterationMutex;

    /**
     * A single static updater works for all instances because each operation receives the instance
     * as an argument.
     */
    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<Immediate_jmh_B2> setupIterationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(Immediate_jmh_B2.class, "setupIterationMutex");

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<Immediate_jmh_B2> tearIterationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(Immediate_jmh_B2.class, "tearIterationMutex");

    /**
     * Defaults to zero until changed through an updater.
     */
    public volatile int setupInvocationMutex;

    public volatile int tearInvocationMutex;

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<Immediate_jmh_B2> setupInvocationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(Immediate_jmh_B2.class, "setupInvocationMutex");

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<Immediate_jmh_B2> tearInvocationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(Immediate_jmh_B2.class, "tearInvocationMutex");

}
