/*
 * Implementers get every code through this one method and cast data according to the code.
 */
package ui;

/**
 * Learns each status code of a background step, with its data (a Throwable for the error codes
 * 6 to 8).
 */
public interface FragmentListener {
    void onStatusChanged(int code, Object data);
}
