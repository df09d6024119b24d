/*
 * Declares an abstract base that implements CharSequence and adds no members of its own.
 */
package unnamed;

public abstract class AbstractCharSequence implements CharSequence {}
