package cache.tasks;

/**
 * Marker interface for callbacks of asynchronous tasks.
 */
public interface TaskListener {
}
