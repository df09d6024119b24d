// Stand-in for the ayeT-Studios publisher SDK's ad types (the SDK is not served here), under the
// package that unnamed/VideoActionRunnable names, with the types that it compares against.
package unnamed;

public enum AdType {
    VIDEO_REWARDED_AD,
    VIDEO_REWARDED_AD_ASYNC
}
