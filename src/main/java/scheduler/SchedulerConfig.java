package scheduler;

/**
 * The configuration of the upload scheduler.
 */
public final class SchedulerConfig {
}
