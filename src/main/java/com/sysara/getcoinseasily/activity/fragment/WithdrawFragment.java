/*
 * Builds the redeem screen: the layout is inflated, each expected view is checked and bound into a
 * WithdrawBinding, and the redeem options are loaded at once with the progress dialog shown.
 * Before that first load the redeem type is fixed to paytm and stored under REDEEM_TYPE;
 * pull-to-refresh is wired to a CallbackDispatcher. loadRedeemOptions sends the type to CallApi
 * and hands the reply to RedeemOptionsCallback, or, without a network, clears both loading
 * indicators and opens NoNetworkActivity. A CallbackRunnable is posted to run two seconds after
 * creation.
 */
package com.sysara.getcoinseasily.activity.fragment;

import AppConfig.PrefsHelper;

import app.callbacks.AppUtils;
import app.callbacks.CallbackDispatcher;
import app.callbacks.LoaderDialog;

import app.views.ViewFinder;
import views.HeaderBinding;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.NoNetworkActivity;
import com.sysara.getcoinseasily.service.CallApi;

import app.bindings.WithdrawBinding;

import ui.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;

import app.home.RedeemOptionsCallback;

import app.compat.CallbackRunnable;

import app.callback.ClickDispatcher;

public class WithdrawFragment extends Fragment {
    public FragmentActivity activity;
    public LoaderDialog progressDialog;
    public PrefsHelper prefs;
    public WithdrawBinding binding;
    /**
     * Sent as the type parameter on every load; set to paytm before the first request.
     */
    public String redeemType;
    public FullScreenAdmanager adManager;
    public ArrayList items;
    /**
     * Reused across loads and cleared before each request, so a request carries only the current
     * type entry.
     */
    public final HashMap<String, String> params = new HashMap<>();

    /**
     * Static and read once when the header is set up; a later change does not alter an existing
     * header.
     */
    public static boolean showBack;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdraw, container, false);

        // Every view of the layout must be present; they are checked in layout order
        HeaderBinding header = HeaderBinding.bindHeader(requireView(view, R.id.header));
        ImageView howToButton = (ImageView) requireView(view, R.id.iv_htw);
        FrameLayout nativeAdFrame = (FrameLayout) requireView(view, R.id.nativeBannerAds1);
        RecyclerView redeemList = (RecyclerView) requireView(view, R.id.redeem_option_details);
        RelativeLayout nativeAdLayout = (RelativeLayout) requireView(view, R.id.rl_native1);
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) requireView(view, R.id.swipe_refresh);

        binding = new WithdrawBinding((RelativeLayout) view, header, howToButton, nativeAdFrame, redeemList,
                nativeAdLayout, swipeRefresh);

        this.activity = getActivity();
        this.progressDialog = new LoaderDialog(activity, 0);
        this.prefs = new PrefsHelper(this.activity);

        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new CallbackDispatcher(this, 12));
        items = new ArrayList<>();
        ((RecyclerView) binding.redeemList).setLayoutManager(new LinearLayoutManager(activity));

        // redeemType must be set before loadRedeemOptions, which copies it into params.
        redeemType = "paytm";
        prefs.putString("REDEEM_TYPE", "paytm");
        loadRedeemOptions(true);

        adManager = new FullScreenAdmanager(activity);

        ((ImageView) binding.howToButton).setOnClickListener(new ClickDispatcher(this, 15));
        AppHelper.setupHeader(activity, (HeaderBinding) binding.header, R.string.redeem, -1, showBack);
        // new Handler() binds to the calling thread's Looper, the main thread here, so the
        // runnable runs on the UI thread after 2000 ms.
        new Handler().postDelayed(new CallbackRunnable(this, 16), 2000);

        return (RelativeLayout) binding.root;

    }

    /**
     * With isShowProgress false no dialog is shown, and only the swipe spinner, if active, signals
     * loading.
     */
    public final void loadRedeemOptions(boolean isShowProgress) {

        if (isShowProgress)
            progressDialog.show();

        params.clear();
        params.put("type", redeemType);

        // On the network path the dialog stays open here; the reply arrives later in
        // RedeemOptionsCallback, which holds this fragment.
        if (AppUtils.isNetworkAvailable(activity))
            new CallApi().handleData(activity, 1011, params, new RedeemOptionsCallback(this));
        else {
            // Offline, both indicators are cleared before NoNetworkActivity starts, so neither
            // keeps spinning behind it.
            progressDialog.dismiss();
            ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
            startActivity(new Intent(activity, NoNetworkActivity.class));
        }
    }

    // Looks up a view the layout must contain; a missing one is reported by its resource name
    private static View requireView(View root, int id) {
        View found = ViewFinder.findById(id, root);
        if (found == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }

}
