/*
 * The two orientations an offer wall config can hold.
 */
package com.alvarel.sdkone.offerwall.models

enum class Orientation {
    PORTRAIT,
    LANDSCAPE
}
