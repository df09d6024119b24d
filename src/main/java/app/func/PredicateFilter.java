/*
 * Untyped predicate that tests one Object value and returns a boolean.
 */
package app.func;

public interface PredicateFilter {
    boolean test(Object value);
}
