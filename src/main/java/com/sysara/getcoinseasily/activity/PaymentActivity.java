/*
 * Builds the redeem form from the extras passed in, fetches the UPI handles to suggest, and sends
 * the redeem request. onCreate binds the views, copies the extras into fields, wires the adapter,
 * text watcher and submit click, and only then calls loadUpiList. The response listener fills
 * upiList, which the adapter already holds. Fields are public because the listeners and
 * dispatchers created here are handed this activity and read its binding, lists and loaders.
 * submit and showMessageDialog are not called anywhere within this class itself.
 */
package com.sysara.getcoinseasily.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.service.CallApi;

import java.util.ArrayList;
import java.util.HashMap;

import AppConfig.PrefsHelper;
import Metrics.ClickStore;
import app.adapter.UpiListAdapter;
import app.callback.ClickDispatcher;
import app.callback.DialogActionClickListener;
import app.callback.PaymentResponseListener;
import app.callback.PaymentSearchWatcher;
import app.callbacks.AppUtils;
import app.callbacks.CallbackDispatcher;
import app.callbacks.LoaderDialog;
import app.dialog.AlertBuilder;
import app.dialog.AlertDialogHandle;
import app.menu.ListPanelBinding;
import app.webbridge.CallbackHandler;
import ui.AppHelper;
import views.HeaderBinding;

/**
 * The redeem form for the option chosen on the withdraw screen (the REDEEM_* extras of
 * ClickRouter kind 4): the payee's id, with the UPI handles of request 1055 suggested while it is
 * typed, and the redeem button (ClickDispatcher kind 11), which sends request 1008; CallbackHandler
 * kind 27 answers it.
 */
public class PaymentActivity extends AppCompatActivity {

    /**
     * Request codes handed to CallApi.handleData: 1008 is sent by submit and 1055 by loadUpiList.
     */
    public static final int URL_MAKE_REQ = 1008;
    public static final int URL_GET_UPI_LIST = 1055;
    /**
     * The kind of CallbackHandler that answers the redeem request.
     */
    public static final int REDEEM_REPLY = 27;

    public PaymentActivity context;
    /**
     * The form (ListPanelBinding's list-and-input layout), read as binding and as viewHolder.
     */
    public ListPanelBinding binding;
    public ListPanelBinding viewHolder;

    /**
     * Filled once from the intent extras in onCreate. type, amount and coins are sent unchanged by
     * submit, while icon and condition are only displayed.
     */
    public String icon;
    public String type;
    public String coins;
    public String amount;
    public String condition;

    // One loader, under the names the handlers use.
    public LoaderDialog loaderDialog;
    public LoaderDialog progressDialog;

