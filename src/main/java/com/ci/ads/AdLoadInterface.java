/*
 * Callback with one method that takes a boolean status when an ad load finishes.
 */
package com.ci.ads;

public interface AdLoadInterface
{
    public void onAdLoad(boolean status);
}
