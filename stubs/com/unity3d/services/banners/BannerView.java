// Stand-in for Unity Ads' BannerView (unity-ads is not served here): BannerAdManager only declares
// a field of this type.
package com.unity3d.services.banners;

public final class BannerView {
    /**
     * Nothing can build this stub, unlike Unity Ads' BannerView, which is a view made from an
     * activity, a placement id and a size.
     */
    private BannerView() {
    }
}
