/*
 * Callback that receives an error message and a boolean flag.
 */
package com.sysara.getcoinseasily.integrity;

public interface NonErrorInterface {
    void onError(Boolean showError, String msg);
}
