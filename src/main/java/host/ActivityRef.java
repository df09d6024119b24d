package host;

/**
 * Marks the activity that hosts the survey overlay by itself (the SDK's overlay activity). When
 * the panel closes, the overlay finishes such an activity.
 */
public interface ActivityRef {
}
