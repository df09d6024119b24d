package encoding;

/**
 * The options of one encode step.
 */
public final class EncodeOptions {
}
