/*
 * Passes a stored object to one of two static entry points, chosen by kind, on whichever thread
 * runs it.
 */
package com.ci.ads;

import android.content.Context;

public final class ObjectDispatchRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public ObjectDispatchRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void run() {
      int currentKind = this.kind;
      Object currentTarget = this.target;
      // kind 0 goes to FacebookInterstitialListener, any other value to AdsInit
      switch(currentKind) {
      case 0:
         FacebookInterstitialListener.loadTopOnFallback((FacebookInterstitialListener)currentTarget);
         break;
      default:
         // Every non-zero kind needs the target to be a Context; anything else throws
         // ClassCastException on the cast.
         AdsInit.initAdManager((Context)currentTarget);
      }
   }
}
