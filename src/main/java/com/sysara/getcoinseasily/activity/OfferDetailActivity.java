/*
 * Shows an install offer from its intent extras and pays it once the app is installed. onCreate
 * keeps the link, package, reward title and amount in fields, fills the views through showOffer
 * and wires the button to ClickDispatcher kind 9. onResume pays only when linkOpened is set and
 * the package is found installed: it saves the coins to Firebase and passes a title and coins map
 * to OwnerListener. showOffer is static and reused by OfferDetailActivity2 with its own default
 * button text.
 */
package com.sysara.getcoinseasily.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.R;

import java.util.HashMap;

import AppConfig.PrefsHelper;
import Metrics.ClickStore;
import app.callback.ClickDispatcher;
import app.callbacks.AppUtils;
import app.callbacks.LoaderDialog;
import app.menu.ListScreenBinding;
import app.view.OwnerListener;
import ui.AppHelper;
import views.HeaderBinding;

/**
 * An install offer (extras from the offer list: appNameOffer, amountOffer, add_amount,
 * descriptionOffer, app_icon, link_new, appPackage_name, reward_title, Button_inside). Its button
 * shows a full-screen ad, then opens the install link (ClickDispatcher 9, OfferDetailAdCallback).
 * Once the app is installed and the user comes back, the offer's coins are saved to Firebase and
 * credited (request 1005, OfferCheckCallback).
 */
public class OfferDetailActivity extends AppCompatActivity {

    public OfferDetailActivity context;
    public PrefsHelper prefs;
    public ClickStore clickStore;
    public FullScreenAdmanager adManager;
    public LoaderDialog loader;
    public String link;
    public String appPackage;
    public String rewardTitle;
    public String rewardAmount;
    // Set by OfferDetailAdCallback when it opens the install link.
    public boolean linkOpened = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        View root = getLayoutInflater().inflate(R.layout.activity_offer_detail, null, false);
        ListScreenBinding binding = ListScreenBinding.bind(root);
        setContentView(root);

        prefs = new PrefsHelper(this);
        clickStore = new ClickStore(this);
        adManager = new FullScreenAdmanager(this);
        loader = new LoaderDialog(this, 0);

        // The extras are read once here; each field is null if its extra is missing.
        link = getIntent().getStringExtra("link_new");
        appPackage = getIntent().getStringExtra("appPackage_name");
        rewardTitle = getIntent().getStringExtra("reward_title");
        rewardAmount = getIntent().getStringExtra("add_amount");

        AppHelper.setupToolbar(this, (HeaderBinding) binding.header, R.string.title_offers, -1, true);
        // offer_install_button is used only when the extras carry no Button_inside.
        showOffer(this, R.string.offer_install_button);
        findViewById(R.id.tv_offer_button).setOnClickListener(new ClickDispatcher(this, 9));
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.refreshSessionToken(this, findViewById(R.id.tv_header_coins));
        // Both conditions must hold. Coming back without installing does nothing and keeps
        // linkOpened set.
        if (linkOpened && AppUtils.isPackageInstalled(this, appPackage)) {
            // Cleared before the save, so a second resume does not start another one.
            linkOpened = false;
            loader.show();
            HashMap<String, String> map = new HashMap<>();
            map.put("title", rewardTitle);
            map.put("coins", rewardAmount);
            // The user id comes from the saved USER_ID. The map carries the title and coins on to
            // OwnerListener for the crediting step.
            AppUtils.saveCoinsToFirebase(PrefsHelper.getString("USER_ID"), rewardTitle, rewardAmount, new OwnerListener(this, map));
        }
    }

    /**
     * Fills the offer views of activity_offer_detail from the extras; the button shows
     * Button_inside, or defaultButton when the offer has none.
     */
    public static void showOffer(AppCompatActivity activity, int defaultButton) {
        ((TextView) activity.findViewById(R.id.tv_offer_name)).setText(activity.getIntent().getStringExtra("appNameOffer"));
        ((TextView) activity.findViewById(R.id.tv_offer_amount)).setText("+" + activity.getIntent().getStringExtra("amountOffer") + " Coins");
        ((TextView) activity.findViewById(R.id.tv_offer_description)).setText(activity.getIntent().getStringExtra("descriptionOffer"));
        // Glide loads the app_icon URL into the icon view without blocking.
        Glide.with(activity).load(activity.getIntent().getStringExtra("app_icon")).into((ImageView) activity.findViewById(R.id.iv_offer_icon));
        String button = activity.getIntent().getStringExtra("Button_inside");
        TextView buttonView = activity.findViewById(R.id.tv_offer_button);
        // A null or empty Button_inside falls back to the caller's string resource.
        if (TextUtils.isEmpty(button)) {
            buttonView.setText(defaultButton);
        } else {
            buttonView.setText(button);
        }
    }
}
