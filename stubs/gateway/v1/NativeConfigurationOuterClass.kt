// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.NativeConfiguration (shipped
// inside unity-ads, which is not served here): the type that the SDK's session repository is built with.
package gateway.v1

class NativeConfigurationOuterClass private constructor() {
    class NativeConfiguration
}
