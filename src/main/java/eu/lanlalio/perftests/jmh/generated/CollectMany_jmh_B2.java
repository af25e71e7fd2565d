/*
 * Extends CollectMany_jmh_B1 with six volatile int flags covering setup and teardown for trials,
 * iterations and invocations. Each has a matching static AtomicIntegerFieldUpdater that performs
 * atomic operations directly on that field of a given instance, so no extra atomic wrapper object
 * is allocated per instance.
 */
package eu.lanlalio.perftests.jmh.generated;

public class CollectMany_jmh_B2 extends CollectMany_jmh_B1 {

    /**
     * Declared volatile because AtomicIntegerFieldUpdater accepts only volatile int fields.
     */
    public volatile int setupTrialMutex;

    public volatile int tearTrialMutex;

    /**
     * Renaming the field without changing this string makes newUpdater throw during class
     * initialization.
     */
    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<CollectMany_jmh_B2> setupTrialMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(CollectMany_jmh_B2.class, "setupTrialMutex");

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<CollectMany_jmh_B2> tearTrialMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(CollectMany_jmh_B2.class, "tearTrialMutex");

    public volatile int setupIterationMutex;

    public volatile int tearIterationMutex;

    /**
     * Built once per class and shared, since every call names the target instance explicitly.
     */
    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<CollectMany_jmh_B2> setupIterationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(CollectMany_jmh_B2.class, "setupIterationMutex");

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<CollectMany_jmh_B2> tearIterationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(CollectMany_jmh_B2.class, "tearIterationMutex");

    /**
     * Holds zero after construction until an updater writes it.
     */
    public volatile int setupInvocationMutex;

    public volatile int tearInvocationMutex;

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<CollectMany_jmh_B2> setupInvocationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(CollectMany_jmh_B2.class, "setupInvocationMutex");

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<CollectMany_jmh_B2> tearInvocationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(CollectMany_jmh_B2.class, "tearInvocationMutex");

}