    /**
     * The UPI handles, read as upiList and as upiData.
     */
    public final ArrayList upiList = new ArrayList();
    /**
     * This is the same object as upiList, not a copy. Anything added under either name is what the
     * adapter built in onCreate displays.
     */
    public final ArrayList upiData = upiList;
    public UpiListAdapter adapter;
    /**
     * Set once a handle has been picked, so a later pick replaces it.
     */
    public Boolean handleSplit = Boolean.FALSE;
    /**
     * Read once from the stored REDEEM_ADS_INSTALL_COUNT in onCreate, and nothing in this class
     * changes it afterwards.
     */
    public int redeemCount;
    public PrefsHelper prefs;
    public ClickStore session;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attach false, then installed below with setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_payment, null, false);
        // The constructor takes the views by position, so the order of these findViewById
        // arguments decides which binding field each view lands in. Reordering them silently
        // rebinds imageView, titleText, input and the rest.
        this.binding = this.viewHolder = new ListPanelBinding((RelativeLayout) view,
                (LinearLayout) view.findViewById(R.id.ll_payment),
                HeaderBinding.bind(view.findViewById(R.id.header)),
                (ImageView) view.findViewById(R.id.iv_redeem_icon),
                (TextView) view.findViewById(R.id.tv_redeem_coin),
                (TextView) view.findViewById(R.id.tv_submit),
                (LinearLayout) view.findViewById(R.id.ll_submit),
                (RecyclerView) view.findViewById(R.id.rv_upi_list),
                (EditText) view.findViewById(R.id.et_payment_id),
                (RelativeLayout) view.findViewById(R.id.rl_payment_id),
                (TextView) view.findViewById(R.id.tv_payment_condition),
                (TextView) view.findViewById(R.id.tv_redeem_amount));
        setContentView(view);

        this.context = this;
        // The helper is constructed before the static PrefsHelper.getInt below reads a stored
        // value, in the same order SplashActivity follows.
        this.prefs = new PrefsHelper(this);
        this.session = new ClickStore(this);
        // One LoaderDialog is stored under both names, so showing or hiding it through either name
        // acts on the same dialog.
        this.loaderDialog = this.progressDialog = new LoaderDialog(this, 0);
        this.redeemCount = PrefsHelper.getInt("REDEEM_ADS_INSTALL_COUNT");

        Intent intent = getIntent();
        this.icon = intent.getStringExtra("REDEEM_ICON");
        // String.valueOf turns a missing extra into the text "null", which submit would then send
        // as the type. The same applies to amount, which would display as "Rs.null".
        this.type = String.valueOf(intent.getStringExtra("REDEEM_TYPE"));
        this.coins = intent.getStringExtra("REDEEM_COIN_NEW");
        this.amount = String.valueOf(intent.getStringExtra("REDEEM_AMOUNT_IN_RS"));
        this.condition = intent.getStringExtra("PAYMENT_CONDITION");

        AppHelper.setupToolbar(this, binding.headerBinding, R.string.redeem, -1, true);
        Glide.with(this).load(icon).into(binding.imageView);
        // For example, a coins extra of "500" reads "500 " followed by the coins string, and an
        // amount of "50" shows as "Rs.50".
        binding.titleText.setText(coins + " " + getString(R.string.coins));
        binding.subtitleText.setText("Rs." + amount);
        binding.separatorTop.setText(condition);

        RecyclerView suggestions = (RecyclerView) binding.suggestionList;
        suggestions.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds upiList itself, so entries the response listener adds appear once the
        // adapter is notified. The CallbackDispatcher of kind 27 is passed through as given.
        this.adapter = new UpiListAdapter(upiList, Boolean.FALSE, new CallbackDispatcher(this, REDEEM_REPLY));
        suggestions.setAdapter(adapter);
        ((EditText) binding.input).addTextChangedListener(new PaymentSearchWatcher(this));
        binding.footerText.setOnClickListener(new ClickDispatcher(this, 11));

        // The list is requested only after the adapter and watcher exist, so the response always
        // has a populated list to land in.
        loadUpiList();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The header's coins TextView is passed to AppUtils.refreshSessionToken on every resume,
        // not just on creation.
        AppUtils.refreshSessionToken(this, (TextView) binding.headerBinding.coinsText);
    }

    /**
     * Request 1055; PaymentResponseListener fills upiList.
     */
    public final void loadUpiList() {
        // When offline, no request is made and the loader is not shown. NoNetworkActivity is
        // started on top of this screen instead.
        if (AppUtils.isNetworkAvailable(this)) {
            loaderDialog.show();
            // The suggestion request carries an empty parameter map.
            new CallApi().handleData(this, URL_GET_UPI_LIST, new HashMap<>(), new PaymentResponseListener(this));
        } else {
            startActivity(new Intent(this, NoNetworkActivity.class));
        }
    }

    /**
     * Sends the redeem request for the chosen option to the typed id (ClickDispatcher kind 11 has
     * checked it).
     */
    public final void submit() {
        // All four values are strings. For example, an id typed as "  name@bank  " is sent as the
        // number "name@bank" after trim.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("amount", amount);
        params.put("coins", coins);
        params.put("number", ((EditText) binding.input).getText().toString().trim());
        // Shown before the call so the screen is covered while the request is in flight. This
        // method never dismisses it.
        progressDialog.show();
        new CallApi().handleData(this, URL_MAKE_REQ, params, new CallbackHandler(this, REDEEM_REPLY));
    }

    /**
     * The server's answer to a refused redeem. Its OK button (DialogActionClickListener mode 1)
     * opens the captcha screen when the message is about captchas, else the refer screen.
     */
    public static void showMessageDialog(PaymentActivity activity, String message) {
        View view = activity.getLayoutInflater().inflate(R.layout.customdialog, null);
        AlertBuilder builder = new AlertBuilder(activity);
        builder.setView(view);
        AlertDialogHandle dialog = builder.create();
        // The transparent window background leaves the custom layout's own background as the only
        // one visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) view.findViewById(R.id.message)).setText(message);
        // Only the first message line of the shared customdialog layout is used, and the other two
        // are hidden.
        view.findViewById(R.id.message2).setVisibility(View.GONE);
        view.findViewById(R.id.message3).setVisibility(View.GONE);
        // The listener receives the same message text it inspects, together with the dialog handle
        // so it can close it.
        view.findViewById(R.id.ok_button).setOnClickListener(new DialogActionClickListener(activity, message, dialog, 1));
        dialog.show();
    }
}
