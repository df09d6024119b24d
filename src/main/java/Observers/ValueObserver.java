package Observers;

/**
 * Marks an observer of values; CallbackBase implements it.
 */
public interface ValueObserver {
}
