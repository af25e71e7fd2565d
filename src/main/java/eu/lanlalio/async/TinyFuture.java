package eu.lanlalio.async;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Completed once, by whichever of resolve and fail comes first; the rest are ignored.
 */
class TinyFuture<T> implements AsyncFuture<T> {
    /**
     * Created on the first listener added before completion; null once completed.
     */
    private List<FutureListener<? super T>> listeners;
    /**
     * Written last, after result and cause, so a reader that sees it set sees them too.
     */
    private volatile boolean done;
    private T result;
    private Throwable cause;

    TinyFuture() {
    }

    TinyFuture(T result) {
        this.result = result;
        this.done = true;
    }

    void resolve(T result) {
        complete(result, null);
    }

    void fail(Throwable cause) {
        complete(null, cause);
    }

    /**
     * The done check and the writes share one lock, so when resolve and fail race there is exactly
     * one winner.
     */
    private void complete(T result, Throwable cause) {
        List<FutureListener<? super T>> waiting;

        synchronized (this) {
            if (done)
                return;

            this.result = result;
            this.cause = cause;
            done = true;
            waiting = listeners;
            listeners = null;
            notifyAll();
        }

        // Listeners run outside the lock, so one may call back into this future.
        if (waiting != null) {
            for (FutureListener<? super T> listener : waiting)
                fire(listener);
        }
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        // Skips the lock when already complete; wait() must hold the monitor, and the loop guards
        // against spurious wakeups.
        if (!done) {
            synchronized (this) {
                while (!done)
                    wait();
            }
        }

        if (cause != null)
            throw new ExecutionException(cause);

        return result;
    }

    @Override
    public AsyncFuture<T> addListener(FutureListener<? super T> listener) {
        if (!done) {
            synchronized (this) {
                // Rechecked under the lock: complete may have run since the first check and would
                // then never see this listener.
                if (!done) {
                    if (listeners == null)
                        listeners = new ArrayList<>();

                    listeners.add(listener);
                    return this;
                }
            }
        }

        // Already complete, so the listener runs now on the caller's thread.
        fire(listener);
        return this;
    }

    private void fire(FutureListener<? super T> listener) {
        // A failure is told apart only by a non-null cause.
        if (cause != null)
            listener.failed(cause);
        else
            listener.resolved(result);
    }
}
