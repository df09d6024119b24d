/*
 * Builds the wallet screen: a header, a coin balance, and two tabs holding the transaction and
 * redeem history lists. onCreateView checks each required view in turn and builds a
 * TabPagerBinding only when all are present; otherwise it throws an exception naming the first
 * missing view. It then fills a WalletPagerAdapter with a TransactionHistoryFragment and a
 * RedeemHistoryFragment, each paired with its tab title. It links the tab strip to the pager, sets
 * up the toolbar and refreshes the balance view. onResume refreshes the balance again, which
 * relies on onCreateView having set activity and binding.
 */
package app.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import adapter.WalletPagerAdapter;
import app.menu.TabPagerBinding;
import AppConfig.PrefsHelper;
import app.callback.ClickDispatcher;
import ui.AppHelper;
import app.callbacks.AppUtils;
import views.HeaderBinding;
import app.views.ViewFinder;

import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class WalletFragment extends Fragment {


    /**
     * This is set only after every required view is found. onResume reads it together with
     * binding, so both must be set before the fragment resumes.
     */
    public FragmentActivity activity;
    public TabPagerBinding binding;


    /**
     * This field is static, so every instance shares it. It must be set before onCreateView passes
     * it to the toolbar setup.
     */
    public static boolean showBackButton;

    public WalletFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.fragment_wallet, container, false);
        // id follows the view being looked up, so the exception below can name the first missing
        // one; for example, an absent tab strip leaves id at tab_layout.
        int id = R.id.asd;
        // The asd view is only checked for presence and is not kept in the binding.
        if ((RelativeLayout) ViewFinder.findView(R.id.asd, view) != null) {
            id = R.id.header;
            View headerView = ViewFinder.findView(R.id.header, view);
            if (headerView != null) {
                HeaderBinding headerBinding = HeaderBinding.bind(headerView);
                id = R.id.main;
                RelativeLayout mainLayout = (RelativeLayout) ViewFinder.findView(R.id.main, view);
                if (mainLayout != null) {
                    id = R.id.main_pager;
                    ViewPager pager = (ViewPager) ViewFinder.findView(R.id.main_pager, view);
                    if (pager != null) {
                        id = R.id.quiz_icon;
                        ImageView quizIcon = (ImageView) ViewFinder.findView(R.id.quiz_icon, view);
                        if (quizIcon != null) {
                            id = R.id.quiz_lin_1;
                            TextView quizLine1 = (TextView) ViewFinder.findView(R.id.quiz_lin_1, view);
                            if (quizLine1 != null) {
                                id = R.id.quiz_lin_2_;
                                TextView quizLine2 = (TextView) ViewFinder.findView(R.id.quiz_lin_2_, view);
                                if (quizLine2 != null) {
                                    id = R.id.redeemRl;
                                    TextView redeemText = (TextView) ViewFinder.findView(R.id.redeemRl, view);
                                    if (redeemText != null) {
                                        id = R.id.tab_layout;
                                        TabLayout tabLayout = (TabLayout) ViewFinder.findView(R.id.tab_layout, view);
                                        if (tabLayout != null) {
                                            id = R.id.walletCoin;
                                            TextView walletCoin = (TextView) ViewFinder.findView(R.id.walletCoin, view);
                                            if (walletCoin != null) {
                                                binding = new TabPagerBinding((RelativeLayout) view, headerBinding,
                                                        mainLayout, pager, quizIcon, quizLine1, quizLine2, redeemText,
                                                        tabLayout, walletCoin);
                                                // activity is set only here, after the binding
                                                // exists, so a failed lookup leaves it null.
                                                activity = getActivity();
                                                new PrefsHelper(activity);
                                                new FullScreenAdmanager(activity);
                                                WalletPagerAdapter adapter = new WalletPagerAdapter(getChildFragmentManager());
                                                TransactionHistoryFragment transactionFragment = new TransactionHistoryFragment();
                                                // Fragments and titles are added in the same order,
                                                // so index 0 is Transaction and index 1 is Redeem.
                                                // Adding to one list without the other would put the
                                                // wrong title on a tab.
                                                ArrayList fragments = adapter.fragments;
                                                fragments.add(transactionFragment);
                                                ArrayList titles = adapter.titles;
                                                titles.add("Transaction");
                                                fragments.add(new RedeemHistoryFragment());
                                                titles.add("Redeem");

                                                ((ViewPager) binding.pager).setAdapter(adapter);
                                                ((ViewPager) binding.pager).setOffscreenPageLimit(0);
                                                ((TabLayout) binding.bottomBar).setupWithViewPager((ViewPager) binding.pager);
                                                // This loop runs after setupWithViewPager has built
                                                // the tabs from the adapter. It aligns each tab's
                                                // view to the start and centres it vertically.
                                                for (int i = 0; i < ((TabLayout) binding.bottomBar).getTabCount(); i++) {
                                                    ((TabLayout) binding.bottomBar).getTabAt(i).view
                                                            .setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                                                }
                                                AppHelper.setupToolbar(activity, (HeaderBinding) binding.headerBinding,
                                                        R.string.wallet, -1, showBackButton);
                                                ((ViewPager) binding.pager).setOffscreenPageLimit(((TabLayout) binding.bottomBar).getTabCount());
                                                // The balance view is refreshed at creation and
                                                // again in onResume.
                                                AppUtils.refreshSessionToken(activity, (TextView) binding.bottomSpacer);
                                                // ClickDispatcher with code 14 receives this
                                                // fragment when the footer text is clicked.
                                                binding.footerText.setOnClickListener(new ClickDispatcher(this, 14));


                                                return binding.rootLayout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        // The message carries the resource name of the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    public void onResume() {
        super.onResume();


        // binding and activity must already be set by onCreateView, or this line fails with a
        // NullPointerException.
        AppUtils.refreshSessionToken(activity, (TextView) binding.bottomSpacer);
    }

}
