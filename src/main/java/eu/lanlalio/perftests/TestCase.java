/*
 * Declares two no-argument methods, tiny and guava, either of which may throw.
 */
package eu.lanlalio.perftests;

public interface TestCase {
    void tiny() throws Exception;

    void guava() throws Exception;
}
