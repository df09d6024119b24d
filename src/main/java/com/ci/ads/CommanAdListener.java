/*
 * Generic callback reporting a typed response, a success flag and an error message.
 */
package com.ci.ads;

public interface CommanAdListener<T> {
    void result(T response, boolean success, String errorMessage);
}
