package loader;

/**
 * The registry of loaders that a loader factory builds from.
 */
public interface LoaderRegistry {
}
