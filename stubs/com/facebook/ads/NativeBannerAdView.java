// Stand-in for Meta Audience Network's NativeBannerAdView (audience-network-sdk is not served
// here): the list adapters only test their items against this type.
package com.facebook.ads;

public final class NativeBannerAdView {
    private NativeBannerAdView() {
    }
}
