package jsbridge;

/**
 * A page's JavaScript side, as an input connection hands its focus changes to it.
 */
public interface JsBridgeInterface {
}
