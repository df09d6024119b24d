/*
 * Immutable pair of a SchedulerConfig and a TimeSource, both fixed by the constructor and read
 * through public final fields.
 */
package scheduler;

import timing.TimeSource;

/**
 * The upload scheduler, with its configuration and clock.
 */
public final class MainActivity2 {
    public final SchedulerConfig config;
    public final TimeSource timeSource;

    public MainActivity2(SchedulerConfig config, TimeSource timeSource) {
        this.config = config;
        this.timeSource = timeSource;
    }
}
