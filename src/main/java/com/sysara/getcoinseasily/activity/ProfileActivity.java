/*
 * Shows the stored profile values and wires each row of the profile screen to a listener. onCreate
 * constructs PrefsHelper, then fills name, e-mail and picture from its static getters. It then
 * attaches ProfileMenuClickListener and OpenUrlClickListener instances by kind. The save button
 * posts the current text of the name and e-mail views and reports the reply through
 * AppUtils.showErrorDialog, on success and on failure alike.
 */
package com.sysara.getcoinseasily.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.service.CallApi;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

import AppConfig.PrefsHelper;
import ApiCallbacks.ApiCallback;
import JsonHelper.GsonHelper;
import app.callback.OpenUrlClickListener;
import app.callback.ProfileMenuClickListener;
import app.callbacks.AppUtils;
import ui.AppHelper;
import views.HeaderBinding;

/**
 * The user's profile: picture, name and e-mail, and the rows share, rate, update, feedback, terms,
 * privacy and logout.
 */
public class ProfileActivity extends AppCompatActivity {

    public static int profileCode;

    public ProfileActivity context;
    public PrefsHelper prefs;
    public HeaderBinding header;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        this.context = this;
        // Constructed before the static PrefsHelper.getString calls below read the stored values.
        this.prefs = new PrefsHelper(this);
        this.header = HeaderBinding.bind(findViewById(R.id.header));
        AppHelper.setupToolbar(this, header, R.string.profile, -1, true);

        ((TextView) findViewById(R.id.tv_profile_name)).setText(PrefsHelper.getString("name"));
        ((TextView) findViewById(R.id.tv_profile_email)).setText(PrefsHelper.getString("email"));
        // The stored profile_image value is given to Glide as the load model and shown in the
        // circular view.
        Glide.with(this).load(PrefsHelper.getString("profile_image")).into((CircleImageView) findViewById(R.id.iv_profile_image));

        findViewById(R.id.btn_profile_save).setOnClickListener(view -> saveProfile());
        // ProfileMenuClickListener: 0 logout, 1 rate, 2 share, 3 update, any other the feedback mail.
        findViewById(R.id.tv_profile_logout).setOnClickListener(new ProfileMenuClickListener(this, 0));
        findViewById(R.id.tv_profile_rate).setOnClickListener(new ProfileMenuClickListener(this, 1));
        findViewById(R.id.tv_profile_share).setOnClickListener(new ProfileMenuClickListener(this, 2));
        findViewById(R.id.tv_profile_update).setOnClickListener(new ProfileMenuClickListener(this, 3));
        findViewById(R.id.tv_profile_feedback).setOnClickListener(new ProfileMenuClickListener(this, 4));
        // Both stored links, "Term & Condition" and "PRIVACY_POLICY", are read once here. A value
        // changed later is not seen until the screen is created again. The last argument tells the
        // two listeners apart.
        findViewById(R.id.tv_profile_terms).setOnClickListener(new OpenUrlClickListener(this, PrefsHelper.getString("Term & Condition"), 0));
        findViewById(R.id.tv_profile_privacy).setOnClickListener(new OpenUrlClickListener(this, PrefsHelper.getString("PRIVACY_POLICY"), 1));
    }

    /**
     * Sends the typed name and e-mail (request 1001) and shows the server's answer.
     */
    private void saveProfile() {
        // Reads the same tv_profile_name and tv_profile_email views that onCreate filled, trims
        // them, and sends them as the name and email parameters.
        new CallApi().handleData(this, 1001, GsonHelper.createMap(
                "name", ((TextView) findViewById(R.id.tv_profile_name)).getText().toString().trim(),
                "email", ((TextView) findViewById(R.id.tv_profile_email)).getText().toString().trim()), new ApiCallback() {
            @Override
            public void onSuccess(String response) throws JSONException {
                // The message comes from status.message of the JSON reply. A reply without that
                // object or field throws JSONException out of onSuccess.
                AppUtils.showErrorDialog(context, new JSONObject(response).getJSONObject("status").getString("message"));
            }

            @Override
            public void onError(Object error) {
                // String.valueOf makes a null error display as "null".
                AppUtils.showErrorDialog(context, String.valueOf(error));
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes the coin text of the header bound in onCreate on every resume.
        AppUtils.refreshSessionToken(this, (TextView) header.coinsText);
    }
}
