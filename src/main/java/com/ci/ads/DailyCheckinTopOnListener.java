/*
 * Handles TopOn interstitial events for FullscreenAdManagerDailyCheckin and writes ad progress
 * into the owner's shared fields. A successful load is posted to the main thread through a
 * DispatchRunnable of kind 1, which calls back into showReadyInterstitial. A load error or video
 * error passes control to the owner's Unity path. A close reports through the owner's callBack.
 * The owner's isToponAds flag is cleared by each loadAds, and it lets only the first load,
 * load-failure or video-error event of an attempt act.
 */
package com.ci.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

class DailyCheckinTopOnListener implements ATInterstitialExListener {
   final ATInterstitial interstitial;
   final FullscreenAdManagerDailyCheckin owner;

   public DailyCheckinTopOnListener(FullscreenAdManagerDailyCheckin checkin, ATInterstitial interstitial) {
      this.owner = checkin;
      this.interstitial = interstitial;
   }

   public static void showReadyInterstitial(DailyCheckinTopOnListener listener, ATInterstitial interstitial) {
      listener.showIfReady(interstitial);
   }

   /**
    * The owner's loader is dismissed even when the ad is not ready. In that case nothing is shown
    * and no callback comes from here.
    */
   private void showIfReady(ATInterstitial interstitial) {
      owner.loader.dismiss();
      if(interstitial.isAdReady()) {
         interstitial.show(owner.activity);
      }
   }

   public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
   }

   public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo confirmInfo) {
   }

   public void onInterstitialAdClicked(ATAdInfo adInfo) {
      // CLICK replaces SHOW, so on close an INSTALL task counts only if the installed-package
      // count has also grown.
      owner.currentStatus = AdConstants.AdsStatus.CLICK;
   }

   public void onInterstitialAdClose(ATAdInfo adInfo) {
      owner.loader.dismiss();
      FullscreenAdManagerDailyCheckin checkin = owner;
      // Reports the last status written, SHOW or CLICK. getTaskStatus decides whether it counts as
      // success.
      checkin.callBack(checkin.currentStatus, owner.getTaskStatus(), "");
   }

   public void onInterstitialAdLoadFail(AdError adError) {
      if(!owner.isToponAds) {
         owner.isToponAds = true;
         owner.showUnityInterstitialAd();
      }
   }

   public void onInterstitialAdLoaded() {
      if(!owner.isToponAds) {
         owner.isToponAds = true;
         (new Handler(Looper.getMainLooper())).post(new DispatchRunnable(this, this.interstitial, 1));
      }
   }

   public void onInterstitialAdShow(ATAdInfo adInfo) {
      owner.currentStatus = AdConstants.AdsStatus.SHOW;
      owner.showMessage();
   }

   public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
   }

   public void onInterstitialAdVideoError(AdError adError) {
      if(!owner.isToponAds) {
         owner.isToponAds = true;
         owner.showUnityInterstitialAd();
      }
   }

   public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
   }
}
