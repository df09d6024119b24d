// Stand-in for androidx.webkit's boundary interface WebMessagePayloadBoundaryInterface (the registry here serves androidx.webkit
// 1.4.0 only, which lacks the drop-data and message-payload interfaces that the app's WebView-compat
// adapter uses): the members that the app calls.
package org.chromium.support_lib_boundary;

/** Type 0 is a string payload, 1 an array buffer. */
public interface WebMessagePayloadBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
