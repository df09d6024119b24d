/*
 * Generic callback that passes back a value with a success flag.
 */
package com.sysara.getcoinseasily.ads;

public interface CommanListener<T> {
    public void result(T value, boolean isSuccess);
}
