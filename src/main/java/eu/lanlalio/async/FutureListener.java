/*
 * Receives the outcome of one future, either its value or its failure cause.
 */
package eu.lanlalio.async;

public interface FutureListener<T> {
    void resolved(T result);

    void failed(Throwable cause);
}
