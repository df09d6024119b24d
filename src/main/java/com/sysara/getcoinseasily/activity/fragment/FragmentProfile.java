/*
 * Builds the profile screen: the layout is inflated, requireView confirms that each expected view
 * exists, and the views used later are wrapped in a ProfileCardBinding. onCreateView then sets the
 * header title, passes the header's action view to AppUtils.refreshSessionToken, shows the email,
 * name and avatar stored in PrefsHelper, and attaches click listeners to the rows. The activity
 * and prefs fields are assigned inside onCreateView, so they are null until it has run.
 */
package com.sysara.getcoinseasily.activity.fragment;

import AppConfig.PrefsHelper;

import app.callbacks.AppUtils;

import app.views.ViewFinder;
import views.HeaderBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.sysara.getcoinseasily.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.menu.ProfileCardBinding;

import app.home.UrlOpenClickListener;
import app.home.ProfileClickListener;

public class FragmentProfile extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Host activity from getActivity; it is the context for PrefsHelper, Glide and
     * AppUtils.refreshSessionToken.
     */
    public FragmentActivity activity;
    public PrefsHelper prefs;
    public ProfileCardBinding binding;


    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; container only supplies layout parameters here.
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        // Every view of the layout must be present; they are checked in layout order
        requireView(view, R.id.feedback);
        // The header is a nested layout, so its child views are bound by
        // HeaderBinding.bindProfileHeader instead of being looked up one by one in this method.
        HeaderBinding header = HeaderBinding.bindProfileHeader(requireView(view, R.id.header));
        CircleImageView logoutImage = (CircleImageView) requireView(view, R.id.ivLogout);
        RelativeLayout feedbackRow = (RelativeLayout) requireView(view, R.id.llFeedback);
        // Ids such as ll_feedback are only checked for presence; the returned view is discarded
        // and does not reach the binding.
        requireView(view, R.id.ll_feedback);
        RelativeLayout privacyRow = (RelativeLayout) requireView(view, R.id.llPrivacy);
        requireView(view, R.id.ll_privacy);
        LinearLayout profileLayout = (LinearLayout) requireView(view, R.id.ll_profile);
        RelativeLayout rateRow = (RelativeLayout) requireView(view, R.id.llRate);
        requireView(view, R.id.ll_rate);
        RelativeLayout updateRow = (RelativeLayout) requireView(view, R.id.llUpdate);
        requireView(view, R.id.ll_update);
        RelativeLayout logoutRow = (RelativeLayout) requireView(view, R.id.logout);
        TextView mailView = (TextView) requireView(view, R.id.mail);
        requireView(view, R.id.main);
        requireView(view, R.id.main_pager);
        TextView nameView = (TextView) requireView(view, R.id.name);
        requireView(view, R.id.p1);
        requireView(view, R.id.p11);
        requireView(view, R.id.p12);
        requireView(view, R.id.p13);
        requireView(view, R.id.p15);
        requireView(view, R.id.p2);
        requireView(view, R.id.p24);
        requireView(view, R.id.p25);
        requireView(view, R.id.p3);
        requireView(view, R.id.p4);
        requireView(view, R.id.p5);
        requireView(view, R.id.p6);
        requireView(view, R.id.privacy);
        requireView(view, R.id.profileimg);
        requireView(view, R.id.rate);
        RelativeLayout termsRow = (RelativeLayout) requireView(view, R.id.rlTerms);
        requireView(view, R.id.rl_terms);
        requireView(view, R.id.terms);
        requireView(view, R.id.update);

        // Casting the root to RelativeLayout means the layout's top-level element must be one; any
        // other root type fails here with ClassCastException.
        binding = new ProfileCardBinding((RelativeLayout) view, header, logoutImage, feedbackRow, privacyRow,
                profileLayout, rateRow, updateRow, logoutRow, mailView, nameView, termsRow);

        this.activity = getActivity();
        prefs = new PrefsHelper(activity);

        ((TextView) binding.headerBinding.titleView).setText(R.string.profile);
        AppUtils.refreshSessionToken(activity, (TextView) binding.headerBinding.actionView);
        binding.emailText.setText(prefs.getString("email"));
        binding.nameText.setText(prefs.getString("name"));
        // Glide loads the stored image address asynchronously into the avatar view and ties the
        // request to the activity's lifecycle.
        Glide.with(activity).load(prefs.getString("profile_image")).into(binding.avatarImage);
        // Each row gets a ProfileClickListener holding this fragment plus an integer; the integer
        // is what distinguishes one row's listener from another.
        binding.formRow.setOnClickListener(new ProfileClickListener(this, 0));

        binding.balanceRow.setOnClickListener(new ProfileClickListener(this, 1));
        binding.coinsRow.setOnClickListener(new ProfileClickListener(this, 2));
        String terms = prefs.getString("Term & Condition");
        // The terms and privacy addresses are read once, when the view is created, so a value
        // stored later is only picked up after the view is rebuilt.
        binding.footerRow.setOnClickListener(new UrlOpenClickListener(this, terms, 0));

        String privacy = prefs.getString("PRIVACY_POLICY");
        binding.statsRow.setOnClickListener(new UrlOpenClickListener(this, privacy, 1));

        binding.infoRow.setOnClickListener(new ProfileClickListener(this, 3));

        binding.buttonRow.setOnClickListener(new ProfileClickListener(this, 4));
        binding.balanceRow.setOnClickListener(new ProfileClickListener(this, 5));
        binding.coinsRow.setOnClickListener(new ProfileClickListener(this, 6));

        return binding.rootLayout;
    }

    // Looks up a view the layout must contain; a missing one is reported by its resource name
    private static View requireView(View root, int id) {
        View found = ViewFinder.findById(id, root);
        if (found == null) {
            // getResourceName yields the package:type/entry form, so a missing feedback view gives
            // a message ending in :id/feedback.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }
}
