/*
 * Builds a Google Sign-In client for an activity, asking for the user's email in addition to the
 * default sign-in data.
 */
package app.callbacks;

import androidx.appcompat.app.AppCompatActivity;

import app.webbridge.CallbackHandler;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class GoogleSignInHelper implements OnConnectionFailedListener {

    public final AppCompatActivity activity;

    public GoogleSignInClient client;
    /**
     * Not assigned in this class, so it stays null until set from outside.
     */
    public CallbackHandler callback;


    public GoogleSignInHelper(AppCompatActivity activity) {
        this.activity = activity;


        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        client = GoogleSignIn.getClient(activity, gso);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
