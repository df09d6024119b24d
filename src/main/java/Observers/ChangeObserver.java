package Observers;

/**
 * Marks an observer of table changes; ListenerBase and ObserverBase implement it.
 */
public interface ChangeObserver {
}
