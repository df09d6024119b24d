/*
 * Single factory method that turns a LoaderRegistry into a DataLoader.
 */
package loader;

/**
 * Builds a loader from the registry.
 */
public interface LoaderFactory {
    DataLoader createCallback(LoaderRegistry registry);
}
