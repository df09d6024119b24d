// Stand-in for TopOn's ATNetworkConfirmInfo (the TopOn SDK is not served here).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
