/*
 * Takes either an e-mail and password or a Google account and turns it into a login request with
 * login_type added. Two AuthClickListener kinds start the flows. The Google flow comes back
 * through onActivityResult with the GOOGLE_SIGN_IN request code, and CallbackHandler then calls
 * socialLogin. Both paths meet in sendLogin. It checks the network first; without one it closes
 * the loader and opens NoNetworkActivity. Several fields hold the same object under different
 * names, and the referrer client is connected once, in onCreate.
 */
package com.sysara.getcoinseasily.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.service.CallApi;

import java.util.HashMap;

import AppConfig.PrefsHelper;
import ApiCallbacks.ApiCallback;
import app.callback.AuthClickListener;
import app.callback.LoginResponseCallback;
import app.callback.LoginResponseCallback2;
import app.callback.ReferrerConnectionListener;
import app.callbacks.AppUtils;
import app.callbacks.GoogleSignInHelper;
import app.callbacks.LoaderDialog;
import app.webbridge.CallbackHandler;

/**
 * Login with e-mail and password (request 1041, answered by LoginResponseCallback2) or with Google
 * (request 1000 with the Google account, answered by LoginResponseCallback). Both replies may ask
 * for the mobile number and a referral code in the paytm_no dialog. The Play install referrer is
 * kept as the referral code.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Request code of the Google sign-in screen, as AuthClickListener starts it.
     */
    public static final int GOOGLE_SIGN_IN = 9007;
    /**
     * The request indexes that CallApi.handleData takes for the Google login and the e-mail login.
     */
    public static final int URL_LOGIN = 1000;
    public static final int URL_LOGIN_MANUAL = 1041;

    public static int loginCode;

    /**
     * The e-mail and password fields, as AuthClickListener reads them.
     */
    public static final class Inputs {
        public final View emailInput;
        public final View passwordInput;

        public Inputs(View emailInput, View passwordInput) {
            this.emailInput = emailInput;
            this.passwordInput = passwordInput;
        }
    }

    // The screen under the names its listeners and handlers read it by.
    public LoginActivity context;
    public LoginActivity activity;
    public LoginActivity activityContext;

    public Inputs inputs;
    public String email;
    public String password;
    public boolean emailValid;
    public boolean passwordValid;
    /**
     * A number already known for the user, prefilled in the mobile-number dialog.
     */
    public String paytmNumber;
    /**
     * The referral code typed in the mobile-number dialog.
     */
    public String code;
    public String referralCode;

    // One loader, under the names the handlers use.
    public LoaderDialog loader;
    public LoaderDialog loadingHelper;
    public LoaderDialog progressDialog;

    // One Google sign-in client, under the names the handlers use.
    public GoogleSignInHelper googleSignIn;
    public GoogleSignInHelper googleAuth;

    public PrefsHelper prefs;
    /**
     * Stays null only if building the client throws below.
     */
    public InstallReferrerClient referrerClient;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // All three names refer to this one activity, so handlers written against any of them see
        // the same state.
        this.context = this.activity = this.activityContext = this;
        this.prefs = new PrefsHelper(this);
        // Because all three names hold one dialog, a show through one name and a dismiss through
        // another act on the same dialog, as onActivityResult relies on.
        this.loader = this.loadingHelper = this.progressDialog = new LoaderDialog(this, 0);
        this.googleSignIn = this.googleAuth = new GoogleSignInHelper(this);
        this.inputs = new Inputs(findViewById(R.id.et_email), findViewById(R.id.et_password));
        // Read once here; a number saved while this screen is open does not reach the dialog.
        this.paytmNumber = PrefsHelper.getString("PAYTM_NUMBER");

        // Kind 0 checks the fields and calls performLogin; kind 1 starts Google sign-in with
        // GOOGLE_SIGN_IN.
        findViewById(R.id.btn_login).setOnClickListener(new AuthClickListener(this, 0));
        findViewById(R.id.btn_google_login).setOnClickListener(new AuthClickListener(this, 1));

        // ReferrerConnectionListener stores the referrer as REFERRAL_CODE and ends the connection.
        try {
            this.referrerClient = InstallReferrerClient.newBuilder(this).build();
            this.referrerClient.startConnection(new ReferrerConnectionListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The e-mail login of AuthClickListener; its loader is already showing.
     */
    public final void performLogin(HashMap<String, String> params, String loginType) {
        // Request 1041 with the form's parameters; sendLogin adds login_type.
        sendLogin(URL_LOGIN_MANUAL, params, loginType, new LoginResponseCallback2(this));
    }

    /**
     * The Google login of CallbackHandler.handleGoogleSignIn, with the account's name, e-mail, id
     * and picture.
     */
    public final void socialLogin(HashMap<String, String> params, String loginType) {
        sendLogin(URL_LOGIN, params, loginType, new LoginResponseCallback(this));
    }

    private void sendLogin(int index, HashMap<String, String> params, String loginType, ApiCallback callback) {
        // Without a network nothing is sent: the loader that the caller showed is closed and
        // NoNetworkActivity opens on top of this screen, which stays.
        if (AppUtils.isNetworkAvailable(this)) {
            // login_type is written into the caller's own map, replacing any earlier value, and
            // that same map goes to CallApi.
            params.put("login_type", loginType);
            new CallApi().handleData(this, index, params, callback);
        } else {
            loader.dismiss();
            startActivity(new Intent(this, NoNetworkActivity.class));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored once the superclass has seen them.
        if (requestCode != GOOGLE_SIGN_IN) {
            return;
        }
        try {
            // getResult turns a failed sign-in task into an ApiException, which is caught below.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            new CallbackHandler(this, GOOGLE_SIGN_IN).handleGoogleSignIn(account);
        } catch (ApiException e) {
            // A cancelled or failed sign-in only closes the loader that AuthClickListener showed.
            e.printStackTrace();
            loader.dismiss();
        }
    }
}
