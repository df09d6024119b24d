// Stand-in for Meta Audience Network's Ad (audience-network-sdk is not served here).
package com.facebook.ads;

public interface Ad {
}
