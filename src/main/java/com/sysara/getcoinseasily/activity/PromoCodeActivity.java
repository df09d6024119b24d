/*
 * Sets up the promo code screen and loads the list of winners. onCreate binds the layout, creates
 * the shared loader, and opens the private "PromoCodes" preferences with their editor. It then
 * wires the submit and join buttons to PromoClickListener kinds 1 and 0. loadWinners sends request
 * 1057, and the listener fills promoList and calls showPromoList, which puts a fresh adapter on
 * it. The loaders are static so static methods can show them, and each new instance replaces them.
 */
package com.sysara.getcoinseasily.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.pojo.PromoPojo;
import com.sysara.getcoinseasily.service.CallApi;

import java.util.ArrayList;
import java.util.HashMap;

import AppConfig.PrefsHelper;
import app.adapter.PromoWinnerAdapter;
import app.callback.PromoClickListener;
import app.callback.PromoResponseListener;
import app.callbacks.AppUtils;
import app.callbacks.LoaderDialog;
import app.menu.ListScreenBinding;
import ui.AppHelper;
import views.HeaderBinding;

/**
 * Promo codes: the code entered is checked (request 1058, PromoCodeResponseCallback), its coins
 * saved to Firebase and credited (request 1005, PromoCodeResponseHandler), and the code recorded
 * in usedPromoCodes. The join button opens the channel where codes are posted; the list shows the
 * promo code winners (request 1057, PromoResponseListener).
 */
public class PromoCodeActivity extends AppCompatActivity {

    // One loader under the three names that the listeners read.
    public static LoaderDialog loaderDialog;
    public static LoaderDialog loader;
    public static LoaderDialog loadingHelper;
    public PromoCodeActivity context;
    public PrefsHelper prefs;
    public FullScreenAdmanager adManager;
    // One binding under the two names that the listeners read; its input and codeInput are the
    // code's EditText.
    public ListScreenBinding views;
    public ListScreenBinding binding;
    /**
     * Not assigned anywhere in this class.
     */
    public String promoCode;
    public SharedPreferences sharedPrefs;
    public SharedPreferences.Editor editor;
    /**
     * Filled by the response listener, then handed whole to PromoWinnerAdapter by showPromoList.
     */
    public final ArrayList<PromoPojo.DataBean> promoList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        View root = getLayoutInflater().inflate(R.layout.activity_promo_code, null, false);
        // views and binding name the same binding object, assigned in one chained statement.
        views = binding = ListScreenBinding.bind(root);
        setContentView(root);

        prefs = new PrefsHelper(this);
        adManager = new FullScreenAdmanager(this);
        // These are static fields, so each newly created screen overwrites all three. loadWinners
        // always shows whichever loader was set last.
        loaderDialog = loader = loadingHelper = new LoaderDialog(this, 0);
        // Opens a private preferences file named "PromoCodes" once. Its editor is taken here and
        // kept in a field for use outside onCreate.
        sharedPrefs = getSharedPreferences("PromoCodes", MODE_PRIVATE);
        editor = sharedPrefs.edit();

        // header is cast to HeaderBinding because that is the type setupToolbar takes.
        AppHelper.setupToolbar(this, (HeaderBinding) binding.header, R.string.title_promo_code, -1, true);
        findViewById(R.id.tv_submit).setOnClickListener(new PromoClickListener(this, 1));
        findViewById(R.id.tv_join).setOnClickListener(new PromoClickListener(this, 0));
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));

        // loadWinners is static, so the activity is passed to it explicitly.
        loadWinners(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.refreshSessionToken(this, (TextView) ((HeaderBinding) binding.header).coinsText);
    }

    /**
     * Request 1057; PromoResponseListener fills promoList and calls showPromoList.
     */
    public static void loadWinners(PromoCodeActivity activity) {
        // When offline, NoNetworkActivity is started and the return skips both the loader and the
        // request.
        if (!AppUtils.isNetworkAvailable(activity)) {
            activity.startActivity(new Intent(activity, NoNetworkActivity.class));
            return;
        }
        loader.show();
        // The catch covers only exceptions thrown synchronously by handleData. It dismisses the
        // loader shown just above so it does not stay on screen.
        try {
            new CallApi().handleData(activity, 1057, new HashMap<>(), new PromoResponseListener(activity));
        } catch (Exception e) {
            e.printStackTrace();
            loader.dismiss();
        }
    }

    /**
     * A new PromoWinnerAdapter is set on every call. Calling it again after promoList changes
     * replaces the old adapter rather than notifying it.
     */
    public static void showPromoList(PromoCodeActivity activity) {
        ((RecyclerView) activity.binding.recyclerView).setAdapter(new PromoWinnerAdapter(activity, activity.promoList));
    }

    /**
     * A code was accepted: the winners list is loaded again.
     */
    public static void afterRedeem(PromoCodeActivity activity) {
        // Sends request 1057 again, going through the same offline check.
        loadWinners(activity);
    }
}
