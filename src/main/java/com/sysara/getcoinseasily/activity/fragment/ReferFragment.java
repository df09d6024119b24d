/*
 * Builds the refer-and-earn screen: the layout is inflated, requireView checks every expected
 * view, and they are stored in a HeaderBinding. onCreateView then builds a non-cancelable loading
 * dialog, sets up the header, requests settings through AppUtils.fetchSettings, and shows the
 * referral bonus and user id kept in PrefsHelper; both values are read from prefs right after that
 * request returns, not from its result. The fragment is itself the share button's click listener,
 * and onClick sends the stored share message through the system chooser.
 */
package com.sysara.getcoinseasily.activity.fragment;

import AppConfig.PrefsHelper;

import app.views.ViewFinder;
import views.HeaderBinding;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sysara.getcoinseasily.R;

import ui.AppHelper;

import app.dialog.AlertBuilder;

import app.home.ReferClickListener;

import Metrics.ClickStore;

import request.RewardRequest;

import app.callbacks.AppUtils;

import java.util.Objects;

public class ReferFragment extends Fragment implements View.OnClickListener {


    public FragmentActivity activity;

    /**
     * Static, so every instance shares it; the value at view creation is what
     * AppHelper.setupHeader receives.
     */
    public static boolean toolbarFlag = false;
    public PrefsHelper prefs;
    /**
     * Wraps the whole referral layout; its header field holds the nested header's own
     * HeaderBinding.
     */
    public HeaderBinding binding;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the fragment manager attaches the returned view, and container
        // only lends its layout parameters.
        View view = inflater.inflate(R.layout.fragment_refer, container, false);

        // Every view of the layout must be present; they are checked in layout order
        ImageView image = (ImageView) requireView(view, R.id.b);
        TextView moreButton = (TextView) requireView(view, R.id.btn_more);
        ConstraintLayout copyLayout = (ConstraintLayout) requireView(view, R.id.code_copyLayout);
        HeaderBinding header = HeaderBinding.bindHeader(requireView(view, R.id.header));
        LinearLayout l1Layout = (LinearLayout) requireView(view, R.id.l1);
        TextView bonusText = (TextView) requireView(view, R.id.refer_bonus);
        TextView codeText = (TextView) requireView(view, R.id.refer_code);
        ImageView copyIcon = (ImageView) requireView(view, R.id.txtCopy);

        // Casting view to RelativeLayout requires that element at the top of the layout; another
        // root type throws ClassCastException.
        binding = new HeaderBinding((RelativeLayout) view, image, moreButton, copyLayout, header, l1Layout,
                bonusText, codeText, copyIcon, 3);
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // activity is non-null for the rest of the method.
        this.activity = requireActivity();
        prefs = new PrefsHelper(this.activity);

        // Initialize the custom loading dialog
        final AlertBuilder builder = new AlertBuilder(activity);
        // Inflated with a null parent because the dialog window hosts it, so layout parameters on
        // the XML root are not applied.
        View layout = activity.getLayoutInflater().inflate(R.layout.loader_dialog, null);
        builder.setView(layout);
        final Dialog dialog = builder.create();
        // requireNonNull throws at once if the dialog has no window; the transparent background
        // leaves only the loader layout visible.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        // The ClickStore instance is not kept, so only the work done by its constructor has any
        // effect.
        new ClickStore(activity);

        // Set up the header
        AppHelper.setupHeader(activity, (HeaderBinding) binding.header, R.string.refer_earn, -1, toolbarFlag);

        // Fetch settings
        AppUtils.fetchSettings(activity, new RewardRequest(24));

        // Update UI with referral bonus and user details
        ((TextView) binding.messageView).setText("You get " + prefs.getString("Ferer_Bonus") + " coins");
        ((TextView) binding.titleView).setText(prefs.getString("USER_ID"));

        // Set click listeners
        ((TextView) binding.titleView).setOnClickListener(new ReferClickListener(this, 0));
        ((TextView) binding.titleView).setOnClickListener(new ReferClickListener(this, 1));
        ((ImageView) binding.actionView).setOnClickListener(new ReferClickListener(this, 2));
        ((TextView) binding.buttonView).setOnClickListener(this);

        return (RelativeLayout) binding.root;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }


    // Handle click events using a switch statement
    @Override
    public final void onClick(View v) {
        // Only btn_more is handled; clicks from any other view match no case and do nothing.
        switch (v.getId()) {
            case R.id.btn_more:
                String shareMessage = prefs.getString("SHARE_MSG");
                // Any exception while building or starting the chooser is printed and then
                // ignored, so a failed share leaves the screen as it was.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // text/plain with EXTRA_TEXT is the standard ACTION_SEND form for sharing a
                    // plain message.
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    intent.putExtra(Intent.EXTRA_TEXT, prefs.getString("SHARE_MSG"));
                    String title = prefs.getString("SHARE_MSG");
                    // The stored share message doubles as the chooser's title.
                    activity.startActivity(Intent.createChooser(intent, title));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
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
