/*
 * Callback with one method that takes a boolean status when an ad completes.
 */
package com.ci.ads;

public interface AdInterface
{
    public void onAdComplete(boolean status);


}
