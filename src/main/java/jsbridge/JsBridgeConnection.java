/*
 * Extends JsBridgeInterface with one call that runs a script string.
 */
package jsbridge;

/**
 * A JavaScript side that runs scripts ("javascript:..." URLs).
 */
public interface JsBridgeConnection extends JsBridgeInterface {
    void evaluate(String script);
}
