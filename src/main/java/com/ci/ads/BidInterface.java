/*
 * Callback contract that delivers a single token string to its implementer.
 */
package com.ci.ads;

public interface BidInterface {
    public void onToken(String token);
}
