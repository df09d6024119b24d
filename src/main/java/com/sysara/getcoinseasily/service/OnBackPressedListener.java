/*
 * Callback that hands a back press to whoever implements onBackPressed.
 */
package com.sysara.getcoinseasily.service;

public interface OnBackPressedListener {
    void onBackPressed();
}
