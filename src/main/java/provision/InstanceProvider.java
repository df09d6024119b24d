package provision;

/**
 * Provides an instance when asked.
 */
public interface InstanceProvider {
}
