package timing;

/**
 * A clock.
 */
public interface TimeSource {
}
