// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads is not served here).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
