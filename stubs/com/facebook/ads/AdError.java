// Stand-in for Meta Audience Network's AdError (audience-network-sdk is not served here).
package com.facebook.ads;

public class AdError {
    /** The error of a load that nothing filled. */
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
