/*
 * Reads the install referrer once the referrer client on the login screen finishes setup. It saves
 * the referrer as the referral code, in the activity and in preferences, unless it contains
 * "utm_source". The connection is ended after a successful read and after any non-OK setup result.
 */
package app.callback;

import com.android.installreferrer.api.InstallReferrerClient;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.sysara.getcoinseasily.activity.LoginActivity;

import AppConfig.PrefsHelper;

public final class ReferrerConnectionListener implements InstallReferrerStateListener {

    public final LoginActivity activity;

    public ReferrerConnectionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        LoginActivity a = this.activity;
        // Any nonzero response code ends the connection and returns without reading the referrer.
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            a.referrerClient.endConnection();
            return;
        }
        try {
            ReferrerDetails d = a.referrerClient.getInstallReferrer();
            // A referrer that contains "utm_source" is skipped, so the stored REFERRAL_CODE keeps
            // its previous value.
            if (!d.getInstallReferrer().contains("utm_source")) {
                a.referralCode = d.getInstallReferrer();
                PrefsHelper.putString("REFERRAL_CODE", a.referralCode);
            }
            a.referrerClient.endConnection();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
