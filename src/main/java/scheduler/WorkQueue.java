package scheduler;

/**
 * The queue that upload work runs on.
 */
public interface WorkQueue {
}
