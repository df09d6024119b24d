/*
 * Holds a scheduler's config and time source as untyped fields set once at construction.
 */
package modules;

/**
 * What a work scheduler is made from: its configuration and its clock.
 */
public final class SchedulerModule {
    public final Object config;
    public final Object timeSource;

    public SchedulerModule(Object config, Object timeSource) {
        this.config = config;
        this.timeSource = timeSource;
    }
}
