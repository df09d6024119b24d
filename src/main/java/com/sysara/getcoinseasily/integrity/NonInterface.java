/*
 * Callback that receives a token, its nonce and a package name.
 */
package com.sysara.getcoinseasily.integrity;

public interface NonInterface {
    void onComplete(String ack, String currentNonce, String packageName);
}
