/*
 * Carries an ad listener and its interstitial to a later Handler turn, then calls the matching
 * static show helper. DailyCheckinTopOnListener posts it on the main looper with kind 1 once its
 * ad loads, so the show runs on the main thread.
 */
package com.ci.ads;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

public final class DispatchRunnable implements Runnable {
   public final int kind;
   public final ATInterstitialExListener listener;
   public final ATInterstitial interstitial;

   public DispatchRunnable(ATInterstitialExListener listener, ATInterstitial interstitial, int kind) {
      this.kind = kind;
      this.listener = listener;
      this.interstitial = interstitial;
   }

   public final void run() {
      int currentKind = this.kind;
      ATInterstitial currentInterstitial = this.interstitial;
      ATInterstitialExListener currentListener = this.listener;
      // kind 0 goes to TopOnInterstitialListener, any other value to DailyCheckinTopOnListener
      switch(currentKind) {
      case 0:
         TopOnInterstitialListener.showWhenReady((TopOnInterstitialListener)currentListener, currentInterstitial);
         break;
      default:
         // The cast assumes the listener matches the kind. A mismatched listener throws
         // ClassCastException here.
         DailyCheckinTopOnListener.showReadyInterstitial((DailyCheckinTopOnListener)currentListener, currentInterstitial);
         break;
      }
   }
}
