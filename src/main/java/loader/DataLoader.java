package loader;

/**
 * A loader of image data for a model.
 */
public interface DataLoader {
}
