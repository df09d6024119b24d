/*
 * Empty abstract base type that declares no members, so subclasses inherit nothing from it.
 */
package base;

abstract public class BaseHolder {}
