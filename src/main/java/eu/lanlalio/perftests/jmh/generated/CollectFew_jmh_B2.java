/*
 * Extends CollectFew_jmh_B1 with six volatile int flags, one each for setup and teardown at trial,
 * iteration and invocation level. Each flag is paired with a static AtomicIntegerFieldUpdater, so
 * callers can read, set or compare-and-set it atomically on any instance without a separate
 * AtomicInteger object.
 */
package eu.lanlalio.perftests.jmh.generated;

public class CollectFew_jmh_B2 extends CollectFew_jmh_B1 {

    /**
     * Must stay a volatile int, because newUpdater rejects any field that is not volatile or not
     * of type int.
     */
    public volatile int setupTrialMutex;

    public volatile int tearTrialMutex;

    /**
     * The name string must match the field's declaration exactly, or newUpdater throws when this
     * class initializes.
     */
    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<CollectFew_jmh_B2> setupTrialMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(CollectFew_jmh_B2.class, "setupTrialMutex");

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<CollectFew_jmh_B2> tearTrialMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(CollectFew_jmh_B2.class, "tearTrialMutex");

    public volatile int setupIterationMutex;

    public volatile int tearIterationMutex;

    /**
     * One static updater serves every instance, since each call takes the object whose field it
     * operates on.
     */
    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<CollectFew_jmh_B2> setupIterationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(CollectFew_jmh_B2.class, "setupIterationMutex");

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<CollectFew_jmh_B2> tearIterationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(CollectFew_jmh_B2.class, "tearIterationMutex");

    /**
     * Starts at zero, like every int field, until an updater changes it.
     */
    public volatile int setupInvocationMutex;

    public volatile int tearInvocationMutex;

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<CollectFew_jmh_B2> setupInvocationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(CollectFew_jmh_B2.class, "setupInvocationMutex");

    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<CollectFew_jmh_B2> tearInvocationMutexUpdater =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(CollectFew_jmh_B2.class, "tearInvocationMutex");

}
