/*
 * A checked exception that adds no fields, constructors or message.
 */
package eu.lanlalio.perftests;

public class NotImplementedException extends Exception {
}
