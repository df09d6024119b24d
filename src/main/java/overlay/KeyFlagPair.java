/*
 * Immutable holder pairing a string key with a nullable Boolean flag.
 */
package overlay;

public final class KeyFlagPair extends Object {

    public final Boolean flag;
    public final String key;

    public KeyFlagPair(final String key, final Boolean flag) {
        this.key = key;
        this.flag = flag;
    }
}
