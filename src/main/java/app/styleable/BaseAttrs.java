/*
 * Declares an empty abstract type that has no fields or methods.
 */
package app.styleable;

public abstract class BaseAttrs {
}
